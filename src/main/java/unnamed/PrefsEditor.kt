/*
 * Wraps one private SharedPreferences file for longs and for lists kept as JSON. ProviderFactory
 * builds it from the adapter loader and a Context. StoredList then uses its serializer to encode
 * values and its prefs to read and write them.
 */
package unnamed

import android.content.Context
import com.squareup.moshi.Types
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader

/** The SDK's SharedPreferences store; values that are not plain are kept there as JSON. */
class PrefsEditor(@JvmField val serializer: AnnotationAdapterLoader, context: Context) {
    @JvmField val prefs = context.getSharedPreferences("tapsell_store", Context.MODE_PRIVATE)!!

    companion object {
        /** A list of [type] items kept under [key]. */
        @JvmStatic fun <T> createFlow(editor: PrefsEditor, key: String, type: Class<T>) = StoredList(editor, key, type)
    }

    /** The long under [key]; 0 when there is none. */
    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    /**
     * The value comes before the key here; like every write in this file, it goes through apply
     * and reaches disk asynchronously.
     */
    fun putLong(value: Long, key: String) = prefs.edit().putLong(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}

/** A list saved to the store under its key on every change. */
class StoredList<T>(private val editor: PrefsEditor, private val key: String, type: Class<T>) : AbstractMutableList<T>() {
    /**
     * One List<type> adapter is built per list and used both to read the stored JSON and to save
     * changes.
     */
    private val adapter = editor.serializer.adapter(Types.newParameterizedType(List::class.java, type))
    /**
     * The list is loaded once, at construction: a missing key or stored JSON null gives an empty
     * list, and later writes by others to the same key are not seen.
     */
    @Suppress("UNCHECKED_CAST")
    private val items = editor.prefs.getString(key, null)?.let { adapter.fromJson(it) as List<T>? }.orEmpty().toMutableList()

    override val size get() = items.size
    override fun get(index: Int) = items[index]
    /**
     * Every change rewrites the whole list as JSON; inherited bulk operations such as clear call
     * removeAt once per element, saving each time.
     */
    override fun add(index: Int, element: T) = items.add(index, element).also { save() }
    override fun removeAt(index: Int) = items.removeAt(index).also { save() }
    override fun set(index: Int, element: T) = items.set(index, element).also { save() }

    @Suppress("UNCHECKED_CAST")
    private fun save() = editor.prefs.edit().putString(key, (adapter as com.squareup.moshi.JsonAdapter<Any>).toJson(items)).apply()
}
