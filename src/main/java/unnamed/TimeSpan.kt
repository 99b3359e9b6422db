/*
 * Builds TimeSpan values from seconds, minutes and days by scaling to milliseconds, and gathers
 * small time and message helpers that the task code calls statically.
 */
package unnamed

/** A length of time, kept in milliseconds. */
open class TimeSpan(private val millis: Long) {
    fun toMillis() = millis
    override fun toString() = "${millis}ms"
}

/** Time-span and message helpers shared by the task and collection code. */
object TaskUtil {
    /** The delay before a task runs, in seconds. */
    @JvmStatic fun delaySpan(seconds: Long) = timeSpanOf(seconds)
    @JvmStatic fun toDuration(seconds: Long) = TimeAmount(seconds, java.util.concurrent.TimeUnit.SECONDS)
    /**
     * Seconds times 1,000: timeSpanOf(90) is 90,000 ms and prints as "90000ms".
     */
    @JvmStatic fun timeSpanOf(seconds: Long) = TimeSpan(seconds * 1000)
    @JvmStatic fun minutes(minutes: Long) = TimeSpan(minutes * 60_000)
    /**
     * days(2) is 172,800,000 ms. The Long product wraps silently beyond about 106 billion days.
     */
    @JvmStatic fun days(days: Long) = TimeSpan(days * 86_400_000)
    @JvmStatic fun intervalSpan(days: Long) = days(days)
    /**
     * outOfBoundsMessage(5, 3, "index") gives "index: 5, size: 3".
     */
    @JvmStatic fun outOfBoundsMessage(index: Int, size: Int, name: String) = "$name: $index, size: $size"
    @JvmStatic fun now() = Task3(System.currentTimeMillis())

    /** A delay of [seconds] seconds. */
    @JvmStatic fun delayOf(seconds: Long) = timeSpanOf(seconds)
    @JvmStatic fun currentTime() = System.currentTimeMillis()
}
