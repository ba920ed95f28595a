/*
 * Picks, once during class initialization, the first reflective object-allocation route the
 * runtime offers and exposes it as INSTANCE. It tries sun.misc.Unsafe.allocateInstance first, then
 * the hidden ObjectStreamClass methods, then ObjectInputStream.newInstance, and falls back to
 * FallbackAllocator when each of these lookups fails.
 */
package reflect;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectInstantiator {
    public static final ObjectInstantiator INSTANCE;

    public abstract Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException;

    static {
        ObjectInstantiator allocator;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            // The field is private, so setAccessible must succeed before the singleton can be
            // read; a failure here drops to the next route.
            theUnsafe.setAccessible(true);
            Object theUnsafeObj = theUnsafe.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new UnsafeAllocator(allocateInstance, theUnsafeObj);
        } catch (Exception unsafeException) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The id is computed for Object.class and handed to ObjectStreamAllocator together
                // with the newInstance method.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                newInstance.setAccessible(true);
                allocator = new ObjectStreamAllocator(constructorId, newInstance);
            } catch (Exception objectStreamException) {
                try {
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new ObjectInputStreamAllocator(newInstance);
                } catch (Exception inputStreamException) {
                    // Each catch covers any Exception, so INSTANCE is always assigned and class
                    // initialization does not fail because of these lookups.
                    allocator = new FallbackAllocator();
                }
            }
        }
        INSTANCE = allocator;
    }
}
