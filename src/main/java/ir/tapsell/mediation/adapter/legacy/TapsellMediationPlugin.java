/*
 * Connects a Flutter engine to the Legacy mediation code over a method channel named
 * tapsell_mediation_legacy. The channel is created when the plugin attaches to the engine. A
 * LegacyMethodCallHandler bound to the current activity is installed whenever an activity
 * attaches, or reattaches after a configuration change. Detaching from the activity or the engine
 * clears the handler, so Dart calls have no native handler until an activity attaches again.
 */
package ir.tapsell.mediation.adapter.legacy;

import android.app.Activity;

import java.util.Objects;

import unnamed.ActivityAware;
import unnamed.ActivityBindingImpl;
import unnamed.ActivityPluginBinding;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LegacyMethodCallHandler;
import unnamed.MethodChannelWrapper;

public final class TapsellMediationPlugin implements FlutterPlugin, ActivityAware {

    /**
     * Only onAttachedToEngine sets this; onAttachedToActivity,
     * onReattachedToActivityForConfigChanges and onDetachedFromEngine throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public MethodChannelWrapper channel;

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        MethodChannelWrapper methodChannel = this.channel;
        if (methodChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        MethodChannelWrapper handlerChannel = this.channel;
        if (handlerChannel != null) {
            // The binding must be an ActivityBindingImpl for the cast, and requireNonNull throws
            // when it carries no activity, so a handler is never built around a null activity.
            Activity activity = Objects.requireNonNull((Activity) ((ActivityBindingImpl) binding).activity);
            methodChannel.setMethodCallHandler(new LegacyMethodCallHandler(handlerChannel, activity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        this.channel = new MethodChannelWrapper(binding.binaryMessenger, "tapsell_mediation_legacy");
    }

    @Override
    public final void onDetachedFromActivity() {
        // The handler holds the activity: calls no longer reach it once it is gone.
        this.channel.setMethodCallHandler(null);
    }

    /**
     * Left empty: the handler and its activity stay installed until
     * onReattachedToActivityForConfigChanges replaces them or onDetachedFromActivity clears them.
     */
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        MethodChannelWrapper methodChannel = this.channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        MethodChannelWrapper methodChannel = this.channel;
        if (methodChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        MethodChannelWrapper handlerChannel = this.channel;
        if (handlerChannel != null) {
            Activity activity = Objects.requireNonNull((Activity) ((ActivityBindingImpl) binding).activity);
            // A new handler is built for the recreated activity, replacing the one that held the
            // previous activity.
            methodChannel.setMethodCallHandler(new LegacyMethodCallHandler(handlerChannel, activity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
    }
}
