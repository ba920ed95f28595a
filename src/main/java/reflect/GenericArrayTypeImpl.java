/*
 * Value object for a generic array type such as T[] or List<String>[]: the component is
 * canonicalized once, equality defers to TypeHelpers.equalTypes against any GenericArrayType, and
 * the hash and text come from the component alone.
 */
package reflect;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // A null component fails here with NullPointerException.
        this.componentType = TypeHelpers.canonicalize(Objects.requireNonNull(type));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && TypeHelpers.equalTypes(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeHelpers.typeToString(this.componentType) + "[]";
    }
}
