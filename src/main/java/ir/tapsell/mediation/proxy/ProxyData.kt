/*
 * Holds one proxy's host and port from config; toString joins them with a colon, so host h and
 * port 80 print as h:80.
 */
package ir.tapsell.mediation.proxy

import com.squareup.moshi.Json

/** A proxy from the SDK config: its host and port. */
class ProxyData(@JvmField @Json(name = "host") val host: String, @JvmField @Json(name = "port") val port: Int) {
    override fun toString() = "$host:$port"
}
