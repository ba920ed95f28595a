/*
 * Sample text for measuring: ten H characters, and the same on two lines.
 */
package app.text;

public abstract class TextConstants {
    public static final String DOUBLE_SAMPLE_TEXT;
    public static final String SAMPLE_TEXT;

    static {
        String sample = kotlin.text.StringsKt.repeat("H", 10);
        SAMPLE_TEXT = sample;
        DOUBLE_SAMPLE_TEXT = sample + '\n' + sample;
    }
}
