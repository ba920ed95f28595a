/*
 * Value object for a parameterized type such as Map.Entry<K, V>: the constructor checks the raw
 * type and the arguments and stores canonicalized copies, equality defers to
 * TypeHelpers.equalTypes against any ParameterizedType, and the hash and text combine the owner,
 * raw type and arguments.
 */
package reflect;

import common.Utils;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type owner, Type raw, Type... arguments) {
        boolean valid = true;
        Objects.requireNonNull(raw);
        if (raw instanceof Class) {
            Class cls = (Class) raw;
            boolean isStatic = Modifier.isStatic(cls.getModifiers());
            // Top-level classes have no enclosing class, and static nested ones need no enclosing
            // instance, so either may omit the owner.
            boolean staticOrTopLevel = isStatic || cls.getEnclosingClass() == null;
            // an inner (non-static) class needs an owner type
            if (owner == null && !staticOrTopLevel) {
                valid = false;
            }
            Utils.require(valid);
        }
        this.ownerType = owner == null ? null : TypeHelpers.canonicalize(owner);
        this.rawType = TypeHelpers.canonicalize(raw);
        // Cloned so that later changes to the caller's array cannot alter this type; the loop then
        // canonicalizes the copy in place.
        this.typeArguments = (Type[]) arguments.clone();
        int length = this.typeArguments.length;
        for (int i = 0; i < length; i++) {
            // Each argument must be non-null and pass TypeHelpers.validateType before it is
            // canonicalized.
            Objects.requireNonNull(this.typeArguments[i]);
            TypeHelpers.validateType(this.typeArguments[i]);
            Type[] args = this.typeArguments;
            args[i] = TypeHelpers.canonicalize(args[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TypeHelpers.equalTypes(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the stored arguments.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // The owner contributes 0 when absent, so a type with no owner hashes as the array hash
        // XOR the raw type's hash.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return hash ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type[] args = this.typeArguments;
        int length = args.length;
        Type type = this.rawType;
        if (length == 0) {
            return TypeHelpers.typeToString(type);
        }
        // Pre-sizes for about 30 characters per part, for example 90 for two arguments.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(TypeHelpers.typeToString(type));
        sb.append("<");
        sb.append(TypeHelpers.typeToString(args[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(TypeHelpers.typeToString(args[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
