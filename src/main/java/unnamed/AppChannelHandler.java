/*
 * Answers platform channel calls for MainActivity, switching on kind. Kind 0 reads or clears the
 * default shared preferences file, kind 1 returns the launch intent's action and data, and every
 * other kind handles Bluetooth discovery and pairing. As a stream listener, it starts discovery
 * when a listener subscribes and stops it on cancel, keeping the sink on the activity. Pairing
 * stores the result, the device address and a timeout on the activity, which answer the call
 * later.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ElvoTec.factor.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's own channels; the kind says which: 0 the old app's preferences, 1 the launch intent,
 * 2 Bluetooth calls, 3 the Bluetooth discovery stream.
 */
public final class AppChannelHandler implements MethodCallReceiver, EventStreamListener {
    public final MainActivity activity;
    public final int kind;

    public AppChannelHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onMethodCall(MethodCallData call, MethodResult result) {
        switch (kind) {
            case 0: {
                // The package name plus _preferences is the file Android's default shared
                // preferences use; mode 0 is private.
                SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
                if ("getAll".equals(call.method)) {
                    Map<String, Object> entries = new HashMap<>();
                    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                        Object value = entry.getValue();
                        // Set values become ArrayList copies; every other value passes through
                        // unchanged.
                        entries.put(entry.getKey(), value instanceof Set ? new ArrayList<>((Set<?>) value) : value);
                    }
                    result.success(entries);
                } else if ("clear".equals(call.method)) {
                    // Answers with commit's boolean, so the caller learns whether the clear was
                    // written.
                    result.success(preferences.edit().clear().commit());
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 1: {
                if (!"getInitialIntent".equals(call.method)) {
                    result.notImplemented();
                    return;
                }
                // A missing intent yields a map with two null values, not an error.
                Intent intent = activity.getIntent();
                Map<String, Object> launch = new HashMap<>();
                launch.put("action", intent == null ? null : intent.getAction());
                launch.put("data", intent == null ? null : intent.getDataString());
                result.success(launch);
                return;
            }
            // Reached by kind 2 and by any other kind, including 3, for method calls.
            default:
                if ("startDiscovery".equals(call.method)) {
                    activity.registerDiscoveryReceiver();
                    // The receiver is registered before discovery starts; the answer is
                    // startDiscovery's boolean.
                    result.success(activity.getBluetoothAdapter().startDiscovery());
                } else if ("stopDiscovery".equals(call.method)) {
                    activity.stopDiscovery();
                    result.success(null);
                } else if ("pairDevice".equals(call.method)) {
                    // Without the connect permission, the call fails at once and any waiting call
                    // is left untouched.
                    if (!activity.hasConnectPermission()) {
                        result.error("PERMISSION_DENIED", "Bluetooth connect permission is not granted", null);
                        return;
                    }
                    // A call still waiting is answered first: only one is kept.
                    activity.completePending(false);
                    activity.stopDiscovery();
                    activity.registerDiscoveryReceiver();
                    // An address the adapter rejects as malformed makes getRemoteDevice throw.
                    BluetoothDevice device = activity.getBluetoothAdapter().getRemoteDevice((String) call.argument("address"));
                    // The pending result and address are stored before createBond, so whatever
                    // answers the call later finds them in place.
                    activity.pendingResult = result;
                    activity.pendingCallId = device.getAddress();
                    activity.mainHandler.postDelayed(activity.timeoutRunnable, activity.discoveryTimeoutMillis);
                    // If createBond refuses to start, the call is answered at once: true only when
                    // the device is already bonded.
                    if (!device.createBond()) {
                        activity.completePending(device.getBondState() == BluetoothDevice.BOND_BONDED);
                    }
                } else {
                    result.notImplemented();
                }
        }
    }

    @Override
    public final void onListen(Object arguments, EventOutput events) {
        // The sink stays on the activity while the stream is listened to; onCancel clears it
        // again.
        activity.eventSink = events;
        activity.registerDiscoveryReceiver();
        activity.getBluetoothAdapter().startDiscovery();
    }

    @Override
    public final void onCancel(Object arguments) {
        // Discovery is stopped before the sink is cleared.
        activity.stopDiscovery();
        activity.eventSink = null;
    }
}
