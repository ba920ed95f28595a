/*
 * Checks the reflect package's type model against the JDK. Its parameterized, generic-array and
 * wildcard types must equal, hash and print like those the JDK reports for Fields' members.
 * Objects and enum collections must be created without running constructors. DelegatingTypeAdapter
 * must use the first factory listed after its own handle.
 */
package reflect

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.util.EnumMap
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import json.AdapterFactoryContext
import json.TypeAdapterException
import json.TypeAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypeModelTest {
    /**
     * Each field's generic type is the JDK reference for one case; made has an initializer, so an
     * allocation that skips the constructor leaves it null.
     */
    class Fields {
        @JvmField var list: List<String>? = null
        @JvmField var entry: Map.Entry<String, Int>? = null
        @JvmField var array: Array<List<String>>? = null
        @JvmField var lower: MutableList<in Int>? = null
        @JvmField var upper: MutableList<out Number>? = null
        @JvmField var made: String? = "constructor ran"
    }

    /**
     * Being inner, this class has an enclosing type, which a ParameterizedTypeImpl with a null
     * owner must refuse.
     */
    inner class Inner

    private fun field(name: String) = Fields::class.java.getField(name).genericType
    /**
     * The first type argument of the field's type, i.e. the wildcard of MutableList<in Int> or
     * <out Number>.
     */
    private fun argument(name: String) = (field(name) as ParameterizedType).actualTypeArguments[0]

    @Test
    fun typesEqualTheJdkOnesAndPrintLikeThem() {
        val list = ParameterizedTypeImpl(null, List::class.java, String::class.java)
        // Type arguments are boxed, so Integer is needed; the primitive int class would not equal
        // the JDK's argument.
        val int = Int::class.javaObjectType
        val pairs = listOf(
            list to field("list"),
            ParameterizedTypeImpl(Map::class.java, Map.Entry::class.java, String::class.java, int) to field("entry"),
            GenericArrayTypeImpl(list) to field("array"),
            WildcardTypeImpl(arrayOf(Any::class.java), arrayOf(int)) to argument("lower"),
            WildcardTypeImpl(arrayOf(Number::class.java), emptyArray()) to argument("upper"),
        )
        // Equality is checked in both directions because each side's equals runs its own code.
        for ((ours, jdk) in pairs) {
            assertEquals(jdk, ours)
            assertEquals(ours, jdk)
            assertEquals(jdk.hashCode(), ours.hashCode())
            assertEquals(jdk.toString(), ours.toString())
        }
        assertThrows(IllegalArgumentException::class.java) { ParameterizedTypeImpl(null, Inner::class.java) }
    }

    @Test
    fun objectsAreMadeWithoutConstructors() {
        assertNull((ObjectInstantiator.INSTANCE.allocate(Fields::class.java) as Fields).made)
        // An empty EnumSet and an empty EnumMap are built from a parameterized type alone; the raw
        // EnumSet class gives no element type and fails with TypeAdapterException.
        val set = EnumCollectionConstructor(ParameterizedTypeImpl(null, EnumSet::class.java, TimeUnit::class.java), 0).construct()
        assertEquals(EnumSet.noneOf(TimeUnit::class.java), set)
        val map = EnumCollectionConstructor(ParameterizedTypeImpl(null, EnumMap::class.java, TimeUnit::class.java, String::class.java), 1)
        assertTrue((map.construct() as EnumMap<*, *>).isEmpty())
        assertThrows(TypeAdapterException::class.java) { EnumCollectionConstructor(EnumSet::class.java, 0).construct() }
    }

    @Test
    fun delegateIsTheFirstFactoryAfterSkipPast() {
        // skipPast and the factory before it throw if asked, none returns null, so only strings
        // can supply the adapter: the search must start just after skipPast and pass over null
        // results.
        val skipPast = FactoryHandle { _, _ -> error("skipPast itself") }
        val before = TypeAdapterFactory { _, _ -> error("a factory before skipPast") }
        val none = TypeAdapterFactory { _, _ -> null }
        val strings = TypeAdapterFactory { _, type -> Gson().getAdapter(type) }
        val context = AdapterFactoryContext(listOf(before, skipPast, none, strings), null)
        val adapter = DelegatingTypeAdapter(skipPast, false, false, context, TypeToken.get(String::class.java))
        assertEquals("hi", adapter.read(JsonReader(StringReader("\"hi\""))))
        val out = StringWriter()
        adapter.write(JsonWriter(out), "yo")
        assertEquals("\"yo\"", out.toString())
    }
}
