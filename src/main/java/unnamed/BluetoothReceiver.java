/*
 * Sorts the system Bluetooth broadcasts by action and hands each to the activity. Found devices go
 * to its device handler, the end of discovery goes as a finished map to its event sink, and bond
 * changes go to its pending call. Actions it doesn't match, and bond changes of other devices, are
 * ignored.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ElvoTec.factor.MainActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The system's Bluetooth broadcasts: found and renamed devices go to the discovery stream, the end
 * of discovery is told to it, and the bond state of the device a call waits for answers that call.
 */
public final class BluetoothReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public BluetoothReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Not every action carries a device, so it may be null here, and the branches that need it
        // check it.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothDevice.ACTION_FOUND.equals(action) || BluetoothDevice.ACTION_NAME_CHANGED.equals(action)) {
            if (device != null) {
                activity.handleDeviceFound(device, intent);
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            EventOutput sink = activity.eventSink;
            if (sink != null) {
                // Sent only while a sink is attached; with no sink the event is dropped.
                sink.success(MapsKt.mapOf(new Pair<>("type", "finished")));
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)
                && device != null && device.getAddress().equals(activity.pendingCallId)) {
            // Only the final states complete the call: BONDED succeeds, NONE fails, and BONDING
            // leaves it waiting. A missing extra counts as NONE.
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
            if (state == BluetoothDevice.BOND_BONDED) {
                activity.completePending(true);
            } else if (state == BluetoothDevice.BOND_NONE) {
                activity.completePending(false);
            }
        }
    }
}
