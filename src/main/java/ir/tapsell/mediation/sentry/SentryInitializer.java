/*
 * Builds the error reporter once Core is registered. It makes its own Moshi loader and sdk-config
 * holder, a network courier and a log handler, adds the handler to the shared logger, registers
 * the reports component as Sentry, then posts the rest to the main thread. The three getters
 * return what initialize built and throw UninitializedPropertyAccessException if read before it
 * has run.
 */
package ir.tapsell.mediation.sentry;

import android.content.Context;

import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;

import kotlin.UninitializedPropertyAccessException;

import okhttp3.OkHttpClient;

import unnamed.ComponentRegistry;
import unnamed.ConfigHolder;
import unnamed.CoreComponent;
import unnamed.DispatchLambda2;
import unnamed.Initializer;
import unnamed.Logger;
import unnamed.MainThread;
import unnamed.MoshiBackedRequest;
import unnamed.NetworkCourier;
import unnamed.PrefsEditor;
import unnamed.SentryComponent;
import unnamed.SentryHub;
import unnamed.SentryLogHandler;
import unnamed.SentryReports;
import unnamed.SettingsReader;
import unnamed.TimeProvider;

/**
 * Starts the error reporter (it needs Core), registered as "Sentry": its log handler joins the
 * logger now, and on the main thread its API is built and its settings are read and followed
 * (DispatchLambda2 kind 10).
 */
public final class SentryInitializer extends Initializer {
    private NetworkCourier networkCourier;
    private SentryLogHandler sentryLogHandler;
    private TimeProvider schedulingController;

    public NetworkCourier getNetworkCourier() {
        return initialized(networkCourier, "networkCourier");
    }

    public SentryLogHandler getSentryLogHandler() {
        return initialized(sentryLogHandler, "sentryLogHandler");
    }

    public TimeProvider getSchedulingController() {
        return initialized(schedulingController, "schedulingController");
    }

    /**
     * Mirrors a Kotlin lateinit read: a null value throws with that message and names the
     * property.
     */
    private static <T> T initialized(T value, String name) {
        if (value == null) {
            throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        }
        return value;
    }

    @Override
    public void initialize(Context context) throws ComponentNotAvailableException {
        // Checked first, so without Core nothing is built or registered and the caller gets a
        // checked exception instead.
        if (ComponentRegistry.getComponent(CoreComponent.class) == null) {
            throw new ComponentNotAvailableException("Could not obtain Tapsell component Core");
        }
        AnnotationAdapterLoader moshi = new AnnotationAdapterLoader();
        ConfigHolder config = new ConfigHolder(new MoshiBackedRequest("sdk-config", new PrefsEditor(moshi, context), moshi));
        networkCourier = new NetworkCourier(new OkHttpClient());
        sentryLogHandler = new SentryLogHandler(config, SentryHub.shared);
        schedulingController = new TimeProvider(config, new SettingsReader(context));
        // The add is made while holding the Logger.INSTANCE monitor, so it cannot interleave with
        // other code holding that same lock.
        synchronized (Logger.INSTANCE) {
            Logger.handlers.add(sentryLogHandler);
        }
        // Registered only after the fields are set, so the component holds the same handler and
        // courier that the getters return.
        ComponentRegistry.register("Sentry", SentryComponent.class, new SentryReports(sentryLogHandler, networkCourier));
        // Every field above is set before this post, so the main-thread step can rely on all
        // three.
        MainThread.post(new DispatchLambda2(this, 10));
    }
}
