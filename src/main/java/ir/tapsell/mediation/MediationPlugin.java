/*
 * Bridges a Flutter method channel named "tapsell_mediation" to the Android side. Attaching to the
 * engine creates the channel. Attaching or reattaching to an activity installs a
 * ChannelCallHandler that holds both the channel and that activity, and detaching from the engine
 * clears the handler. The channel field is the only shared state, so the engine must be attached
 * before any activity attach or the engine detach, otherwise those calls end in an exception.
 */
package ir.tapsell.mediation;

import android.app.Activity;

import java.util.Objects;

import unnamed.ActivityAware;
import unnamed.ActivityPluginBinding;
import unnamed.ActivityBindingImpl;
import unnamed.ChannelCallHandler;
import unnamed.FlutterPluginBinding;
import unnamed.FlutterPlugin;
import unnamed.MethodChannelWrapper;
import unnamed.NullChecks;

public final class MediationPlugin implements FlutterPlugin, ActivityAware {
    /**
     * Null until onAttachedToEngine runs; each override that reads it throws while it is still
     * null.
     */
    public MethodChannelWrapper channel;

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        // getClass() here only forces a NullPointerException for a null binding.
        binding.getClass();
        MethodChannelWrapper methodChannelWrapper = this.channel;
        if (methodChannelWrapper != null) {
            if (methodChannelWrapper != null) {
                // The binding must be an ActivityBindingImpl or the cast throws, and a null
                // activity fails requireNonNull; a fresh handler is built on every attach.
                methodChannelWrapper.setHandler(new ChannelCallHandler(methodChannelWrapper, Objects.requireNonNull((Activity) ((ActivityBindingImpl) binding).activity)));
                return;
            } else {
                NullChecks.throwUninitialized("channel");
                throw null;
            }
        }
        NullChecks.throwUninitialized("channel");
        throw null;
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        binding.getClass();
        this.channel = new MethodChannelWrapper(binding.binaryMessenger, "tapsell_mediation");
    }

    /**
     * Does nothing, so the handler set at attach time keeps its activity until a reattach or an
     * engine detach.
     */
    @Override
    public final void onDetachedFromActivity() {
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        binding.getClass();
        MethodChannelWrapper methodChannelWrapper = this.channel;
        if (methodChannelWrapper != null) {
            methodChannelWrapper.setHandler(null);
        } else {
            NullChecks.throwUninitialized("channel");
            throw null;
        }
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        binding.getClass();
        MethodChannelWrapper methodChannelWrapper = this.channel;
        if (methodChannelWrapper != null) {
            if (methodChannelWrapper != null) {
                methodChannelWrapper.setHandler(new ChannelCallHandler(methodChannelWrapper, Objects.requireNonNull((Activity) ((ActivityBindingImpl) binding).activity)));
                return;
            } else {
                NullChecks.throwUninitialized("channel");
                throw null;
            }
        }
        NullChecks.throwUninitialized("channel");
        throw null;
    }
}
