package reflect;

/**
 * Makes a new object of one type for the JSON readers.
 */
public interface ObjectConstructor {
    /**
     * Returns Object, so the caller casts to the type it asked for.
     */
    Object construct();
}
