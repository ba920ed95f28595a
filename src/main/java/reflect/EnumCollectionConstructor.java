/*
 * Builds a new empty EnumSet (kind 0) or EnumMap (any other kind) from a parameterized type whose
 * first type argument is a Class, and throws TypeAdapterException when the type has no such
 * argument.
 */
package reflect;

import json.TypeAdapterException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public EnumCollectionConstructor(Type type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override // reflect.ObjectConstructor
    public final Object construct() {
        int i = this.kind;
        Type type = this.type;
        switch (i) {
            case 0:
                // A raw EnumSet.class is not a ParameterizedType, so there is no element type to
                // read.
                if (!(type instanceof ParameterizedType)) {
                    throw new TypeAdapterException("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                // For example, EnumSet<Color> yields EnumSet.noneOf(Color.class), while a type
                // variable or wildcard argument is not a Class and is rejected.
                if (elementType instanceof Class) {
                    return EnumSet.noneOf((Class) elementType);
                }
                throw new TypeAdapterException("Invalid EnumSet type: " + type.toString());
            default:
                if (!(type instanceof ParameterizedType)) {
                    throw new TypeAdapterException("Invalid EnumMap type: " + type.toString());
                }
                Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (keyType instanceof Class) {
                    return new EnumMap((Class) keyType);
                }
                throw new TypeAdapterException("Invalid EnumMap type: " + type.toString());
        }
    }
}
