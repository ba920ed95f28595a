package app.text;

/**
 * A density and font scale packed in one long, the key ParagraphLayoutState compares densities by.
 */
public final class a_2 {
    /** The key for no density: both halves NaN. */
    public static final long a = 0x7fc00000_7fc00000L;
    /** The key type's shared instance; it carries nothing, read before a key is made. */
    public static final int b = 0;

    private a_2() {
    }

    /** density in the high 32 bits, fontScale in the low ones. */
    public static long a(float density, float fontScale) {
        return (((long) Float.floatToRawIntBits(density)) << 32) | (Float.floatToRawIntBits(fontScale) & 0xFFFFFFFFL);
    }
}
