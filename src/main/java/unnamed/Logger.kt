/*
 * Routes every log call through one shared object. The level and tag overloads build a LogEntry
 * from tags, message, throwable and data, then hand it to each registered LogHandler, which
 * formats it for the Android log. LogEntry and its Message subclass collect fields step by step
 * and go out only on publish. A Message with an aggregation key and delay goes to SwitchLambda
 * kind 10 instead of straight to the handlers, with the pendingMessages and streams maps held
 * here. KeyValue and its subclasses carry data items from Java callers, and LogSeverity and
 * EventLogger are second names for LogLevel and Logger.
 */
package unnamed

import android.util.Log

/**
 * The SDK's one logger. Each call builds a [LogEntry] and hands it to every handler in [handlers];
 * with no handler added the entry goes nowhere. Data items are (name, value) pairs.
 */
object Logger {
    /**
     * Every one of these fields is the same Logger object, so Java callers reach it under
     * whichever name they use.
     */
    @JvmField val instance = this
    @JvmField val shared = this
    @JvmField val logger = this
    @JvmField val DEFAULT = this
    @JvmField val Companion = this
    /**
     * Holds elements of any type, but only LogHandler instances receive entries; anything else is
     * skipped silently.
     */
    @JvmField val handlers = ArrayList<Any>()

    fun log(entry: LogEntry) {
        // The handler list is copied while holding the Logger's lock, and the handlers then run
        // outside the lock over that fixed copy.
        val targets = synchronized(this) { handlers.toList() }
        for (handler in targets) (handler as? LogHandler)?.onLog(entry)
    }

    /**
     * All the level methods below funnel here. Tags keep the order given, and data items go in the
     * order passed.
     */
    private fun log(level: LogLevel, tags: List<String>, message: String, error: Throwable?, data: Array<out Pair<String, Any?>>) {
        val entry = LogEntry(this)
        entry.level = level
        entry.message = message
        entry.tags.addAll(tags)
        entry.throwable = error
        // A data name given twice keeps its first position in the map but takes the later value.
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
    /**
     * With no exception message, the throwable's toString becomes the log message, so this entry
     * never carries a null message.
     */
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

    /**
     * Converts KeyValue items to pairs in order, so the KeyValue overloads and the Pair overloads
     * fill entry data the same way. Example: KeyValue("adId", "a1") becomes "adId" to "a1".
     */
    private fun pairs(vararg data: KeyValue) = Array(data.size) { data[it].key to data[it].value }

    /** Messages held back per aggregation key, and each key's debounce stream (SwitchLambda 10, BillboardCallback 2). */
    @JvmField val pendingMessages = LinkedHashMap<String, MutableList<Any?>>()
    /**
     * groupedEntries is the same map as pendingMessages, and groupHandles is the same map as
     * streams, so a change through one name shows through the other.
     */
    @JvmField val groupedEntries = pendingMessages
    @JvmField val streams = LinkedHashMap<String, EventStream>()
    @JvmField val groupHandles = streams

    /**
     * Returns a fresh entry that reaches the handlers only once publish, submit or send is called.
     */
    fun entry() = LogEntry(this)
    fun createMessage() = Message(this)
    fun logEntry(entry: LogEntry) = log(entry)
    fun logTagged(tag: String, tag2: String, message: String) = info(tag, tag2, message)
    fun logWithData(tag: String, message: String, data: Array<out KeyValue>) = log(LogLevel.INFO, listOf(tag), message, null, pairs(*data))
    fun logError(tag: String, message: String, error: Throwable?) = log(LogLevel.ERROR, listOf(tag), message, error, emptyArray())
    fun logEvent(tag: String, tag2: String, message: String, data: Array<out KeyValue>) = info(tag, tag2, message, data)
    fun debug(tag: String, message: String, data: KeyValue) = log(LogLevel.DEBUG, listOf(tag), message, null, pairs(data))
    /**
     * The first KeyValue comes before the rest, so warn(tag, msg, a, b) records a and then b.
     */
    fun warn(tag: String, message: String, data: KeyValue, vararg more: KeyValue) = log(LogLevel.WARN, listOf(tag), message, null, pairs(data, *more))
    fun warn(tag: String, message: String, error: Throwable?) = log(LogLevel.WARN, listOf(tag), message, error, emptyArray())
    fun error(tag: String, tag2: String, message: String, error: Throwable?) = log(LogLevel.ERROR, listOf(tag, tag2), message, error, emptyArray())
    fun error(tag: String, tag2: String, message: String, error: Throwable?, data: Array<out KeyValue>) = log(LogLevel.ERROR, listOf(tag, tag2), message, error, pairs(*data))
}

/** One (name, value) item of log data. */
open class KeyValue(@JvmField val key: String, @JvmField val value: Any?)

/** The video element's name for a [KeyValue]. */
class LogField(key: String, value: Any?) : KeyValue(key, value)

/**
 * The priority is the android.util.Log constant that LogHandler passes to Log.println, so TRACE
 * prints at verbose level.
 */
enum class LogLevel(@JvmField val priority: Int) { TRACE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

/**
 * Built empty at INFO and filled by the caller. Nothing reaches a handler until publish, which
 * Message overrides to hold entries back.
 */
open class LogEntry(@JvmField val logger: Logger) {
    @JvmField var level = LogLevel.INFO
    @JvmField var message: String? = null
    @JvmField val tags = LinkedHashSet<String>()
    @JvmField var throwable: Throwable? = null
    @JvmField val data = LinkedHashMap<String, Any?>()
    @JvmField val fields = data
    /** The level a handler may use in place of [level] (as for an aggregate), and the entry's flags. */
    @JvmField var secondaryLevel: LogLevel? = null
    @JvmField var reportable = false
    @JvmField var urgent = false
    @JvmField var persistent = false
    @JvmField var primaryFlag = false
    @JvmField var secondaryFlag = false
    /** Set by a caller in place of [throwable]; taken over when the entry is published. */
    @JvmField var cause: Throwable? = null
    /** Told of the aggregate that replaces this entry when several are grouped. */
    @JvmField var listener: InvokeWrapper? = null

