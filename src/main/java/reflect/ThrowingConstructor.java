/*
 * An ObjectConstructor that never builds anything: construct always throws TypeAdapterException
 * with the stored message, whatever kind holds.
 */
package reflect;

import json.TypeAdapterException;

public final class ThrowingConstructor implements ObjectConstructor {
    public final int kind;
    /**
     * Carried unchanged into every exception that construct throws.
     */
    public final String message;

    public ThrowingConstructor(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 0:
                throw new TypeAdapterException(this.message);
            default:
                throw new TypeAdapterException(this.message);
        }
    }
}
