package ir.tapsell.mediation.billboard.ad.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import unnamed.Task3 as Instant
import unnamed.newUUID
import unnamed.now

/**
 * Two events are equal only when their eventIds match, whatever their payload. Each subclass
 * defaults time to now() and eventId to a fresh newUUID(), so separately built events stay
 * distinct unless an eventId is passed in.
 */
internal sealed class Event(
    @JvmField
    @Json(name = "suggestionId") val suggestionId: String,
    @JvmField
    val time: Instant,
    @JvmField
    val eventId: String
) {

    @JsonClass(generateAdapter = true)
    class Impression(
        suggestionId: String,
        time: Instant = now(),
        eventId: String = newUUID()
    ) : Event(suggestionId, time, eventId)
    {
        // The defaults constructor as the Java emitters call it: mask bit 2 takes the default time, bit 4 a new id.
        constructor(suggestionId: String, time: Instant?, eventId: String?, mask: Int, marker: Any?) :
            this(suggestionId, if (mask and 2 != 0) now() else time!!, if (mask and 4 != 0) newUUID() else eventId!!)
    }

    @JsonClass(generateAdapter = true)
    class Closure(
        suggestionId: String,
        time: Instant = now(),
        eventId: String = newUUID(),
        @JvmField
        val items: List<Boolean>
    ) : Event(suggestionId, time, eventId)
    {
        // The defaults constructor as the Java emitters call it: mask bit 2 takes the default time, bit 4 a new id.
        constructor(suggestionId: String, time: Instant?, eventId: String?, items: List<Boolean>, mask: Int, marker: Any?) :
            this(suggestionId, if (mask and 2 != 0) now() else time!!, if (mask and 4 != 0) newUUID() else eventId!!, items)
    }

    @JsonClass(generateAdapter = true)
    class Click(
        suggestionId: String,
        time: Instant = now(),
        eventId: String = newUUID(),
        @JvmField
        val data: String
    ) : Event(suggestionId, time, eventId)
    {
        // The defaults constructor as the Java emitters call it: mask bit 2 takes the default time, bit 4 a new id.
        constructor(suggestionId: String, time: Instant?, eventId: String?, data: String, mask: Int, marker: Any?) :
            this(suggestionId, if (mask and 2 != 0) now() else time!!, if (mask and 4 != 0) newUUID() else eventId!!, data)
    }

    @JsonClass(generateAdapter = true)
    class Failure(
        suggestionId: String,
        time: Instant = now(),
        eventId: String = newUUID(),
        @JvmField
        val reason: String
    ) : Event(suggestionId, time, eventId)
    {
        // The defaults constructor as the Java emitters call it: mask bit 2 takes the default time, bit 4 a new id.
        constructor(suggestionId: String, time: Instant?, eventId: String?, reason: String, mask: Int, marker: Any?) :
            this(suggestionId, if (mask and 2 != 0) now() else time!!, if (mask and 4 != 0) newUUID() else eventId!!, reason)
    }

    // Events are identified by their event id only
    final override fun equals(other: Any?) = other is Event && this.eventId == other.eventId
    /**
     * Kept consistent with equals, so hash-based sets and maps collapse events that share an
     * eventId.
     */
    final override fun hashCode() = eventId.hashCode()
}
