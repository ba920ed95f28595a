package reflect;

/** Used when no way to allocate without a constructor exists on this runtime. */
public final class FallbackAllocator extends ObjectInstantiator {
    @Override
    public Object allocate(Class cls) {
        // Fails on every call, so callers get an exception instead of an object.
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
