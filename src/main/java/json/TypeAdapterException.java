package json;

/**
 * An object for a JSON type can't be made.
 */
public final class TypeAdapterException extends RuntimeException {
    /**
     * Unchecked, so callers of a factory need not declare it.
     */
    public TypeAdapterException(String message) {
        super(message);
    }
}
