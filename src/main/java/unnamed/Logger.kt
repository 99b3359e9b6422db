package unnamed

import android.util.Log

/**
 * The SDK's one logger. Each call builds a [LogEntry] and hands it to every handler in [handlers];
 * with no handler added the entry goes nowhere. Data items are (name, value) pairs.
 */
object Logger {
    @JvmField val instance = this
    @JvmField val shared = this
    @JvmField val logger = this
    @JvmField val DEFAULT = this
    @JvmField val Companion = this
    @JvmField val handlers = ArrayList<Any>()

    fun log(entry: LogEntry) {
        val targets = synchronized(this) { handlers.toList() }
        for (handler in targets) (handler as? LogHandler)?.onLog(entry)
    }

    private fun log(level: LogLevel, tags: List<String>, message: String, error: Throwable?, data: Array<out Pair<String, Any?>>) {
        val entry = LogEntry(this)
        entry.level = level
        entry.message = message
        entry.tags.addAll(tags)
        entry.throwable = error
        entry.data.putAll(data)
        log(entry)
    }

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogLevel.DEBUG, listOf(tag), message, null, data)
    fun debug(tag: String, tag2: String, message: String, vararg data: Pair<String, Any?>) = log(LogLevel.DEBUG, listOf(tag, tag2), message, null, data)
    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogLevel.INFO, listOf(tag), message, null, data)
    fun info(tag: String, tag2: String, message: String, vararg data: Pair<String, Any?>) = log(LogLevel.INFO, listOf(tag, tag2), message, null, data)
    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) = log(LogLevel.WARN, listOf(tag), message, null, data)
    fun warn(tag: String, tag2: String, message: String, vararg data: Pair<String, Any?>) = log(LogLevel.WARN, listOf(tag, tag2), message, null, data)
    fun error(tag: String, message: String, error: Throwable?, vararg data: Pair<String, Any?>) = log(LogLevel.ERROR, listOf(tag), message, error, data)
    fun error(tag: String, error: Throwable) = log(LogLevel.ERROR, listOf(tag), error.message ?: error.toString(), error, emptyArray())

    /** The info-level spellings the SDK's files use. */
    fun logEvent(tag: String, message: String, vararg data: Pair<String, Any?>) = info(tag, message, *data)
    fun logEvent(tag: String, tag2: String, message: String, vararg data: Pair<String, Any?>) = info(tag, tag2, message, *data)
    fun log(tag: String, message: String) = info(tag, message)
    fun log(tag: String, tag2: String, message: String) = info(tag, tag2, message)
    fun logMessage(tag: String, message: String) = info(tag, message)

    /** Data given as [KeyValue]s, one or an array, as the billboard's Java files pass it. */
    fun debug(tag: String, tag2: String, message: String, data: Array<out KeyValue>) = log(LogLevel.DEBUG, listOf(tag, tag2), message, null, pairs(*data))
    fun info(tag: String, tag2: String, message: String, data: Array<out KeyValue>) = log(LogLevel.INFO, listOf(tag, tag2), message, null, pairs(*data))
    fun warn(tag: String, tag2: String, message: String, data: Array<out KeyValue>) = log(LogLevel.WARN, listOf(tag, tag2), message, null, pairs(*data))
    fun warn(tag: String, tag2: String, message: String, data: KeyValue) = log(LogLevel.WARN, listOf(tag, tag2), message, null, pairs(data))
    fun error(tag: String, tag2: String, message: String, data: KeyValue) = log(LogLevel.ERROR, listOf(tag, tag2), message, null, pairs(data))
    fun error(tag: String, tag2: String, message: String, error: Throwable?, data: KeyValue) = log(LogLevel.ERROR, listOf(tag, tag2), message, error, pairs(data))

    fun logMessage(tag: String, tag2: String, message: String) = info(tag, tag2, message)
    fun logMessageWithData(tag: String, tag2: String, message: String, data: Array<out KeyValue>) = info(tag, tag2, message, data)

    private fun pairs(vararg data: KeyValue) = Array(data.size) { data[it].key to data[it].value }
}

/** One (name, value) item of log data. */
open class KeyValue(@JvmField val key: String, @JvmField val value: Any?)

/** The video element's name for a [KeyValue]. */
class LogField(key: String, value: Any?) : KeyValue(key, value)

enum class LogLevel(@JvmField val priority: Int) { TRACE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

class LogEntry(@JvmField val logger: Logger) {
    @JvmField var level = LogLevel.INFO
    @JvmField var message: String? = null
    @JvmField val tags = LinkedHashSet<String>()
    @JvmField var throwable: Throwable? = null
    @JvmField val data = LinkedHashMap<String, Any?>()
}

/** Writes each entry to Logcat under the tag "Tapsell". */
open class LogHandler {
    open fun onLog(entry: LogEntry) {
        val text = entry.tags.joinToString(", ", "[", "] ") + entry.message + (if (entry.data.isEmpty()) "" else " ${entry.data}")
        Log.println(entry.level.priority, "Tapsell", entry.throwable?.let { text + "\n" + Log.getStackTraceString(it) } ?: text)
    }
}
