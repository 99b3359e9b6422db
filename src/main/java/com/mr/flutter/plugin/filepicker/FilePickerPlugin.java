/*
 * Ties two Flutter channels to one FileSaveHandler. Method calls go to its saveFile with the
 * current activity, and the event channel's listen and cancel set or clear the handler's listener,
 * which forwards to the Dart stream sink. The activity is kept by the activity lifecycle callbacks
 * and is null between a detach and the next attach.
 */
package com.mr.flutter.plugin.filepicker;

import android.app.Activity;

import unnamed.ActivityAware;
import unnamed.ActivityBindingImpl;
import unnamed.ActivityPluginBinding;
import unnamed.EventChannelWrapper;
import unnamed.EventOutput;
import unnamed.EventStreamListener;
import unnamed.FileSaveHandler;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;

/**
 * The file-picker plugin on "miguelruivo.flutter.plugins.filepicker": "save" {fileName, bytes}
 * lets the user pick where the bytes go and answers the saved file's path. While Dart listens on
 * "miguelruivo.flutter.plugins.filepickerevent" the handler's busy status goes there as events.
 */
public final class FilePickerPlugin implements FlutterPlugin, ActivityAware, MethodCallReceiver, EventStreamListener {
    /**
     * One handler lives as long as the plugin, so a listener set by onListen is already in place
     * for saves started later.
     */
    public final FileSaveHandler handler = new FileSaveHandler();
    public MethodChannelWrapper channel;
    public EventChannelWrapper events;
    public Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannelWrapper(binding.binaryMessenger, "miguelruivo.flutter.plugins.filepicker");
        channel.setMethodCallHandler(this);
        events = new EventChannelWrapper(binding.binaryMessenger, "miguelruivo.flutter.plugins.filepickerevent");
        events.setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        events.setStreamHandler(null);
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        if ("save".equals(call.method)) {
            // The activity passed is whatever was last attached, and is null when none is
            // attached. The result is handed to the handler rather than answered here.
            handler.saveFile(activity, (String) call.argument("fileName"), (byte[]) call.argument("bytes"), result);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onListen(Object arguments, EventOutput sink) {
        // Each listen replaces the previous listener, so only the latest sink gets events.
        handler.listener = sink::success;
    }

    @Override
    public void onCancel(Object arguments) {
        handler.listener = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // The binding is cast to ActivityBindingImpl; any other implementation fails with
        // ClassCastException here.
        activity = ((ActivityBindingImpl) binding).activity;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared during a configuration change; onReattachedToActivityForConfigChanges sets it
        // again from the new binding.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
