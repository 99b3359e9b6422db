package unnamed

import android.app.Activity
import com.squareup.moshi.Moshi
import ir.tapsell.mediation.billboard.network.BillboardJson

/** A Flutter method channel, with the activity whose UI thread it is called on. */
interface FlutterBridge {
    val activity: Activity?
    val methodChannel: MethodChannelWrapper?

    fun emitEvent(name: String, arguments: Any?)
}

object FlutterBridgeSupport {
    private val moshi by lazy { BillboardJson.configure(Moshi.Builder()).build() }

    /** Calls method name on the bridge's channel, on the UI thread, with arguments as a JSON string. */
    @JvmStatic fun emitEvent(bridge: FlutterBridge, name: String, arguments: Any?) {
        try {
            val json = if (arguments == null) null else moshi.adapter(Any::class.java).toJson(arguments)
            val channel = bridge.methodChannel!!
            bridge.activity!!.runOnUiThread { channel.invokeMethod(name, json) }
        } catch (e: Exception) {
            Logger.error("Billboard", "Unable to send Flutter message to the bridge", e, "Event" to name)
        }
    }
}
