/*
 * Keeps a JSON map of settings under one preferences key: values is read once at construction, the
 * getters fall back to a default for a missing or mistyped entry, and Persister.save writes the
 * map back and then runs the ChangeFeed listeners.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader

/**
 * A settings map kept in the store under its name, such as the SDK config the server sends. The
 * persister writes [values] back and then tells every subscriber of [updates].
 */
open class MoshiRequestBase(private val name: String, private val store: PrefsEditor, @JvmField val converter: AnnotationAdapterLoader) : ConfigStore {
    @Suppress("UNCHECKED_CAST")
    private val adapter = converter.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)) as JsonAdapter<Map<String, Any?>>
    /**
     * A missing key or a null parse leaves the map empty; later preference writes are not read
     * again.
     */
    @JvmField val values: MutableMap<String, Any?> = LinkedHashMap(store.prefs.getString(name, null)?.let { adapter.fromJson(it) }.orEmpty())
    @JvmField val updates = ChangeFeed()
    @JvmField val persister = Persister()

    inner class Persister {
        fun save() {
            // apply writes in the background, so listeners may run before the disk write ends but
            // already see the new values in memory.
            store.prefs.edit().putString(name, adapter.toJson(values)).apply()
            updates.emit()
        }
    }

    override fun getString(key: String, default: String) = values[key] as? String ?: default
    override fun getBoolean(key: String, default: Boolean) = values[key] as? Boolean ?: default
    /**
     * Default comes first here; any Number is truncated, so 30.9 gives 30.
     */
    override fun getInt(default: Int, key: String) = (values[key] as? Number)?.toInt() ?: default
    /** A span given in the config as milliseconds. */
    fun getSpan(key: String, default: TimeSpan) = (values[key] as? Number)?.let { TimeSpan(it.toLong()) } ?: default
}

/** Listeners told of a change, in the order they subscribed. */
class ChangeFeed {
    /**
     * Copy-on-write, so a listener may subscribe during emit without error; a listener added twice
     * runs twice.
     */
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<() -> Any?>()
    fun subscribe(listener: () -> Any?) { listeners.add(listener) }
    fun emit() { for (listener in listeners) listener() }
    fun register(listener: () -> Any?) = subscribe(listener)
    fun notifyChanged() = emit()
}
