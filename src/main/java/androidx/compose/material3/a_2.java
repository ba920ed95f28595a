package androidx.compose.material3;

/**
 * A step of a data class's hashCode: adds a Boolean field's hash, then multiplies for the next.
 */
public final class a_2 {
    private a_2() {
    }

    public static int f(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
