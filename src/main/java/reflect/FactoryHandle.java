package reflect;

import json.TypeAdapterFactory;

/**
 * A factory as it is registered in AdapterFactoryContext.factories; DelegatingTypeAdapter looks up
 * the factories after it.
 */
public interface FactoryHandle extends TypeAdapterFactory {
}
