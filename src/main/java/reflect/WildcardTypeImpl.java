/*
 * Value object for a wildcard type with exactly one upper bound and at most one lower bound, each
 * stored canonicalized as a single field. With a lower bound the upper bound must be Object,
 * giving ? super X; without one it gives ? extends X, or plain ? when the upper bound is Object.
 */
package reflect;

import common.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Length checks come first, so an empty upper-bound array or two lower bounds fail before
        // any bound is inspected.
        Utils.require(lowerBounds.length <= 1);
        Utils.require(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            TypeHelpers.validateType(lowerBounds[0]);
            Utils.require(upperBounds[0] == Object.class);
            this.lowerBound = TypeHelpers.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(upperBounds[0]);
        TypeHelpers.validateType(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = TypeHelpers.canonicalize(upperBounds[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeHelpers.equalTypes(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // With no lower bound, the shared TypeHelpers.EMPTY_TYPES array is returned rather than a
        // new one.
        return type != null ? new Type[]{type} : TypeHelpers.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // An absent lower bound counts as 1; for plain ? the hash is 1 XOR
        // (Object.class.hashCode() + 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + TypeHelpers.typeToString(type);
        }
        Type type2 = this.upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + TypeHelpers.typeToString(type2);
    }
}
