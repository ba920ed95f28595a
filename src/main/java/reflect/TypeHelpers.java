package reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import kotlin.ResultKt;

/**
 * Helpers of the JSON type model (ParameterizedTypeImpl, GenericArrayTypeImpl, WildcardTypeImpl)
 * and the coroutine lambdas' result check.
 */
public final class TypeHelpers {
    /**
     * Shared zero-length array; having no elements, it can't be changed.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];

    private TypeHelpers() {
    }

    /** The type in this package's own implementations, which are equal to any other of its kind. */
    public static Type canonicalize(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            // Array classes become generic arrays, so String[].class and a generic array of String
            // compare equal.
            return cls.isArray() ? new GenericArrayTypeImpl(canonicalize(cls.getComponentType())) : cls;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            return new ParameterizedTypeImpl(p.getOwnerType(), p.getRawType(), p.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            return new GenericArrayTypeImpl(((GenericArrayType) type).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            WildcardType w = (WildcardType) type;
            return new WildcardTypeImpl(w.getUpperBounds(), w.getLowerBounds());
        }
        // a type variable is kept as it is
        return type;
    }

    /**
     * Compares by structure, so different implementations of one type are equal.
     */
    public static boolean equalTypes(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    /** A primitive can't be a type argument or a bound. */
    public static void validateType(Type type) {
        // Only primitive classes are refused; primitive arrays and wrapper classes pass.
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }

    /** Rethrows the exception of a failed coroutine result. */
    public static void throwOnFailure(Object result) {
        // Returns normally on success; on a failure the stored exception is thrown.
        ResultKt.throwOnFailure(result);
    }
}
