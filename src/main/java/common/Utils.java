package common;

public final class Utils {
    private Utils() {
    }

    public static void require(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }
}
