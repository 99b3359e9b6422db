/*
 * Collects Bluetooth LE scan results into the owner's shared device list, keeping one entry per
 * hardware address. Each new address is added to the list. It is reported over the method channel
 * as a "ScanResult" call only when the device has a name. A device first seen without a name is
 * stored but never reported, because later results for that address are dropped as duplicates.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class BluetoothScanCallback extends ScanCallback {
    /**
     * Can stay null, in which case results are still recorded but nothing is sent over the
     * channel.
     */
    public MethodChannelWrapper eventSink;
    public final BluetoothScanner owner;

    public BluetoothScanCallback(BluetoothScanner bluetoothScanner) {
        super();
        this.owner = bluetoothScanner;
    }

    @Override
    public final void onScanResult(int i, ScanResult scanResult) {
        ArrayList arrayList = this.owner.devices;
        scanResult.getClass();
        super.onScanResult(i, scanResult);
        BluetoothDevice device = scanResult.getDevice();
        String address = device != null ? device.getAddress() : null;
        // Uses the device name when one exists and the address otherwise. For example, an unnamed
        // device at address "AA:BB" is shown as "AA:BB".
        String displayName;
        BluetoothDevice namedDevice = scanResult.getDevice();
        if ((namedDevice != null ? namedDevice.getName() : null) == null) {
            BluetoothDevice fallbackDevice = scanResult.getDevice();
            displayName = fallbackDevice != null ? fallbackDevice.getAddress() : null;
        } else {
            BluetoothDevice fallbackDevice = scanResult.getDevice();
            displayName = fallbackDevice != null ? fallbackDevice.getName() : null;
        }
        // Skip devices that were already reported.
        for (Object known : arrayList) {
            if (Equality.areEqual(((PrinterDevice) known).address, address)) {
                return;
            }
        }
        // Falls back to "Unknown" only when both the name and the address are null.
        PrinterDevice printerDevice = new PrinterDevice(displayName == null ? "Unknown" : displayName, address);
        HashMap hashMap = new HashMap();
        hashMap.put("name", displayName);
        hashMap.put("address", address);
        BluetoothDevice reportedDevice = scanResult.getDevice();
        // Only devices with a real name are reported, although `hashMap` already holds the
        // address-based fallback name.
        if ((reportedDevice != null ? reportedDevice.getName() : null) != null) {
            MethodChannelWrapper methodChannelWrapper = this.eventSink;
            if (methodChannelWrapper != null) {
                methodChannelWrapper.invokeMethod("ScanResult", hashMap, null);
            }
        }
        // Appended after the report, so later results for this address return early at the
        // duplicate check.
        arrayList.add(printerDevice);
        Log.d("BluetoothPrinter", "deviceName " + scanResult.getDevice().getName() + " deviceHardwareAddress " + scanResult.getDevice().getAddress());
    }
}
