/*
 * One Function0 whose kind code selects one of eighteen unrelated actions on target, which each
 * case casts to its own type. The cases cover image and drawable refreshes, clock setup and NTP
 * sync, ad page layout, billboard close and console logging, session and core start-up wiring, and
 * two error callbacks. The clock cases chain: kind 5 schedules a kind 13 lambda on the
 * ClockController it reads, and the default case builds the ClockContainer type that kind 5 reads
 * from the clock. Most cases return Unit; kinds 1 and 4 and the default return built values, and
 * kinds 5 and 13 return null after a stopped-state error call returns.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.webkit.ConsoleMessage;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.tasks.Task;

import ir.tapsell.mediation.clock.ClockConfig$ClockConfigModel;
import ir.tapsell.mediation.clock.ClockInitializer;
import ir.tapsell.mediation.clock.ClockService;
import ir.tapsell.mediation.clock.internal.ntp.NTPSyncException;
import ir.tapsell.mediation.clock.internal.ntp.NtpClient;
import ir.tapsell.mediation.core.CoreInitializer;
import ir.tapsell.mediation.session.SessionInitializer;
import ir.tapsell.sdk.TapsellSettings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import androidx.constraintlayout.widget.ConstraintSet;
import ir.tapsell.mediation.clock.internal.ntp.NtpResult;
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * kind selects the branch that invoke runs, and target must have the type that branch casts
     * to, or invoke throws ClassCastException.
     */
    public TaskLambda(Object object, int i) {
        super(0);
        this.kind = i;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;

        switch (i) {
            case 0:
                Checks2.refreshImage((ImageView) this.target);
                return Unit.INSTANCE;
            case 1: {
                // Uses only the builder's context, creating a new LoaderComponent on every call.
                Context context = ((ImageLoaderBuilder) this.target).context;
                return new LoaderComponent(context);
            }
            case 2:
                ((LoadingDrawable) this.target).invalidateSelf();
                return Unit.INSTANCE;
            case 3:
                ((FrameDrawable) this.target).invalidateSelf();
                return Unit.INSTANCE;
            case 4:
                return InstallerResolver.collectInfo(((ConsentHandler) this.target).installerResolver);
            case 5: {
                ClockInitializer clockInitializer = (ClockInitializer) this.target;
                ClockService clock = clockInitializer.getClock();
                ClockController controller = ((ClockContainer) clock.container.getValue()).controller;
                AtomicReference stateRef = controller.state;
                // A STOPPED controller makes this case call Asserts.stateError; null is returned
                // only if that call returns.
                ClockStatus currentStatus = (ClockStatus) stateRef.get();
                if (currentStatus == ClockStatus.STOPPED) {
                    Asserts.stateError("Service already shutdown");
                    return null;
                }

                // The state is read again; unless a sync is already running, a kind 13 lambda on
                // this controller is scheduled after delaySpan(1).
                ClockStatus latestStatus = (ClockStatus) stateRef.get();
                if (latestStatus != ClockStatus.SYNCING) {
                    TimeSpan delay = TaskUtil.delaySpan(1L);
                    TaskLambda syncLambda = new TaskLambda(controller, 13);
                    Scheduler.shared.schedule(delay, syncLambda);
                }

                ObjectTriple trustedTimeDeps = clock.trustedTimeDeps;
                AvailabilityHelper availabilityHelper = ServicesAvailability.instance;
                Context context2 = (Context) trustedTimeDeps.second;
                // A non-zero availability status means Play services is unusable, so trusted-time
                // setup is skipped with a warning carrying the error text.
                int status = availabilityHelper.checkAvailable(context2, AvailabilityHelper.MIN_VERSION);
                if (status != 0) {
                    Logger logger = Logger.shared;
                    logger.warn("Clock", "trusted-time client initialization skipped because gms is not available.", new KeyValue("info", GooglePlayServicesUtilLight.getErrorString(status)));
                    return Unit.INSTANCE;
                }

                int apkVersion = AvailabilityHelper.getApkVersion(context2);
                // Past the availability check the status is 0, so the info field below logs the
                // text for status 0, next to the installed version that fell under the fixed
                // minimum.
                if (apkVersion < 242335031) {
                    Logger logger2 = Logger.shared;
                    Integer versionValue = apkVersion;
                    KeyValue versionField = new KeyValue("version", versionValue);
                    logger2.warn("Clock", "trusted-time client initialization skipped because gms out-dated!", versionField, new KeyValue("info", GooglePlayServicesUtilLight.getErrorString(status)));
                    return Unit.INSTANCE;
                }

                TimeApiClient timeClient = new TimeApiClient(context2);
                Context applicationContext = context2.getApplicationContext();
                Task cachedTask;
                // The client's lock guards the lazy connect task: the first caller creates it and
                // later callers reuse cachedTask. Here the client is new, so the task is built on
                // this call.
                synchronized (timeClient.lock) {
                    if (timeClient.cachedTask == null) {
                        timeClient.cachedTask = timeClient.connector.connect(timeClient.getApplicationContext())
                                .continueWithTask(ClockSource.INSTANCE, new TaskContinuation(0));
                    }
                    cachedTask = timeClient.cachedTask;
                }

                // On success the trusted-time deps go to an ActionLambda of kind 8; failures go to
                // FailureLogger.
                Task continueWithTask = cachedTask.continueWithTask(ClockSource.INSTANCE, new TimeClientContinuation(applicationContext));
                ActionLambda successAction = new ActionLambda(trustedTimeDeps, 8);
                continueWithTask.addOnSuccessListener(new SuccessAdapter(successAction)).addOnFailureListener(new FailureLogger());
                return Unit.INSTANCE;
            }
            case 6: {
                PageHostView pageHost = (PageHostView) this.target;
                ConstraintSet constraintSet = pageHost.constraints;
                // Nothing happens unless the host has constraints and a current page.
                if (constraintSet != null) {
                    AdPage page = pageHost.currentPage();
                    if (page != null) {
                        page.layoutHelper.applyConstraints(constraintSet, page.layoutTarget);
                        PageCallbacks pageCallbacks = page.callbacks;
                        ElementGroup pageGroup = page.group;
                        ConstraintSet callbackConstraints = pageCallbacks.constraints;
                        // The callbacks' own constraints go to the group's elements only when both
                        // are present.
                        if (callbackConstraints != null && pageGroup != null) {
                            ArrayList list = pageGroup.elements;
                            pageCallbacks.layoutHelper.applyConstraints(callbackConstraints, list);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                WaterfallLoader waterfallLoader = (WaterfallLoader) this.target;
                // Non-short-circuit |, so both conditions are always evaluated; scheduling happens
                // only when settings are enabled and no request is pending.
                if (TapsellSettings.from(waterfallLoader.source).isDisabled() | (!waterfallLoader.pendingRequests.isEmpty())) {
                    return Unit.INSTANCE;
                }

                SettingsReader.schedule(waterfallLoader.taskScheduler, TapsellTaskType.defaultWaterfallRequestTask, null, null, null, 14);
                return Unit.INSTANCE;
            }
            case 8: {
                BillboardViewLayer billboardViewLayer = (BillboardViewLayer) this.target;
                billboardViewLayer.stateNotifier.onClosed(billboardViewLayer.placementId);
                return Unit.INSTANCE;
            }
            case 9: {
                Logger.shared.logTagged("Billboard", "Javascript", "Webview was closed successfully.");
                // Reaches the billboard layer through the interface's bridge and reports its
                // placement as closed, as kind 8 does directly.
                BillboardViewLayer billboardViewLayer2 = (BillboardViewLayer) ((BillboardJsInterface) this.target).bridge.layer;
                billboardViewLayer2.stateNotifier.onClosed(billboardViewLayer2.placementId);
                return Unit.INSTANCE;
            }
            case 10: {
                Logger logger3 = Logger.shared;
                ConsoleMessage consoleMessage = (ConsoleMessage) this.target;
                String message = consoleMessage.message();
                LogTag[] tags = new LogTag[]{new LogTag("Billboard"), new LogTag("Javascript")};
                // The tag set keeps insertion order: Billboard, then Javascript.
                LinkedHashSet linkedHashSet = new LinkedHashSet(MapCapacity.forSize(2));
                for (int i2 = 0; i2 < 2; i2++) {
                    linkedHashSet.add(tags[i2]);
                }

                ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
                // A null level gives index -1. Indexes 1 to 5 map to TRACE, INFO, WARN, ERROR and
                // DEBUG, and anything else falls back to WARN.
                int levelIndex = messageLevel == null ? -1 : MessageLevelMappings.$SwitchMap$android$webkit$ConsoleMessage$MessageLevel[messageLevel.ordinal()];
                LogLevel logLevel = levelIndex == 1 ? LogLevel.TRACE : levelIndex == 2 ? LogLevel.INFO : levelIndex == 3 ? LogLevel.WARN : levelIndex == 4 ? LogLevel.ERROR : levelIndex == 5 ? LogLevel.DEBUG : LogLevel.WARN;
                // The console message's source id and line number are attached as structured
                // fields.
                Map fields = Maps.of(new KeyValue("SourceId", consoleMessage.sourceId()), new KeyValue("LineNumber", consoleMessage.lineNumber()));
                new LogEntry(logger3, message, linkedHashSet, logLevel, null, null, fields, 24).submit();
                return Unit.INSTANCE;
            }
            case 11: {
                ViewPlayer viewPlayer = (ViewPlayer) this.target;
                PlayerSurfaceView surfaceView = (PlayerSurfaceView) viewPlayer.playerView;
                // 8 is View.GONE; playerView is read and null-checked again before invalidate.
                if (surfaceView != null) {
                    surfaceView.setVisibility(8);
                }

                PlayerSurfaceView surfaceView2 = (PlayerSurfaceView) viewPlayer.playerView;
                if (surfaceView2 != null) {
                    surfaceView2.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                SessionInitializer sessionInitializer = (SessionInitializer) this.target;

                AppStateTracker appState = sessionInitializer.getAppState();
                // Foreground and background events each drive their own AppStateLambda, kinds 0
                // and 1.
                Validator.subscribe(appState.lifecycle.foreground, new AppStateLambda(appState, 0));
                Validator.subscribe(appState.lifecycle.background, new AppStateLambda(appState, 1));

                SessionFlowHolder sessionProvider = sessionInitializer.getSessionProvider();
                // Once the app is inactive, the session-end detector checks whether it stays so.
                Validator.subscribe(appState.lifecycle.background, new SessionLambda(sessionProvider, 0));
                // Stage additions and subscriptions on pendingActions are interleaved: PRIMARY is
                // added before the kind 5 subscriber and SECONDARY before the kind 0 one.
                // Reordering changes which stages exist when each subscriber is added.
                sessionProvider.pendingActions.stages.add(new FilterStage(EventFilters.PRIMARY));
                Validator.subscribe(sessionProvider.pendingActions, new SessionLambda(sessionProvider, 5));
                sessionProvider.pendingActions.stages.add(new FilterStage(EventFilters.SECONDARY));
                Validator.subscribe(sessionProvider.pendingActions, new SessionLambda(sessionProvider, 0));

                SessionStores sessionStore = sessionProvider.sessionStore;
                // Primary consent is bound to session lambdas 1 and 2, and secondary consent to 3
                // and 4.
                ConsentListener.bind(sessionStore.primary, new SessionLambda(sessionProvider, 1), new SessionLambda(sessionProvider, 2));
                ConsentListener.bind(sessionStore.secondary, new SessionLambda(sessionProvider, 3), new SessionLambda(sessionProvider, 4));

                SentryDataProvider sentryDataProvider = sessionInitializer.getSentryDataProvider();
                SentryHub sentryHub = sentryDataProvider.hub;
                ProviderRegistry registry = sentryHub.providers;
                // Registering the data provider in the hub's provider entries is the last start-up
                // step.
                registry.entries.add(sentryDataProvider);
                return Unit.INSTANCE;
            }
            case 13: {
                ClockController clockController = (ClockController) this.target;
                AtomicReference stateRef2 = clockController.state;
                long maxResponseTime = clockController.maxResponseTime;
                AtomicLong lastSyncAt = clockController.lastSyncAt;
                // As in kind 5, a STOPPED controller ends in Asserts.stateError, with a null
                // result if that call returns.
                if (stateRef2.get() == ClockStatus.STOPPED) {
                    Asserts.stateError("Service already shutdown");
                    return null;
                }

                // Servers are tried in list order until one succeeds.
                for (String server : (List<String>) clockController.servers) {
                    ClockStatus syncing = ClockStatus.SYNCING;
                    // getAndSet lets only one caller sync at a time. If the state was already
                    // SYNCING this server is skipped, so during a concurrent run every iteration
                    // does nothing and Unit is returned.
                    if (stateRef2.getAndSet(syncing) != syncing) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Logger logger4 = Logger.shared;
                        logger4.debug("Clock", "Start time synchronization: ".concat(server));
                        try {
                            NtpResult result = clockController.ntpClient.request(server, clockController.requestTimeout);
                            // The estimated current time is the time elapsed since the reply plus
                            // ntpTime + offset; e.g. reply at 1000, now 1500, ntpTime + offset =
                            // -600 gives -100, which is rejected.
                            if (SystemClock.elapsedRealtime() - result.receivedAt + (result.ntpTime + result.offset) < 0L) {
                                throw new NTPSyncException("Invalid time " + (SystemClock.elapsedRealtime() - result.receivedAt + (result.ntpTime + result.offset)) + " received from " + server);
                            }
                            // Latency spans from before the request to after the time check; above
                            // maxResponseTime the result is thrown away.
                            long responseTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                            if (responseTime > maxResponseTime) {
                                throw new NTPSyncException("Ignoring response from " + server + " because the network latency (" + responseTime + " ms) is longer than the required value (" + maxResponseTime + " ms");
                            }

                            // Only a reply that passed both checks updates the time source.
                            clockController.timeSource.update(result);
                            logger4.debug("Clock", "Time was synchronized successfully", new KeyValue("responseTime", String.valueOf(responseTime)));
                        } catch (Throwable th) {
                            try {
                                MainThread.post(new SwitchLambda(th, 28, server));
                            } finally {
                                stateRef2.set(ClockStatus.IDLE);
                                lastSyncAt.set(SystemClock.elapsedRealtime());
                            }
                            continue;
                        }
                        // After a success the state returns to IDLE and lastSyncAt records when
                        // the sync finished.
                        stateRef2.set(ClockStatus.IDLE);
                        lastSyncAt.set(SystemClock.elapsedRealtime());
                        // one successful server is enough
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 14:
                ((AdRequestHandler) this.target).onError("Internal Error: No ad was found with the provided id.");
                return Unit.INSTANCE;
            case 15:
                ((MediationCallback) this.target).onFailure("Tapsell timeout");
                return Unit.INSTANCE;
            case 16: {
                CoreInitializer coreInitializer = (CoreInitializer) this.target;
                LogHandler logHandler = coreInitializer.getLogHandler();
                Logger logger5 = Logger.shared;
                // The handler is added while holding the logger's monitor.
                synchronized (logger5) {
                    logger5.handlers.add(logHandler);
                }

                WorkerManagerInitChecker workerManagerInitChecker = coreInitializer.getWorkerManagerInitChecker();
                // The worker-manager check runs on the checker's own executor, not inline.
                MainThread.postOn(WorkerManagerInitChecker.executor, new CheckerLambda(workerManagerInitChecker, 1));

                coreInitializer.getGoogleServicesHelper().initialize();

                InstallSource installSource = AppMetadata.source;
                InstallerResolver installerResolver = coreInitializer.getApplicationInfoHelper();
                String packageName = installerResolver.context.getPackageName();
                String installer = installerResolver.findInstaller(packageName);
                // When no installer is found, an empty string is stored.
                AppMetadata.installer = installer == null ? "" : installer;

                UserIdProvider userIdProvider = coreInitializer.getUserIdProvider();
                RemoteConfig userIdConfig = userIdProvider.config;
                IdHolder idHolder = userIdProvider.idHolder;
                CacheStore cacheStore = idHolder.store;
                String storedId = (String) cacheStore.get();
                // An empty stored id is treated like no id and triggers a one-time fetch; a
                // non-empty id is written back and listeners are notified.
                if (storedId.length() <= 0) {
                    storedId = null;
                }
                if (storedId != null) {
                    IdHolder idHolder2 = userIdProvider.idHolder;
                    CacheStore cacheStore2 = idHolder2.store;
                    cacheStore2.set(storedId);
                    userIdProvider.owner.listeners.notifyChanged();
                } else {
                    SettingsReader.schedule(userIdProvider.scheduler, TapsellTaskType.userIdFetchOneTimeTask, null, null, null, 14);
                }

                // User id refresh defaults to enabled and config refresh below defaults to
                // disabled. Both use intervalSpan(1) when no interval is configured, and disabling
                // cancels the periodic task by name.
                boolean isEnabled = userIdConfig.getBoolean("userIdUpdateEnabled", true);
                SettingsReader userIdSettings = userIdProvider.scheduler;
                if (isEnabled) {
                    TimeSpan userIdInterval = userIdConfig.getSpan("userIdUpdateInterval", TaskUtil.intervalSpan(1L));
                    SettingsReader.schedulePeriodic(userIdSettings, new IntervalTask(userIdInterval, 2));
                } else {
                    userIdSettings.cancel("tapsell_user_id_fetch_task");
                }

                DispatchLambda2 lambda2 = new DispatchLambda2(userIdProvider, 23);
                // Config updates are forwarded to a kind 23 dispatch lambda on the provider.
                userIdConfig.getUpdates().subscribe(lambda2);

                TapsellConfigProvider tapsellConfigProvider = coreInitializer.getTapsellConfigProvider();
                RemoteConfig remoteConfig = tapsellConfigProvider.config;
                SettingsReader configScheduler = tapsellConfigProvider.scheduler;
                boolean isEnabled2 = remoteConfig.getBoolean("configUpdateEnabled", false);
                if (isEnabled2) {
                    TimeSpan configInterval = remoteConfig.getSpan("configUpdateInterval", TaskUtil.intervalSpan(1L));
                    SettingsReader.schedulePeriodic(configScheduler, new IntervalTask(configInterval, 3));
                } else {
                    configScheduler.cancel("tapsell_config_fetch_task");
                }

                ConfigSource configSource = tapsellConfigProvider.configSource;
                DispatchLambda2 lambda3 = new DispatchLambda2(tapsellConfigProvider, 17);
                configSource.listeners.register(lambda3);

                MethodReference captureReference = new MethodReference(0, tapsellConfigProvider, TapsellConfigProvider.class, "scheduleConfigCaptureTaskIfEnabled", "scheduleConfigCaptureTaskIfEnabled()V", 0, 3);
                // Every config update reruns scheduleConfigCaptureTaskIfEnabled through this
                // method reference.
                remoteConfig.getUpdates().subscribe(captureReference);

                // A one-time config fetch is scheduled on every start, whatever the periodic
                // setting.
                SettingsReader.schedule(configScheduler, TapsellTaskType.oneTimeConfigFetchTask, null, null, null, 14);

                return Unit.INSTANCE;
            }
            default: {
                // Builds the NTP clock: parses the clock config, picks the servers, and wraps a
                // new ClockController that uses the default timing settings.
                ObjectTriple ntpDeps = ((ClockService) this.target).ntpDeps;
                IndexedLambda timeLambda = new IndexedLambda(27);
                NtpClient ntpClient = new NtpClient();
                CacheStore timeCache = (CacheStore) ntpDeps.second;
                CachedTimeStore timeStore = new CachedTimeStore(timeCache, timeLambda);
                RemoteConfig config = ((ClockSettings) ntpDeps.third).config;
                AnnotationAdapterLoader reader = config.getConverter();

                Object parseResult;
                try {
                    // The clock entry is turned back into JSON and parsed as the clock model; a
                    // non-Map entry is passed on as null. Any exception becomes a ResultFailure,
                    // which is read below as no model.
                    Object clockValue = config.getValues().get("clock");
                    Map map = clockValue instanceof Map ? (Map) clockValue : null;
                    String json = reader.moshi.adapter(Map.class).toJson(map);
                    parseResult = reader.moshi.adapter(ClockConfig$ClockConfigModel.class).fromJson(json);
                } catch (Throwable th) {
                    parseResult = new ResultFailure(th);
                }

                ClockConfig$ClockConfigModel res = (ClockConfig$ClockConfigModel) (parseResult instanceof ResultFailure ? null : parseResult);
                List configuredServers = res != null ? res.ntpServers : null;
                // A missing model, a missing list or an empty list all fall back to a built-in
                // list of twelve host names.
                List SYNC_SERVERS = configuredServers == null ? EmptyList.INSTANCE : configuredServers;
                if (SYNC_SERVERS.isEmpty()) {
                    SYNC_SERVERS = ArrayConversions.toList(new String[]{"ntp.iranet.ir", "ntp.day.ir", "ir.pool.ntp.org", "0.ir.pool.ntp.org", "1.ir.pool.ntp.org", "2.ir.pool.ntp.org", "0.pool.ntp.org", "1.pool.ntp.org", "2.pool.ntp.org", "3.pool.ntp.org", "time.apple.com", "time.google.com"});
                }

                // The same timeLambda is passed to the store, the controller and the container.
                return new ClockContainer(new ClockController(ntpClient, timeLambda, timeStore, SYNC_SERVERS, ClockSettings.DEFAULT_TIMEOUT, ClockSettings.DEFAULT_MAX_LATENCY, ClockSettings.DEFAULT_RETRY_DELAY, ClockSettings.DEFAULT_SYNC_INTERVAL), timeLambda);
            }
        }
    }
}
