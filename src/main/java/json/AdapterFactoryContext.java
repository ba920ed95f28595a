package json;

import java.util.List;

/**
 * The registered adapter factories in lookup order, and the factory a delegate lookup starts after
 * when its own factory is not registered.
 */
public final class AdapterFactoryContext {
    public final List factories;
    public final TypeAdapterFactory fallback;

    /**
     * Stores the list as given, not a copy, so later changes to it show through.
     */
    public AdapterFactoryContext(List factories, TypeAdapterFactory fallback) {
        this.factories = factories;
        this.fallback = fallback;
    }
}
