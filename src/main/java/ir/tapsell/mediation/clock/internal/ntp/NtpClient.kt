/*
 * request parses the server string and sends one 48-byte client packet carrying the local send
 * time. It blocks for the reply, checks it, and derives the offset from four timestamps. readTime
 * and writeTime convert between epoch milliseconds and the 32.32 NTP form. Every failure is an
 * IOException: an unknown host, a timeout, or an NTPSyncException for a reply that fails the
 * checks.
 */
package ir.tapsell.mediation.clock.internal.ntp

import android.os.SystemClock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer

/**
 * One SNTP exchange (RFC 4330) with a server named "host" or "host:port" (port 123 by default).
 * The result's ntpTime plus offset is the true time at receivedAt (an elapsedRealtime).
 */
class NtpClient {
    fun request(server: String, timeoutMillis: Long): NtpResult {
        // With no colon, or with text after the last colon that is not a number, the whole string
        // is the host.
        val port = server.substringAfterLast(':', "").toIntOrNull()
        val host = if (port == null) server else server.substringBeforeLast(':')
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutMillis.toInt()
            val buffer = ByteBuffer.allocate(48).put(0, 0x1B)
            val requestTime = System.currentTimeMillis()
            val requestTicks = SystemClock.elapsedRealtime()
            writeTime(buffer, 40, requestTime)
            socket.send(DatagramPacket(buffer.array(), 48, InetAddress.getByName(host), port ?: 123))
            val reply = DatagramPacket(ByteArray(48), 48)
            socket.receive(reply)
            val receivedAt = SystemClock.elapsedRealtime()
            // Elapsed ticks measure the round trip, so a wall-clock change during the exchange
            // does not shift responseTime.
            val responseTime = requestTime + (receivedAt - requestTicks)
            val answer = ByteBuffer.wrap(reply.data)
            val mode = answer.get(0).toInt() and 7
            val stratum = answer.get(1).toInt() and 0xFF
            val transmitTime = readTime(answer, 40)
            // Mode 4 marks a server reply, and strata 1 to 15 are the valid server strata. A zero
            // transmit time means the server left that field unset.
            if (reply.length < 48 || mode != 4 || stratum !in 1..15 || transmitTime == 0L) {
                throw NTPSyncException("Untrusted reply from $server (mode $mode, stratum $stratum)")
            }
            // Uses the reply's originate (24) and receive (32) times. With send 1000, receive
            // 1600, transmit 1610 and arrival 1020, the offset is (600 + 590) / 2 = 595.
            val offset = ((readTime(answer, 32) - readTime(answer, 24)) + (transmitTime - responseTime)) / 2
            return NtpResult(receivedAt, responseTime, offset)
        }
    }

    companion object {
        private const val SECONDS_1900_TO_1970 = 2_208_988_800L

        /** Reads an NTP timestamp as epoch milliseconds; 0 stays 0. */
        @JvmStatic fun readTime(buffer: ByteBuffer, at: Int): Long {
            val seconds = buffer.getInt(at).toLong() and 0xFFFFFFFFL
            val fraction = buffer.getInt(at + 4).toLong() and 0xFFFFFFFFL
            if (seconds == 0L && fraction == 0L) return 0L
            // The fraction counts units of 1/2^32 second, so 0x80000000 reads as 500 ms.
            return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L
        }

        @JvmStatic fun writeTime(buffer: ByteBuffer, at: Int, millis: Long) {
            // Seconds past 2^31 wrap to a negative int, but the 32 bits written are the same ones
            // readTime masks back out.
            buffer.putInt(at, (millis / 1000 + SECONDS_1900_TO_1970).toInt())
            buffer.putInt(at + 4, (millis % 1000 * 0x100000000L / 1000).toInt())
        }
    }
}

class NtpResult(@JvmField val receivedAt: Long, @JvmField val ntpTime: Long, @JvmField val offset: Long)

class NTPSyncException(message: String) : IOException(message)
