package json;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Makes the adapter for a type, or null when it can't handle it.
 */
public interface TypeAdapterFactory {
    /**
     * Raw types: nothing checks that the adapter matches the token's type.
     */
    TypeAdapter create(AdapterFactoryContext context, TypeToken type);
}
