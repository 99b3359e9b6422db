/*
 * Both construction paths end in the three-argument constructor: of takes a context directly, and
 * the graph's constructor casts the NTP holder's target. timeCache and settings build new store
 * objects from the context on each call. trustedTimeDeps and ntpDeps are ready once construction
 * ends, but the container waits until it is first read. Kotlin's lazy with no mode is
 * synchronized, so the container is built once even across threads.
 */
package ir.tapsell.mediation.clock;

import android.content.Context;

import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.CacheStore;
import unnamed.ClockContainer;
import unnamed.ClockSettings;
import unnamed.ClockSource;
import unnamed.MoshiBackedRequest;
import unnamed.MultiTypeDispatcher;
import unnamed.ObjectTriple;
import unnamed.PrefsEditor;
import unnamed.TaskLambda;
import unnamed.TrustedClock;

/**
 * The SDK's clock: NTP time synced from the config's servers (the container is built on first
 * use, TaskLambda kind 17), and Play services' trusted time where the device has it.
 */
public final class ClockService {
    public final TrustedClock trustedTimeDeps;
    public final ObjectTriple ntpDeps;
    public final Lazy<ClockContainer> container = LazyKt.lazy(() -> (ClockContainer) new TaskLambda(this, 17).invoke());

    public ClockService(Context context, CacheStore timeCache, ClockSettings settings) {
        this.trustedTimeDeps = new TrustedClock(context);
        this.ntpDeps = new ObjectTriple(ClockSource.INSTANCE, timeCache, settings);
    }

    /** The graph's form (DispatchHolder kind 5): the NTP holder holds the app's context. */
    public ClockService(MultiTypeDispatcher trusted, MultiTypeDispatcher ntp) {
        // A target that is not a Context fails here with ClassCastException.
        this((Context) ntp.target, timeCache((Context) ntp.target), settings((Context) ntp.target));
    }

    /** A clock over the app's store and its SDK config. */
    public static ClockService of(Context context) {
        return new ClockService(context, timeCache(context), settings(context));
    }

    private static CacheStore timeCache(Context context) {
        // The clock's cache lives in its own store, named tapsell_clock_cache, apart from the
        // sdk-config section.
        return new CacheStore(new PrefsEditor(new AnnotationAdapterLoader(), context), "tapsell_clock_cache", "");
    }

    private static ClockSettings settings(Context context) {
        AnnotationAdapterLoader moshi = new AnnotationAdapterLoader();
        return new ClockSettings(new MoshiBackedRequest("sdk-config", new PrefsEditor(moshi, context), moshi));
    }
}
