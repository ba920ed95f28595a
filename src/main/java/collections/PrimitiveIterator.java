package collections;

import java.util.Iterator;

/**
 * Iterator over primitive longs; next() boxes nextLong().
 */
public abstract class PrimitiveIterator implements Iterator<Long> {
    public abstract long nextLong();

    @Override
    public final Long next() {
        // Boxes every value; loop on nextLong to avoid the allocation.
        return nextLong();
    }
}
