/*
 * Answers two Dart queries, for the Wi-Fi address and for the gateway address, by delegating to a
 * NetworkAddressHelper. The helper is built in onAttachedToEngine from the Wi-Fi and connectivity
 * system services, and any other method answers notImplemented.
 */
package dev.fluttercommunity.plus.network_info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;
import unnamed.NetworkAddressHelper;

/**
 * The network-info plugin on "dev.fluttercommunity.plus/network_info": "wifiIPAddress" and
 * "wifiGatewayAddress" answer with the dotted IPv4 address, or null when there is none.
 */
public final class NetworkInfoPlugin implements FlutterPlugin, MethodCallReceiver {
    public MethodChannelWrapper channel;
    public NetworkAddressHelper network;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.applicationContext;
        // Both services are fetched once here and kept by the helper for the plugin's life; a null
        // from getSystemService is passed on as it is.
        network = new NetworkAddressHelper((WifiManager) context.getSystemService(Context.WIFI_SERVICE),
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        channel = new MethodChannelWrapper(binding.binaryMessenger, "dev.fluttercommunity.plus/network_info");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        if ("wifiIPAddress".equals(call.method)) {
            // Whatever the helper returns, null included, is sent as the reply.
            result.success(network.getLocalIpAddress());
        } else if ("wifiGatewayAddress".equals(call.method)) {
            result.success(network.getGatewayAddress());
        } else {
            result.notImplemented();
        }
    }
}
