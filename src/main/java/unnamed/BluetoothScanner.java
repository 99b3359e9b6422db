/*
 * Keeps at most one BLE scan running, together with the devices found in it.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

import java.util.ArrayList;

/** A BLE scan for printers: each new scan starts with an empty device list. */
public final class BluetoothScanner {
    public final ArrayList devices = new ArrayList();
    public final BluetoothAdapter adapter;
    public final MethodChannelWrapper channel;
    public BluetoothScanCallback callback;

    public BluetoothScanner(BluetoothAdapter adapter, MethodChannelWrapper channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    public final void startScan() {
        // Stopping first keeps a single callback registered, so a second startScan can't leave the
        // old scan running with no way to stop it.
        stopScan();
        devices.clear();
        callback = new BluetoothScanCallback(this);
        // The new callback reports to the channel and is kept, so stopScan can pass the same
        // instance back to the scanner.
        callback.eventSink = channel;
        adapter.getBluetoothLeScanner().startScan(callback);
    }

    public final void stopScan() {
        if (callback != null) {
            adapter.getBluetoothLeScanner().stopScan(callback);
            // Cleared so that a repeated stopScan does nothing.
            callback = null;
        }
    }
}
