/*
 * A Gson TypeAdapter that finds its real adapter lazily: on the first read or write it walks the
 * context's factory list, skips every factory up to and including a given one, and keeps the first
 * adapter a later factory creates. Two flags bypass this lookup: nullSafe makes read skip the JSON
 * value and return null, and nullWrite makes write emit a JSON null. read and write share the same
 * lookup and the same cached delegate.
 */
package reflect;

import json.AdapterFactoryContext;
import com.google.gson.TypeAdapter;
import json.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public final class DelegatingTypeAdapter extends TypeAdapter {
    /**
     * Null until a lookup succeeds; once set, it is reused by both read and write.
     */
    public TypeAdapter delegate;
    public final AdapterFactoryContext context;
    public final boolean nullSafe;
    public final boolean nullWrite;
    public final FactoryHandle skipPast;
    public final TypeToken typeToken;

    public DelegatingTypeAdapter(FactoryHandle factoryHandle, boolean nullSafe, boolean nullWrite, AdapterFactoryContext adapterFactoryContext, TypeToken jsonTypeToken) {
        this.skipPast = factoryHandle;
        this.nullSafe = nullSafe;
        this.nullWrite = nullWrite;
        this.context = adapterFactoryContext;
        this.typeToken = jsonTypeToken;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (this.nullSafe) {
            jsonReader.skipValue();
            return null;
        }
        TypeAdapter delegateAdapter = this.delegate;
        if (delegateAdapter == null) {
            AdapterFactoryContext adapterFactoryContext = this.context;
            List list = adapterFactoryContext.factories;
            Object skipPastFactory = this.skipPast;
            // If the handle is not in the list, the search starts after the context's fallback
            // instead; contains uses equals, while the loop below compares by identity.
            if (!list.contains(skipPastFactory)) {
                skipPastFactory = adapterFactoryContext.fallback;
            }
            // use the first factory after the skipped one that can handle the type
            boolean passed = false;
            for (Object element : list) {
                TypeAdapterFactory factory = (TypeAdapterFactory) element;
                if (!passed) {
                    if (factory == skipPastFactory) {
                        passed = true;
                    }
                } else {
                    // Example: with factories [A, B, C] and skipPast B, A and B are passed over
                    // and C.create is the first one called.
                    delegateAdapter = factory.create(adapterFactoryContext, this.typeToken);
                    if (delegateAdapter != null) {
                        this.delegate = delegateAdapter;
                        break;
                    }
                }
            }
            // Also reached when neither the handle nor the fallback matches by identity, since no
            // factory is then tried; delegate stays null, so the next call searches again.
            if (delegateAdapter == null) {
                throw new IllegalArgumentException("GSON cannot serialize " + this.typeToken);
            }
        }
        return delegateAdapter.read(jsonReader);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (this.nullWrite) {
            jsonWriter.nullValue();
            return;
        }
        TypeAdapter delegateAdapter = this.delegate;
        if (delegateAdapter == null) {
            AdapterFactoryContext adapterFactoryContext = this.context;
            List list = adapterFactoryContext.factories;
            Object skipPastFactory = this.skipPast;
            if (!list.contains(skipPastFactory)) {
                skipPastFactory = adapterFactoryContext.fallback;
            }
            // use the first factory after the skipped one that can handle the type
            boolean passed = false;
            for (Object element : list) {
                TypeAdapterFactory factory = (TypeAdapterFactory) element;
                if (!passed) {
                    if (factory == skipPastFactory) {
                        passed = true;
                    }
                } else {
                    delegateAdapter = factory.create(adapterFactoryContext, this.typeToken);
                    if (delegateAdapter != null) {
                        this.delegate = delegateAdapter;
                        break;
                    }
                }
            }
            if (delegateAdapter == null) {
                throw new IllegalArgumentException("GSON cannot serialize " + this.typeToken);
            }
        }
        delegateAdapter.write(jsonWriter, obj);
    }
}
