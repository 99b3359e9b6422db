package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.editing.b;
import unnamed.ActivityAware;
import unnamed.ActivityBindingImpl;
import unnamed.ContentSensitivity;
import unnamed.DispatchHolder;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.JsonMethodCodec;
import unnamed.MessageMethodCodec;
import unnamed.MethodChannelWrapper;
import unnamed.ObfuscatedHolder;
import unnamed.PluginDispatcher;
import unnamed.RestorationChannelManager;
import unnamed.ScribeChannelHolder;
import unnamed.SensitiveContentHolder;
import unnamed.StylusHandwriting;
import unnamed.TextInputCallbacks;

/**
 * Stand-in for the Flutter engine (no Dart and no rendering here): its messenger, its plugin
 * registry, which attaches each plugin to the engine and, while there is one, to the activity, and
 * its system channels (restoration, text input on the view, spell check, Scribe, sensitive content,
 * system).
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins;
    /** The view the engine would draw into; text input, Scribe and sensitive content act on it. */
    public final View view;
    public final RestorationChannelManager restorationChannel;
    public final DispatchHolder textInputChannel;
    public final ObfuscatedHolder systemChannel;

    public FlutterEngine(Context context) {
        plugins = new Plugins(new FlutterPluginBinding(context.getApplicationContext(), dartExecutor));
        view = new View(context);
        restorationChannel = new RestorationChannelManager(dartExecutor, false);
        textInputChannel = new DispatchHolder(dartExecutor);
        textInputChannel.callbacks = new TextInputCallbacks(new b(view));
        new PluginDispatcher(dartExecutor);
        ScribeChannelHolder scribe = new ScribeChannelHolder();
        scribe.stylusHandwriting = new StylusHandwriting(view);
        new MethodChannelWrapper(dartExecutor, "flutter/scribe", JsonMethodCodec.INSTANCE, null).setMethodCallHandler(new ObfuscatedHolder(scribe, 5));
        SensitiveContentHolder sensitiveContent = new SensitiveContentHolder();
        sensitiveContent.plugin = new ContentSensitivity(view);
        new MethodChannelWrapper(dartExecutor, "flutter/sensitivecontent", MessageMethodCodec.DEFAULT, null).setMethodCallHandler(new ObfuscatedHolder(sensitiveContent, 0));
        systemChannel = new ObfuscatedHolder(dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /**
     * Flutter's destroy also releases the Dart executor and the native engine; here only the
     * plugins are detached and the list cleared.
     */
    public void destroy() {
        plugins.detachFromActivity();
        for (FlutterPlugin plugin : plugins.plugins) {
            plugin.onDetachedFromEngine(plugins.binding);
        }
        plugins.plugins.clear();
    }

    public static final class Plugins {
        final FlutterPluginBinding binding;
        public final List<FlutterPlugin> plugins = new ArrayList<>();
        ActivityBindingImpl activityBinding;

        Plugins(FlutterPluginBinding binding) {
            this.binding = binding;
        }

        public void add(FlutterPlugin plugin) {
            // A duplicate is added and attached again, whereas Flutter's registry skips, with a
            // warning, a plugin whose class is already registered.
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public void attachToActivity(Activity activity) {
            // A binding already held is replaced without calling onDetachedFromActivity, whereas
            // Flutter detaches the plugins from the previous activity first.
            activityBinding = new ActivityBindingImpl(activity);
            for (FlutterPlugin plugin : plugins) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }

        public void detachFromActivity() {
            if (activityBinding == null) {
                return;
            }
            activityBinding = null;
            for (FlutterPlugin plugin : plugins) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
        }
    }
}
