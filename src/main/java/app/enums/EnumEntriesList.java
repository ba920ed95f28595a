/*
 * A read-only list view over an array of enum constants, which answers contains, indexOf and
 * lastIndexOf by ordinal lookup instead of scanning. The lookup relies on the array being in
 * ordinal order, so that the entry at position i has ordinal i. An element is found only when the
 * array slot at its ordinal holds that same instance, compared by identity. For example, with
 * three entries, a constant of ordinal 2 is matched against entries[2], while ordinal 5 falls
 * outside the array, reads as null and gives false or -1.
 */
package app.enums;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.AbstractList;

public final class EnumEntriesList extends AbstractList implements Serializable {
    /**
     * Indexed by ordinal, and also serves as the list's backing storage for get and getSize.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // An ordinal past the last index, such as 3 for a length of 3, yields null, and null never
        // equals the non-null element.
        return (ordinal < 0 || ordinal > entries.length + (-1) ? null : entries[ordinal]) == element;
    }

    @Override
    public final Object get(int index) {
        AbstractList.Companion companion = AbstractList.Companion;
        Enum[] entries = this.entries;
        int length = entries.length;
        companion.getClass();
        // Rejects an index outside 0 until length before the array is read, so callers get the
        // list bounds error rather than an array one.
        companion.checkElementIndex$kotlin_stdlib(index, length);
        return entries[index];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        if ((ordinal < 0 || ordinal > entries.length + (-1) ? null : entries[ordinal]) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Each constant sits at one ordinal slot at most, so the first and last index coincide.
        return indexOf(element);
    }

}
