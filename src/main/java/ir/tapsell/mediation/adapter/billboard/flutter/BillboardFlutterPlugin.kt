/*
 * Creates the method channel when the engine attaches and hands it, with the current activity, to
 * the one shared bridge. A config change detaches and then attaches again, so the bridge is
 * registered anew with the new activity. The engine must attach first, since onAttachedToActivity
 * uses channel with !!.
 */
package ir.tapsell.mediation.adapter.billboard.flutter

import unnamed.ActivityAware
import unnamed.ActivityBindingImpl
import unnamed.ActivityPluginBinding
import unnamed.FlutterPlugin
import unnamed.FlutterPluginBinding
import unnamed.MethodChannelWrapper

/** Registers the billboard's Flutter bridge with its channel and the activity. */
class BillboardFlutterPlugin : FlutterPlugin, ActivityAware {
    private var channel: MethodChannelWrapper? = null

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        channel = MethodChannelWrapper(binding.binaryMessenger, CHANNEL)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        bridge.register(channel!!, (binding as ActivityBindingImpl).activity)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onDetachedFromActivity() {
        // Only the bridge's activity is cleared here; the channel is dropped only in
        // onDetachedFromEngine.
        bridge.activity = null
    }

    companion object {
        const val CHANNEL = "tapsell_billboard"

        /** The bridge the billboard's native ads tell Dart through. */
        @JvmField val bridge = BillboardFlutterBridge()
    }
}
