/*
 * Adds one new instance of each plugin to the engine's plugin registry, in the order listed.
 * Adding a plugin is what attaches it to the engine, so its channels exist only after this runs.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers every plugin the app carries with the engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.valdatix.thermal_printer.a());
        // The Firebase core plugin is added ahead of the analytics and messaging plugins.
        flutterEngine.getPlugins().add(new io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin());
        flutterEngine.getPlugins().add(new io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin());
        flutterEngine.getPlugins().add(new io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin());
        flutterEngine.getPlugins().add(new dev.fluttercommunity.plus.network_info.NetworkInfoPlugin());
        flutterEngine.getPlugins().add(new net.nfet.flutter.printing.PrintingPlugin());
        flutterEngine.getPlugins().add(new com.mr.flutter.plugin.filepicker.FilePickerPlugin());
        flutterEngine.getPlugins().add(new com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin());
        flutterEngine.getPlugins().add(new ir.tapsell.mediation.MediationPlugin());
        flutterEngine.getPlugins().add(new ir.tapsell.mediation.adapter.legacy.TapsellMediationPlugin());
        flutterEngine.getPlugins().add(new ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterPlugin());
        flutterEngine.getPlugins().add(new ir.cafebazaar.flutter_poolakey.FlutterPoolakeyPlugin());
    }
}
