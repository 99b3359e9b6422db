/*
 * Hosts the Flutter UI in an Android activity: onCreate installs a splash screen chosen by API
 * level, and configureFlutterEngine wires three method channels and one event channel to
 * AppChannelHandler instances bound to this activity. Discovered Bluetooth devices passed to
 * handleDeviceFound get a resolved name, are filtered, and are sent as maps to eventSink when a
 * listener is set. pendingResult, pendingCallId and timeoutRunnable are shared state that
 * completePending clears, answering the stored result only once. onDestroy answers any pending
 * call with false, cancels discovery and unregisters the receiver.
 */
package com.ElvoTec.factor;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import unnamed.ActivityRunnable;
import unnamed.AppChannelHandler;
import unnamed.BaseActivity;
import unnamed.BluetoothReceiver;
import unnamed.EventChannelWrapper;
import unnamed.EventOutput;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;
import unnamed.SplashInstaller;
import unnamed.SplashInstallerApi31;
import unnamed.SplashListener;

public final class MainActivity extends BaseActivity {

    public static final int STATE_IDLE = 0;

    public final String legacyPreferencesName = "com.example.factor/old_preferences";

    public final String intentChannelName = "com.example.factor/intent";

    public final String bluetoothChannelName = "bluetooth_channel";

    public final String discoveryChannelName = "bluetooth_channel/discovery";

    public final long discoveryTimeoutMillis = 30_000L;

    /**
     * completePending removes timeoutRunnable from this handler, so the runnable must be posted
     * here for that removal to cancel it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ActivityRunnable timeoutRunnable = new ActivityRunnable(this, 29);

    public final BluetoothReceiver bluetoothReceiver = new BluetoothReceiver(this);

    /**
     * completePending sets this to null before answering, so each stored result is answered at
     * most once.
     */
    public MethodResult pendingResult;

    public String pendingCallId;

    public EventOutput eventSink;

    /**
     * Stops registerDiscoveryReceiver from registering twice and tells onDestroy whether there is
     * anything to unregister.
     */
    public boolean receiverRegistered;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashInstaller splashScreen = Build.VERSION.SDK_INT >= 31 ? new SplashInstallerApi31(this) : new SplashInstaller(this);
        splashScreen.install();
        splashScreen.setListener(new SplashListener());
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // Each channel gets its own handler, built with a distinct integer from 0 to 3.
        new MethodChannelWrapper(flutterEngine.getDartExecutor(), legacyPreferencesName).setMethodCallHandler(new AppChannelHandler(this, 0));
        new MethodChannelWrapper(flutterEngine.getDartExecutor(), intentChannelName).setMethodCallHandler(new AppChannelHandler(this, 1));
        new MethodChannelWrapper(flutterEngine.getDartExecutor(), bluetoothChannelName).setMethodCallHandler(new AppChannelHandler(this, 2));
        new EventChannelWrapper(flutterEngine.getDartExecutor(), discoveryChannelName).setStreamHandler(new AppChannelHandler(this, 3));
    }

    @Override
    public final void onDestroy() {
        // Runs first so a Dart call still waiting gets false instead of never being answered.
        completePending(false);
        stopDiscovery();
        if (receiverRegistered) {
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception ignored) {
            }
            // Reset even if unregistering threw, since that exception is ignored.
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    public final void handleDeviceFound(BluetoothDevice device, Intent intent) {
        // The name is taken from the intent extra first, then device.getName(), then the address,
        // and each is trimmed; a blank value counts as missing. Example: an extra of "  " trims to
        // "", so a device name of "Printer " becomes "Printer".
        String name = (intent != null)
                ? intent.getStringExtra(BluetoothDevice.EXTRA_NAME)
                : null;
        if (name != null) {
            name = StringsKt.trim(name).toString();
        }

        if (name == null || name.isEmpty()) {
            try {
                // On API 31 and above getName can throw SecurityException without
                // BLUETOOTH_CONNECT; the name then stays missing and falls back to the address.
                name = device.getName();
                if (name != null) {
                    name = StringsKt.trim(name).toString();
                }
            } catch (SecurityException ignored) {
            }
        }
        if (name == null || name.isEmpty()) {
            name = device.getAddress();
        }

        String address = device.getAddress();
        // A name equal to the address means no real name was found, because the fallback above
        // ends with the address, so such devices are never reported.
        if (name.equalsIgnoreCase(address)) {
            return;
        }

        // Skip devices whose name is only a MAC address
        if (StringsKt.trim(name).toString().matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")) {
            return;
        }

        boolean bonded = false;
        try {
            // Stays false if reading the bond state throws SecurityException.
            bonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
        } catch (SecurityException ignored) {
        }

        // Read once into a local so the null check and the call use the same sink; with no
        // listener the device is dropped.
        EventOutput currentSink = eventSink;
        if (currentSink != null) {
            currentSink.success(MapsKt.mapOf(
                    new Pair<>("type", "device"),
                    new Pair<>("name", name),
                    new Pair<>("address", device.getAddress()),
                    new Pair<>("bonded", bonded)
            ));
        }
    }

    public final BluetoothAdapter getBluetoothAdapter() {
        return ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
    }

    public final boolean hasConnectPermission() {
        // Below API 31 this returns true without a check, because BLUETOOTH_CONNECT is only a
        // runtime permission from API 31.
        return Build.VERSION.SDK_INT < 31
                || checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void stopDiscovery() {
        try {
            BluetoothAdapter adapter = getBluetoothAdapter();
            boolean hasScanPermission = Build.VERSION.SDK_INT < 31
                    || checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                    == PackageManager.PERMISSION_GRANTED;
            // Cancels only with an adapter, scan permission and discovery running; any exception
            // is swallowed so onDestroy can call this without failing.
            if (adapter != null
                    && hasScanPermission
                    && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (Exception ignored) {
        }
    }

    public final void registerDiscoveryReceiver() {
        if (receiverRegistered) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_NAME_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // From API 33 the overload with an export flag is used; older levels use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(bluetoothReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(bluetoothReceiver, filter);
        }

        receiverRegistered = true;
    }

    public final void completePending(boolean success) {
        // Runs even when nothing is pending, so a leftover timeout callback never fires later.
        mainHandler.removeCallbacks(timeoutRunnable);
        MethodResult result = pendingResult;
        if (result == null) {
            return;
        }
        pendingResult = null;
        pendingCallId = null;
        result.success(success);
    }
}
