/*
 * Iterates longs by position from one source chosen by kind: the keys of a LongSparseArray for
 * kind 0, or the elements of a long[] for any other kind; the shown constructor sets kind 1.
 */
package iterators;

import android.util.LongSparseArray;
import collections.PrimitiveIterator;

import java.util.NoSuchElementException;

public final class SparseOrArrayIterator extends PrimitiveIterator {
    /**
     * Position of the next element; it only grows, except when a failed read steps it back.
     */
    public int index;
    public final int kind;
    public final Cloneable source;

    public SparseOrArrayIterator(long[] values) {
        this.kind = 1;
        this.source = values;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        Cloneable cloneable = this.source;
        switch (this.kind) {
            case 0:
                if (this.index < ((LongSparseArray) cloneable).size()) {
                    return true;
                }
                return false;
            default:
                if (this.index < ((long[]) cloneable).length) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final long nextLong() {
        Cloneable cloneable = this.source;
        switch (this.kind) {
            case 0:
                int i = this.index;
                this.index = i + 1;
                return ((LongSparseArray) cloneable).keyAt(i);
            // If the array is exhausted, index is stepped back so it stays at length; for example,
            // with length 2 index goes from 2 to 3 and back to 2 before NoSuchElementException is
            // thrown.
            default:
                try {
                    int i2 = this.index;
                    this.index = i2 + 1;
                    return ((long[]) cloneable)[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }
}
