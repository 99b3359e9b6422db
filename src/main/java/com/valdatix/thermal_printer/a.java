/*
 * Drives a Bluetooth printer from Dart calls on one channel. startScan and stopScan go to a
 * BluetoothScanner built with that channel, connect opens an RFCOMM socket to a given address,
 * printBytes writes to it and disconnect closes it. socket is the single shared connection:
 * connect drops any old one first, a failed write closes it, and status reports changes to f when
 * f is set. Detaching from the engine stops the scan and closes the socket.
 */
package com.valdatix.thermal_printer;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.BluetoothScanner;
import unnamed.EventOutput;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;

/**
 * The thermal-printer plugin: a BLE scan for printers, and a Bluetooth serial connection that
 * prints bytes, on the "thermal_printer" channel; status messages go to the status sink {@link #f}.
 */
public final class a implements FlutterPlugin, MethodCallReceiver {
    /**
     * The service record UUID that connect opens the RFCOMM socket for.
     */
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public Context context;
    public MethodChannelWrapper channel;
    public BluetoothScanner scanner;
    /**
     * Null whenever no connection is open; printBytes checks it before writing.
     */
    public BluetoothSocket socket;
    public EventOutput f;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        channel = new MethodChannelWrapper(binding.binaryMessenger, "thermal_printer");
        channel.setMethodCallHandler(this);
        // The adapter is read once, at attach time, and may be null when no BluetoothManager is
        // available.
        scanner = new BluetoothScanner(adapter(), channel);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        scanner.stopScan();
        disconnect();
    }

    @Override
    public final void onMethodCall(MethodCallData call, MethodResult result) {
        switch (call.method) {
            case "startScan":
                // The BLUETOOTH_SCAN runtime permission exists only from API level S, so earlier
                // versions skip this check and scan straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    result.error("not_permissions", context.getString(R.string.not_permissions), null);
                    return;
                }
                scanner.startScan();
                result.success(true);
                return;
            case "stopScan":
                scanner.stopScan();
                result.success(true);
                return;
            case "connect":
                BluetoothAdapter adapter = adapter();
                // A missing or switched-off adapter fails before the current connection is
                // touched, so an open socket survives a failed attempt.
                if (adapter == null || !adapter.isEnabled()) {
                    result.error("device_off", context.getString(R.string.device_off), null);
                    return;
                }
                // Any earlier socket is closed first, so at most one connection is held.
                disconnect();
                try {
                    socket = adapter.getRemoteDevice((String) call.argument("address")).createRfcommSocketToServiceRecord(SERIAL_PORT);
                    // connect() blocks the calling thread until the link is made or fails.
                    socket.connect();
                } catch (IOException | SecurityException e) {
                    // A failed attempt clears socket, so a later printBytes reports
                    // lost_connection_bt instead of writing to a dead socket.
                    socket = null;
                    result.error("fail_connect_bt", context.getString(R.string.fail_connect_bt), e.getMessage());
                    return;
                }
                status("connected", R.string.connected_device);
                result.success(true);
                return;
            case "printBytes":
                if (socket == null) {
                    result.error("lost_connection_bt", context.getString(R.string.lost_connection_bt), null);
                    return;
                }
                try {
                    // The whole byte array is written in one call and flushed before success is
                    // answered.
                    socket.getOutputStream().write((byte[]) call.argument("bytes"));
                    socket.getOutputStream().flush();
                } catch (IOException e) {
                    // A write failure counts as a lost link: the socket is closed and a
                    // "disconnected" status goes out before the error reply.
                    disconnect();
                    status("disconnected", R.string.lost_connection_bt);
                    result.error("fail_write_data", context.getString(R.string.fail_write_data), e.getMessage());
                    return;
                }
                result.success(true);
                return;
            case "disconnect":
                disconnect();
                result.success(true);
                return;
            default:
                result.notImplemented();
        }
    }

    BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * Does nothing when there is no socket. A close failure is ignored, and socket is cleared
     * either way.
     */
    void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    /**
     * Sends a map with "status" and the message text taken from the given string resource. When f
     * is null, nothing is sent.
     */
    void status(String status, int message) {
        EventOutput sink = f;
        if (sink != null) {
            Map<String, String> event = new HashMap<>();
            event.put("status", status);
            event.put("message", context.getString(message));
            sink.success(event);
        }
    }
}
