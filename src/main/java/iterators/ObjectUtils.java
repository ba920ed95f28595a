/*
 * Static wrappers over java.util.Objects: equal treats two nulls as equal, and hash combines the
 * varargs elements in order.
 */
package iterators;

import java.util.Objects;

public abstract class ObjectUtils {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
