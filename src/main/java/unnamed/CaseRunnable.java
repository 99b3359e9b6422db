/*
 * Runs one of nine ad-mediation jobs when invoked, chosen by classId: requesting or resolving a
 * native ad, enqueueing unique WorkManager work, queuing a full-screen show for a zone, caching a
 * loaded banner, serving a cached waterfall, forwarding a request result, or showing a full-screen
 * ad. Each constructor fills the same four slots (receiver, key, value, extra), and what each slot
 * holds depends on classId. The caller must pair the right object types with the id, or the casts
 * in invoke throw ClassCastException. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import ir.tapsell.mediation.ad.waterfall.Waterfall;
import ir.tapsell.mediation.adapter.legacy.adaptation.FullScreenAdProvider$showAd$1$1$1;
import ir.tapsell.mediation.adapter.legacy.adaptation.ntv.NativeAdapter$requestNewAd$1$1$1;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.bannerads.TapsellBannerView;
import ir.tapsell.sdk.models.SdkPlatformEnum;
import ir.tapsell.sdk.models.platform.Platform;
import ir.tapsell.sdk.models.platform.PlatformHelper;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Several zero-argument callbacks share this class; classId selects the body that runs.
public final class CaseRunnable extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Values 0 to 8 pick a named case; any other value, for example 9, falls to the default
     * branch, which shows a full-screen ad.
     */
    public final int classId;
    public final Object receiver;
    public final Object key;
    public final Object value;
    public final Object extra;

    /**
     * Always builds the banner-cache job (classId 6): cache as receiver, zone id as key, view as
     * value, listener as extra.
     */
    public CaseRunnable(AdRequestListener listener, String zoneId, BannerAdCache cache, TapsellBannerView view) {
        super(0);
        this.classId = 6;
        this.receiver = cache;
        this.key = zoneId;
        this.value = view;
        this.extra = listener;
    }

    /**
     * Stores the same slots as the constructor below; only the declared type of key differs, and
     * the branches that cast key to String still need a String there.
     */
    public CaseRunnable(Object receiver, String key, Object value, Object extra, int classId) {
        super(0);
        this.classId = classId;
        this.receiver = receiver;
        this.value = value;
        this.key = key;
        this.extra = extra;
    }

    public CaseRunnable(Object receiver, Object value, Object key, Object extra, int classId) {
        super(0);
        this.classId = classId;
        this.receiver = receiver;
        this.value = value;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                NativeAdLoader loader = (NativeAdLoader) this.receiver;
                NativeAdRequest request = (NativeAdRequest) this.value;
                AdRequestListener editor = (AdRequestListener) this.extra;
                unnamed.Platform platformType = PlatformHolder.current;
                PlatformHelper platformHelper = PlatformHelper.getInstance();
                // The current platform name is set before getPlatform, so the Platform passed to
                // getAd reflects PlatformHolder.current at call time.
                platformHelper.setPlatform(platformType.name());
                Platform platform = platformHelper.getPlatform();
                // The zone id comes from the request, while key is handed to the adapter callback
                // along with the request and listener.
                TapsellNativeBannerManager.getAd(loader.context, (String) request.zoneId, SdkPlatformEnum.MEDIATION, platform, new NativeAdapter$requestNewAd$1$1$1(loader, (String) this.key, request, editor));
                return Unit.INSTANCE;
            case 1:
                NativeBannerCallback callback = (NativeBannerCallback) this.extra;
                NativeAdLoader loader2 = (NativeAdLoader) this.receiver;
                NativeBannerRef bannerRef = (NativeBannerRef) this.value;
                TapsellNativeBanner tapsellNativeBanner = TapsellNativeBannerManager.getNativeBannerObjectForTapsellPlus(loader2.context, bannerRef.zoneId, bannerRef.adId);
                // The null check picks exactly one of the two tasks: the ready task when a banner
                // was found, the callback task with argument 0 when it was not.
                if (tapsellNativeBanner != null) {
                    MainThread.execute(new NativeBannerReadyTask(loader2, bannerRef, (String) this.key, callback, tapsellNativeBanner));
                }
                if (tapsellNativeBanner == null) {
                    MainThread.execute(new NativeBannerCallbackTask(callback, 0));
                }
                return Unit.INSTANCE;
            case 2:
                // Key is the unique work name, and the policy is the field a of the config, cast
                // to ExistingPeriodicWorkPolicy.
                WorkManager.getInstance(((SettingsReader) this.receiver).context).enqueueUniquePeriodicWork((String) this.key, (ExistingPeriodicWorkPolicy) ((PeriodicTaskConfig) this.value).a, ((PeriodicWorkRequest.Builder) this.extra).build());
                return Unit.INSTANCE;
            case 3:
                WorkManager workManager = WorkManager.getInstance(((SettingsReader) this.receiver).context);
                ExistingWorkPolicy policy = ((WorkPolicyProvider) this.value).getExistingWorkPolicy();
                // A null policy falls back to KEEP, which leaves existing pending work under the
                // same unique name in place and drops this request.
                workManager.beginUniqueWork((String) this.key, policy == null ? ExistingWorkPolicy.KEEP : policy, ((OneTimeWorkRequest.Builder) this.extra).build()).enqueue();
                return Unit.INSTANCE;
            case 4:
                AdShowHost host = (AdShowHost) this.receiver;
                ShowQueue queue = ((AdShowHostImpl) host).getShowQueue();
                String str = (String) this.key;
                ShowRequest showRequest = (ShowRequest) this.value;
                Activity activity = (Activity) this.extra;
                ShowResultHandler resultHandler = new ShowResultHandler(host, str, 0);
                // The task is queued under the zone id, so shows are grouped per zone by
                // ShowQueue.
                queue.runForZone(str, new ZoneShowTask(queue, showRequest, str, activity, resultHandler));
                return Unit.INSTANCE;
            case 5:
                AdShowHost host2 = (AdShowHost) this.receiver;
                ShowQueue queue2 = ((AdShowHostImpl) host2).getShowQueue();
                String str2 = (String) this.key;
                ShowListener showListener = (ShowListener) this.value;
                Activity activity2 = (Activity) this.extra;
                ShowCompletionHandler completionHandler = new ShowCompletionHandler(host2, str2, 1);
                // Same queuing as case 4, but carrying a listener instead of a request and built
                // with task variant 2 and a completion handler.
                queue2.runForZone(str2, new ZoneShowTask(queue2, str2, showListener, activity2, completionHandler, 2));
                return Unit.INSTANCE;
            case 6:
                BannerAdCache bannerCache = (BannerAdCache) this.receiver;
                String str3 = (String) this.key;
                // The view is stored before onLoaded runs, so the banner is already in the map
                // when the listener is told the zone loaded.
                bannerCache.banners.put(str3, (TapsellBannerView) this.value);
                ((AdRequestListenerImpl) ((AdRequestListener) this.extra)).onLoaded(str3);
                // getOrCreate adds a state entry for a zone that has none yet, then marks it
                // loaded.
                KeyedStates.getOrCreate(str3, bannerCache.loadStates).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                String str4 = (String) this.key;
                WaterfallCallback waterfallCallback = (WaterfallCallback) this.extra;
                WaterfallRepository repository = (WaterfallRepository) this.receiver;
                // The cache is keyed by zone id; value holds the request id, used only for logging
                // and the refresh task.
                Waterfall waterfall = (Waterfall) repository.cache.get(str4);
                if (waterfall != null) {
                    waterfallCallback.onWaterfallReady(waterfall);
                }
                // On a miss, task 13 is parked in the zone's CallbackQueue, created on the first
                // miss, so repeated misses for one zone append to the same queue.
                if (waterfall == null) {
                    Logger.Companion.warn("Mediator", "Waterfall", "No waterfall was available in cache for requested zone id", new kotlin.Pair("zoneId", str4), new kotlin.Pair("requestId", (String) this.value));
                    LinkedHashMap linkedHashMap = repository.pendingCallbacks;
                    CallbackQueue callbackQueue = (CallbackQueue) linkedHashMap.get(str4);
                    if (callbackQueue == null) {
                        callbackQueue = new CallbackQueue();
                        linkedHashMap.put(str4, callbackQueue);
                    }
                    callbackQueue.add(new RepositoryTask(repository, 13, str4, waterfallCallback));
                }
                // Runs on a hit and on a miss alike: task 14 with the zone and request id is
                // always submitted to the repository's executor queue.
                repository.executor.queue.submit(new RepositoryTask(repository, 14, str4, (String) this.value));
                return Unit.INSTANCE;
            case 8:
                String str5 = (String) this.key;
                String str6 = (String) this.extra;
                AdRequestListener requestListener = (AdRequestListener) this.value;
                ((AdRequestListenerImpl) requestListener).onResult(str5, str6 == null ? "" : str6);
                return Unit.INSTANCE;
            default:
                // Receiver is the Activity, key the show listener and extra the provider; the zone
                // and ad ids come from the ad reference.
                FullScreenAdRef adRef = (FullScreenAdRef) this.value;
                Tapsell.showAd((Activity) this.receiver, adRef.zoneId, adRef.adId, new TapsellShowOptions(), new FullScreenAdProvider$showAd$1$1$1((AdShowListener) this.key, (FullScreenAdProvider) this.extra));
                return Unit.INSTANCE;
        }
    }
}
