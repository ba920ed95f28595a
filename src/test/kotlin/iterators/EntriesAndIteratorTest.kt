/*
 * Checks two collection helpers under Robolectric. EnumEntriesList is built over TimeUnit's
 * constants, and its membership and index lookups must match the element's enum class as well as
 * its ordinal. SparseOrArrayIterator walks a long array through both nextLong and next until it is
 * exhausted.
 */
package iterators

import app.enums.EnumEntriesList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntriesAndIteratorTest {
    @Test
    fun enumEntriesListGoesByOrdinal() {
        @Suppress("UNCHECKED_CAST")
        val list = EnumEntriesList(TimeUnit.values() as Array<Enum<*>>) as List<Any?>
        assertTrue(list.contains(TimeUnit.SECONDS))
        // same ordinal, other enum
        assertFalse(list.contains(Thread.State.NEW))
        // SECONDS is TimeUnit's fourth constant, so its index is 3.
        assertEquals(3, list.indexOf(TimeUnit.SECONDS))
        assertEquals(-1, list.indexOf(Thread.State.NEW))
        assertSame(TimeUnit.DAYS, list[6])
        // TimeUnit has seven constants, so 6 is the last valid index.
        assertThrows(IndexOutOfBoundsException::class.java) { list[7] }
    }

    @Test
    fun sparseOrArrayIteratorWalksALongArray() {
        val iterator = SparseOrArrayIterator(longArrayOf(4, 9))
        assertEquals(4L, iterator.nextLong())
        assertTrue(iterator.hasNext())
        assertEquals(9L, iterator.next())
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.nextLong() }
        // A failed nextLong leaves the iterator exhausted rather than moving it on.
        assertFalse(iterator.hasNext())
    }
}
