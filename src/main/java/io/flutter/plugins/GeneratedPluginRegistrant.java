package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers every plugin the app carries with the engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.valdatix.thermal_printer.a());
        flutterEngine.getPlugins().add(new ir.tapsell.mediation.MediationPlugin());
        flutterEngine.getPlugins().add(new ir.tapsell.mediation.adapter.billboard.flutter.BillboardFlutterPlugin());
    }
}
