/*
 * Creates instances by reflectively invoking a stored static method with the requested class and a
 * stored constructor id. The null receiver passed to invoke means the stored method must be
 * static.
 */
package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocates through ObjectStreamClass.newInstance with Object's constructor. */
public final class ObjectStreamAllocator extends ObjectInstantiator {
    public final int constructorId;
    public final Method newInstance;

    public ObjectStreamAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        // Anything thrown inside the called method arrives wrapped in InvocationTargetException.
        return newInstance.invoke(null, cls, constructorId);
    }
}
