package net.nfet.flutter.printing;

import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodChannelWrapper;
import unnamed.PrintController;

/** The printing plugin: its controller tells Dart on "net.nfet.printing" how each print job ended. */
public final class PrintingPlugin implements FlutterPlugin {
    public PrintController controller;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        controller = new PrintController(new MethodChannelWrapper(binding.binaryMessenger, "net.nfet.printing"));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        controller = null;
    }
}
