/*
 * Bundles many unrelated deferred actions into one Function0, where invoke switches on caseIndex
 * and casts target to the type that case needs. Some cases only cause side effects and return
 * Unit.INSTANCE. Others build and return a value, such as a SQLite helper, a BigInteger, a JSON
 * adapter or a system service. The setup cases (10 and 18) create further DispatchLambda2
 * instances with other indices and subscribe them to change feeds or lifecycle events. That way
 * one run wires up later refreshes (11, 14, 20, 22). The creator must pair each index with a
 * target of the matching type, or the cast in that case throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;
import ir.tapsell.mediation.MediatorInitializer;
import ir.tapsell.mediation.proxy.ProxyData;
import ir.tapsell.mediation.report.ReportManager;
import ir.tapsell.mediation.sentry.SentryInitializer;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

import java.io.File;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred action whose behaviour is selected by {@code caseIndex} and applied to {@code target}.
 */
public final class DispatchLambda2 extends LambdaBase implements Function0 {
    /**
     * Indices 0 to 28 pick a case. Any other value falls to the default branch, which treats
     * target as an AdRequestHandler.
     */
    public final int caseIndex;
    /**
     * This is the single object the chosen case works on. Its runtime type depends on caseIndex.
     */
    public final Object target;

    public DispatchLambda2(Object obj, int i) {
        super(0);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // activeFiles is changed here only while holding DataStoreFiles.activeFilesLock,
                // the lock the claim in DataStoreInitializer holds.
                synchronized (DataStoreFiles.activeFilesLock) {
                    DataStoreFiles.activeFiles.remove(((File) this.target).getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 1:
                OpenHelperConfig this$0 = (OpenHelperConfig) this.target;
                String str = this$0.name;
                // The name is rebased only when it is non-null and useNoBackupDirectory is set.
                // For example, "app.db" becomes an absolute path inside getNoBackupFilesDir().
                // Otherwise the name is passed through unchanged, null included.
                if (!(str == null || !this$0.useNoBackupDirectory)) {
                    File noBackupFilesDir = this$0.context.getNoBackupFilesDir();
                    // This throws a NullPointerException if the context returned no no-backup
                    // directory.
                    noBackupFilesDir.getClass();
                    str = new File(noBackupFilesDir, str).getAbsolutePath().toString();
                }
                SQLiteOpenHelper helper = new DatabaseOpenHelper(this$0.context, str, new IndexedHolder(19), this$0.callback, this$0.allowDataLossOnRecovery);
                // Write-ahead logging is set after construction and before the helper is handed
                // back, so callers get it already configured.
                helper.setWriteAheadLoggingEnabled(this$0.writeAheadLoggingEnabled);
                return helper;
            case 2:
                ValueNotifier this$02 = (ValueNotifier) this.target;
                Object obj = this$02.pendingValue;
                // A null pendingValue means nothing is waiting, so the owner's listener is called
                // only with a real value.
                if (obj != null) {
                    this$02.owner.listener.invoke(obj);
                }
                return Unit.INSTANCE;
            case 3:
                // The target here is a SwitchLambda that supplies the file. It runs now, not when
                // this lambda is created.
                File file = (File) ((SwitchLambda) this.target).invoke();
                String fileName = file.getName();
                fileName.getClass();
                // A file named "settings.preferences_pb" passes and its absolute file is returned.
                // Any other suffix goes to Check.fail, and the null below is returned only if that
                // call comes back.
                if (StringUtils.substringAfterLast(fileName, '.', "").equals("preferences_pb")) {
                    return file.getAbsoluteFile();
                }
                Check.fail(file, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb");
                return null;
            case 4:
                PurchaseRequest this$03 = (PurchaseRequest) this.target;
                PaymentActivity activity = ((PurchaseFlowHolder) this$03.flowHolder).activity;
                // This case never sends a request. It builds a failure callback for the holder's
                // activity and calls it at once with an IllegalStateException.
                Function1 onFailure = new PurchaseFlowHolder(activity, 3);
                onFailure.invoke(new IllegalStateException("Couldn't receive buy intent from Bazaar"));
                return Unit.INSTANCE;
            case 5:
                BazaarBillingClient this$04 = (BazaarBillingClient) this.target;
                Intent baseIntent = this$04.createBaseIntent();
                // This reuses the client's base intent and only swaps in the trial-subscription
                // action before sending.
                baseIntent.setAction("com.farsitel.bazaar.checkTrialSubscription");
                this$04.sendIntent(baseIntent);
                return Unit.INSTANCE;
            case 6:
                SharedStatement statement = (SharedStatement) this.target;
                return SharedStatement._access$createNewStatement(statement);
            case 7:
                TripleWord parts = (TripleWord) this.target;
                BigInteger valueOf = BigInteger.valueOf((long) parts.high);
                BigInteger shiftLeft = valueOf.shiftLeft(32);
                // The three 32-bit words are joined as high·2^64 + middle·2^32 + low. For example,
                // high=1, middle=0, low=5 gives 1<<32, then 1<<64, then 2^64+5.
                return shiftLeft.or(BigInteger.valueOf((long) parts.middle)).shiftLeft(32).or(BigInteger.valueOf((long) parts.low));
            case 8:
                LogEntry logEntry = Logger.instance.entry();
                logEntry.message = "Adapter registration completed";
                logEntry.tags(new LogTag[]{new LogTag("Mediator"), new LogTag("Adapter")});
                // The registry's keys are logged as the list of adapters. Setting reportable
                // before publish marks this entry for reporting.
                logEntry.data(((AdapterRegistry) this.target).adapters.keySet(), "Available Adapters");
                logEntry.reportable = true;
                logEntry.publish();
                return Unit.INSTANCE;
            case 9:
                Logger.instance.log("Initialization", "Tapsell initialization completed");
                // initSignal is completed right after the log line, which releases whatever waits
                // on Tapsell initialization.
                CoreLifecycle.shared.initSignal.complete();
                Unit unit = Unit.INSTANCE;
                return unit;
            case 10:
                SentryInitializer sentryInitializer = (SentryInitializer) this.target;
                NetworkCourier networkCourier = sentryInitializer.getNetworkCourier();
                // The config's "sentryBaseUrl" names the reporter's address; this one is the default.
                String sentryBaseUrl = sentryInitializer.getSentryLogHandler().configHolder.store.getString("sentryBaseUrl", "https://example.com");
                // The Sentry API client is rebuilt against the configured base URL each time this
                // case runs, using the courier's existing HTTP client.
                networkCourier.sentryApi = (SentryApi) networkCourier.apiFactory.create(sentryBaseUrl, SentryApi.class, networkCourier.client);
                SentryLogHandler sentryLogHandler = sentryInitializer.getSentryLogHandler();
                sentryLogHandler.refresh();
                ((ChangeFeed) sentryLogHandler.configHolder.store.changes).subscribe(new DispatchLambda2(sentryLogHandler, 11));
                TimeProvider schedulingController = sentryInitializer.getSchedulingController();
                schedulingController.refresh();
                ((ChangeFeed) schedulingController.configHolder.store.changes).subscribe(new DispatchLambda2(schedulingController, 14));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 11:
                ((SentryLogHandler) this.target).refresh();
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 12:
                return ValueFactory.create((ValueFactory) this.target);
            case 13:
                ((BannerContainer) this.target).removeAllViews();
                return Unit.INSTANCE;
            case 14:
                ((TimeProvider) this.target).refresh();
                return Unit.INSTANCE;
            case 15:
                ((TapsellBannerView) this.target).destroy();
                return Unit.INSTANCE;
            case 16:
                UserIdWatcher watcher = (UserIdWatcher) this.target;
                UserIdManager watchedManager = watcher.userIdManager;
                String storedUserId = (String) watchedManager.preferences.userId.get();
                // Both sides map an empty string to null, so an absent id and "" count as equal.
                // For example, stored "" and configured "abc" become null vs "abc", and a one-time
                // fetch is scheduled.
                String currentUserId = storedUserId.length() <= 0 ? null : storedUserId;
                String configuredUserId = watchedManager.settings.getString("userId", "");
                if (!Equality.areEqual(currentUserId, configuredUserId.length() > 0 ? configuredUserId : null)) {
                    SettingsReader.scheduleOneTime(watcher.taskScheduler, TapsellTaskType.userIdFetchOneTimeTask, null, null, null, 14);
                }
                return Unit.INSTANCE;
            case 17:
                UserIdReporter reporter = (UserIdReporter) this.target;
                UserIdManager reportedManager = reporter.userIdManager;
                String storedUserId2 = (String) reportedManager.preferences.userId.get();
                // Same comparison and task as case 16.
                String currentUserId2 = storedUserId2.length() <= 0 ? null : storedUserId2;
                String configuredUserId2 = reportedManager.settings.getString("userId", "");
                if (!Equality.areEqual(currentUserId2, configuredUserId2.length() > 0 ? configuredUserId2 : null)) {
                    SettingsReader.scheduleOneTime(reporter.taskScheduler, TapsellTaskType.userIdFetchOneTimeTask, null, null, null, 14);
                }
                return Unit.INSTANCE;
            case 18:
                MediatorInitializer mediatorInitializer = (MediatorInitializer) this.target;
                ProxyManager proxyManager = (ProxyManager) mediatorInitializer.getProxyManager().get();
                SettingsStore settingsStore = proxyManager.settings;
                settingsStore.getClass();
                // The case-20 subscription is set up before the enabled check, so later settings
                // updates rebuild the proxy list even if no selector is installed now.
                settingsStore.getUpdates().subscribe(new DispatchLambda2(proxyManager, 20));
                SettingsStore settingsStore2 = proxyManager.settings;
                settingsStore2.getClass();
                // The selector is replaced only when proxies are enabled and the list is
                // non-empty. The previous default is saved in defaultSelector before
                // ProxySelector.setDefault swaps in proxyManager.
                if (settingsStore2.getBoolean("proxyEnabled", false) && (!proxyManager.proxies.isEmpty())) {
                    try {
                        ProxySelector proxySelector = proxyManager.defaultSelector = ProxySelector.getDefault();
                        Logger.instance.logWithData("Proxy", "Setting proxy selector.", new KeyValue[]{new KeyValue("HasDefault", Boolean.valueOf(proxySelector != null)), new KeyValue("Proxies", proxyManager.proxies.toString())});
                        ProxySelector.setDefault(proxyManager);
                    } catch (Exception e) {
                        // The error is logged and not rethrown, so the rest of the mediator setup
                        // below still runs.
                        Logger.instance.logError("Proxy", "Error trying to set default proxy selector", e);
                    }
                }
                SentryDataProvider sentryDataProvider = (SentryDataProvider) mediatorInitializer.getSentryDataProvider().get();
                ProviderRegistry registry = sentryDataProvider.sentryContext.registry;
                registry.getClass();
                registry.providers.add(sentryDataProvider);
                AdNetworkConfigProvider configProvider = (AdNetworkConfigProvider) mediatorInitializer.getAdNetworkConfigProvider().get();
                // Configs already held are applied at once. The case-22 observer then requests
                // fresh configs when the lifecycle reports ready.
                if (!configProvider.configs.isEmpty()) {
                    configProvider.applyConfigs(configProvider.configs);
                }
                configProvider.lifecycle.readyEvent.observe(new DispatchLambda2(configProvider, 22));
                WaterfallProvider waterfallProvider = (WaterfallProvider) mediatorInitializer.getWaterfallProvider().get();
                CoreLifecycle waterfallLifecycle = waterfallProvider.lifecycle;
                waterfallLifecycle.getClass();
                waterfallLifecycle.readyEvent.observe(new TaskLambda(waterfallProvider, 7));
                AdStateHolder adStateHolder = (AdStateHolder) mediatorInitializer.getAdStateHolder().get();
                Flows.collect(adStateHolder.core.events.stateChanges, new AdStateCollector(adStateHolder));
                ReportManager reportManager = (ReportManager) mediatorInitializer.getReportManager().get();
                ReportQueue reportQueue = reportManager.queue;
                AdEventHub eventHub = reportManager.eventHub;
                SettingsStore reportSettings = reportManager.config;
                reportSettings.getClass();
                // If not configured, the report flush interval defaults to 15 minutes and the bulk
                // count below defaults to 10. Both are set on the queue before its collectors
                // start.
                TimeSpan reportInterval = reportSettings.getTimeSpan("mediationReportInterval", TaskUtil.minutes(15L));
                reportQueue.getClass();
                reportQueue.flushTrigger = new IntervalTrigger(reportInterval);
                Flows.collect(reportQueue, new ReportCollector(reportManager, 0));
                ReportQueue bulkQueue = reportManager.queue;
                SettingsStore reportSettings2 = reportManager.config;
                reportSettings2.getClass();
                bulkQueue.bulkCount = reportSettings2.getInt(10, "mediationReportBulkCount");
                Flows.collect(bulkQueue, new ReportCollector(reportManager, 1));
                Flows.collect(eventHub.flows.primaryEvents, new ReportCollector(reportManager, 2));
                Flows.collect(eventHub.flows.secondaryEvents, new ReportCollector(reportManager, 3));
                // The report-poster task is scheduled here only if reports are already waiting.
                if (!reportManager.reports.isEmpty()) {
                    SettingsReader.scheduleOneTime(reportManager.scheduler, TapsellTaskType.reportPosterTask, null, null, null, 14);
                }
                ((MediatorLifecycle) mediatorInitializer.getMediatorLifecycle().get()).events.observe(new MediatorReadyAction(mediatorInitializer));
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 19:
                Object connectivityService = ((DeviceServices) this.target).context.getSystemService("connectivity");
                // This returns null instead of throwing when the service is missing or not a
                // ConnectivityManager.
                return connectivityService instanceof ConnectivityManager ? (ConnectivityManager) connectivityService : null;
            case 20:
                ProxyManager this$05 = (ProxyManager) this.target;
                SettingsStore settingsSource = this$05.settings;
                // The settings are parsed twice: once to keep the raw ProxyData, and once to build
                // the Proxy list.
                this$05.proxyData = ProxyParser.parseProxies(settingsSource);
                Iterable<ProxyData> proxyList = ProxyParser.parseProxies(settingsSource);
                ArrayList proxies = new ArrayList(CollectionUtils.sizeOrDefault(proxyList));
                for (ProxyData proxyData : proxyList) {
                    // Each entry becomes an HTTP proxy with an unresolved address, so no DNS
                    // lookup happens while the list is rebuilt.
                    proxies.add(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxyData.host, proxyData.port)));
                }
                this$05.proxies = proxies;
                // The state is rebuilt only after proxies is replaced, so it is built from the new
                // list.
                this$05.state = this$05.buildState();
                return Unit.INSTANCE;
            case 21:
                // This returns the serializer's adapter for Map<String, Long>.
                return ((PrefsEditor) this.target).serializer.adapter(TypeUtils.parameterized(Map.class, String.class, Long.class));
            case 22:
                AdNetworkConfigProvider adNetworkConfigProvider = (AdNetworkConfigProvider) this.target;
                // The config request is scheduled only when isDisabled() returns false.
                if (!ir.tapsell.sdk.y0.a(adNetworkConfigProvider.context).isDisabled()) {
                    SettingsReader scheduler = adNetworkConfigProvider.taskScheduler;
                    scheduler.getClass();
                    SettingsReader.scheduleOneTime(scheduler, TapsellTaskType.adNetworksConfigRequestTask, null, null, null, 14);
                }
                return Unit.INSTANCE;
            case 23:
                UserIdManager userIdManager = (UserIdManager) this.target;
                SettingsStore updateSettings = userIdManager.settings;
                updateSettings.getClass();
                // Updates are on unless the setting says otherwise, and the periodic fetch runs
                // daily by default. When updates are turned off, the existing
                // "tapsell_user_id_fetch_task" is cancelled.
                if (updateSettings.getBoolean("userIdUpdateEnabled", true)) {
                    updateSettings.getClass();
                    TimeSpan updateInterval = updateSettings.getTimeSpan("userIdUpdateInterval", TaskUtil.days(1L));
                    SettingsReader.schedulePeriodic(userIdManager.taskScheduler, new IntervalOptions(updateInterval, 2));
                } else {
                    userIdManager.taskScheduler.cancel("tapsell_user_id_fetch_task");
                }
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 24:
                AdCallbackDispatcher this$06 = (AdCallbackDispatcher) this.target;
                // The listener callback is posted to the main thread, not run on the calling
                // thread.
                MainThread.post(new ListenerTask(this$06.listener, this$06.adId, 8));
                return Unit.INSTANCE;
            case 25:
                TimeoutTracker tracker = (TimeoutTracker) this.target;
                ArrayList pending = (ArrayList) tracker.pending;
                int pendingCount = pending.size();
                // Each pending id is added to timedOut and reported as failed with "Tapsell
                // timeout". The pending list itself is left unchanged here.
                for (int index = 0; index < pendingCount; index++) {
                    String timedOutId = (String) pending.get(index);
                    ((ArrayList) tracker.timedOut).add(timedOutId);
                    tracker.reportFailure(timedOutId, "Tapsell timeout");
                }
                return Unit.INSTANCE;
            case 26:
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                // The failure is posted to the main thread with a fixed inactive-app message.
                MainThread.post(new RequestFailureTask(providerHolder, "Failed to request ad. App is inactive.", 0));
                return Unit.INSTANCE;
            case 27:
                ((ViewGroup) this.target).removeAllViews();
                return Unit.INSTANCE;
            case 28:
                Object phoneService = ((DeviceServices) this.target).context.getApplicationContext().getSystemService("phone");
                // The phone service is looked up through the application context, and null is
                // returned when it is not a TelephonyManager.
                return phoneService instanceof TelephonyManager ? (TelephonyManager) phoneService : null;
            default:
                ((AdRequestHandler) this.target).onError("Internal Error: No ad was found with the provided id.");
                return Unit.INSTANCE;
        }
    }
}
