package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through ObjectInputStream.newInstance with Object's constructor. */
public final class ObjectInputStreamAllocator extends ObjectInstantiator {
    public final Method newInstance;

    public ObjectInputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        // The receiver is null, so newInstance must be static; errors it throws arrive wrapped in
        // InvocationTargetException.
        return newInstance.invoke(null, cls, Object.class);
    }
}
