package com.mr.flutter.plugin.filepicker;

import unnamed.EventChannelWrapper;
import unnamed.EventOutput;
import unnamed.EventStreamListener;
import unnamed.FileSaveHandler;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;

/**
 * The file-picker plugin: its save handler replies to Dart, and while Dart listens on
 * "miguelruivo.flutter.plugins.filepickerevent" the handler's busy status goes there as events.
 */
public final class FilePickerPlugin implements FlutterPlugin, EventStreamListener {
    public final FileSaveHandler handler = new FileSaveHandler();
    public EventChannelWrapper events;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        events = new EventChannelWrapper(binding.binaryMessenger, "miguelruivo.flutter.plugins.filepickerevent");
        events.setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        events.setStreamHandler(null);
    }

    @Override
    public void onListen(Object arguments, EventOutput sink) {
        handler.listener = sink::success;
    }

    @Override
    public void onCancel(Object arguments) {
        handler.listener = null;
    }
}
