/*
 * Wraps millisecond times as Task3 values, with helpers for the current wall-clock time and a
 * random UUID string.
 */
package unnamed

import java.util.UUID

/** A time value in milliseconds: a delay, a duration, or an instant since the epoch. */
data class Task3(@JvmField val millis: Long)

fun timeOf(millis: Long) = Task3(millis)

fun now() = Task3(System.currentTimeMillis())

fun newUUID(): String = UUID.randomUUID().toString()