    /** The compiled callers' form: tags are [LogTag]s or names; the last argument was the defaults mask. */
    constructor(logger: Logger, message: String?, tags: Set<*>?, level: LogLevel, throwable: Throwable?, secondaryLevel: LogLevel?, data: Map<String, Any?>?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(logger) {
        this.message = message
        // Each tag is stored by toString, which for a LogTag is its name, so LogTag and plain
        // string tags end up as the same strings.
        tags?.forEach { this.tags.add(it.toString()) }
        this.level = level
        this.throwable = throwable
        this.secondaryLevel = secondaryLevel
        // A null tags or data argument leaves that part empty rather than failing.
        data?.let { this.data.putAll(it) }
    }

    fun tags(tags: Array<out LogTag>) { tags.forEach { this.tags.add(it.name) } }
    fun addTag(tag: String) { tags.add(tag) }
    /**
     * Value comes before key in these Java-facing setters, and a repeated key replaces the earlier
     * value.
     */
    fun data(value: Any?, key: String) { data[key] = value }
    fun putData(value: Any?, key: String) = data(value, key)
    fun add(value: Any?, key: String) = data(value, key)
    fun addParams(params: Array<out KeyValue>) { params.forEach { data[it.key] = it.value } }

    open fun publish() {
        // cause fills in only when no throwable was set, so an explicit throwable wins.
        if (throwable == null) throwable = cause
        // The handlers receive this same object, so a handler sees every field set on it.
        logger.log(this)
    }
    /**
     * submit and send are other names for publish, and they also go through a subclass override
     * such as Message's.
     */
    fun submit() = publish()
    fun send() = publish()
}

/** A log tag. */
class LogTag(@JvmField val name: String) {
    override fun toString() = name
}

/** [LogLevel] under the name some files use. */
object LogSeverity {
    @JvmField val TRACE = LogLevel.TRACE
    @JvmField val DEBUG = LogLevel.DEBUG
    @JvmField val INFO = LogLevel.INFO
    @JvmField val WARN = LogLevel.WARN
    @JvmField val ERROR = LogLevel.ERROR
}

/** A data item of an error log (ActionLambda 7). */
class LogParam(key: String, value: Any?) : KeyValue(key, value)

/** [Logger] under the name some files use. */
object EventLogger {
    @JvmField val instance = Logger
}

/**
 * An entry that may be held back: with an [aggregationKey] and an [aggregationDelay] (ms), the
 * entries of one key sent within the delay of each other are logged as one (SwitchLambda 10).
 */
class Message : LogEntry {
    @JvmField var text: String? = null
    @JvmField var aggregationKey: String? = null
    /**
     * Both key and delay must be set for the entry to be held back; if either is null, the entry
     * publishes at once.
     */
    @JvmField var aggregationDelay: Long? = null

    constructor(logger: Logger) : super(logger)
    constructor(logger: Logger, message: String?, tags: Set<*>?, level: LogLevel, throwable: Throwable?, secondaryLevel: LogLevel?, data: Map<String, Any?>?, defaults: Int) :
        super(logger, message, tags, level, throwable, secondaryLevel, data, defaults)

    override fun publish() {
        // text is copied into message before the branch, so the held-back path also sees the final
        // message.
        if (text != null) message = text
        // With both aggregation fields set, this method never calls the handlers itself; that path
        // runs through SwitchLambda kind 10 with this entry and the logger.
        if (aggregationKey != null && aggregationDelay != null) SwitchLambda(this, 10, logger).invoke() else super.publish()
    }
}

/** Several entries of one aggregation key logged as one. */
class AggregatedLogEntry(logger: Logger, @JvmField val entries: List<*>, message: String?, tags: Set<*>, level: LogLevel, throwable: Throwable?, secondaryLevel: LogLevel?) :
    LogEntry(logger, message, tags, level, throwable, secondaryLevel, mapOf("Count" to entries.size), 0)

/** A report on a set of log entries, such as the requests a failing proxy served (ActionLambda 17). */
class LogReport(logger: Logger, @JvmField val events: List<LogEntry>) : LogEntry(logger)

/** Writes each entry to Logcat under the tag "Tapsell". */
open class LogHandler {
    open fun onLog(entry: LogEntry) {
        // Example: tags Mediator and Ad, message "Loaded" and data adId=a1 give "[Mediator, Ad]
        // Loaded {adId=a1}". Empty tags still print "[] ", and empty data adds nothing.
        val text = entry.tags.joinToString(", ", "[", "] ") + entry.message + (if (entry.data.isEmpty()) "" else " ${entry.data}")
        // With a throwable, its stack trace follows on a new line in the same println, at the
        // level's priority.
        Log.println(entry.level.priority, "Tapsell", entry.throwable?.let { text + "\n" + Log.getStackTraceString(it) } ?: text)
    }
}
