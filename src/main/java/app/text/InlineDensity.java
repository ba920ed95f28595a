package app.text;

/**
 * A density and font scale packed in one long, the key ParagraphLayoutState compares densities by.
 */
public final class InlineDensity {
    /** The key for no density: both halves NaN. */
    public static final long UNSPECIFIED = 0x7fc00000_7fc00000L;

    private InlineDensity() {
    }

    /** density in the high 32 bits, fontScale in the low ones. */
    public static long of(float density, float fontScale) {
        // The mask stops a negative fontScale from sign-extending over density's high 32 bits.
        return (((long) Float.floatToRawIntBits(density)) << 32) | (Float.floatToRawIntBits(fontScale) & 0xFFFFFFFFL);
    }
}
