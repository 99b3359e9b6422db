/*
 * Couples a Robolectric MainActivity to a scripted Dart side: start prepares the environment and
 * routes every message the Flutter engine sends toward Dart into fromApp. play(String) turns one
 * script line into a channel call, a system event or a user gesture, then drains the loopers,
 * answers a pending purchase and prints new log lines. The test method play calls startSdk before
 * start, so the SDK's config, WorkManager and server routes exist when the activity comes up, and
 * after each line it runs due work and prints what the server received. streams, adId and logs
 * persist across lines and survive restart, which replaces only the activity-side fields.
 */
package com.ElvoTec.factor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.InetAddresses;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.farsitel.bazaar.Bazaar;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import ir.cafebazaar.flutter_poolakey.PaymentActivity;
import ir.tapsell.mediation.clock.internal.ntp.NtpServer;
import ir.tapsell.mediation.core.internal.init.InitProvider;
import ir.tapsell.mediation.server.StandInServer;
import unnamed.ComponentRegistry;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.ApprovalState;
import unnamed.Logger;
import unnamed.MessageMethodCodec;
import unnamed.MethodCallCodec;
import unnamed.MethodCallData;
import unnamed.MethodCallException;
import unnamed.MethodChannelWrapper;
import unnamed.PrivacyConfig;
import unnamed.StringHashes;
import unnamed.TapsellCore;

/**
 * Starts MainActivity under Robolectric and plays the Dart side from a script, one action a line:
 * {@code call <channel> <method> [json]}, {@code listen <channel> [json]}, {@code cancel <channel>},
 * {@code broadcast <action> [json extras]}, {@code scan <json device>}, {@code network <json link>},
 * {@code deny <permission>}, {@code store product|purchase <json>}, {@code pick <json>}, {@code container <id>},
 * {@code log <tag>}, {@code background}, {@code return} (to the app), {@code restart}, {@code tap <element tag>}, {@code back} (the device's back key) and {@code wait <ms>}; a JSON
 * string "hex:..." stands for bytes, and $adId for the id the last onAdLoaded event gave. The requests the
 * stand-in server received are printed after each action.
 * Every reply, event and call from the app is printed as it comes. Bazaar's stand-in is installed; the ad SDK starts with the app against its servers'
 * stand-ins ({@link #startSdk}), and due background work runs after each action ({@link #runWork}).
 * A first {@code launch <shortcut id>} starts the app from that shortcut, {@code message <json>}
 * delivers a background message, each call is encoded with its channel's codec ({@link #codec}),
 * and a purchase's buy screen is answered by the store stand-in ({@link #purchase}).
 * Run: {@code mvn -q test -Dtest=ScriptPlayer -Dscript=FILE}.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptPlayer {
    /**
     * Used for channels whose handler is not a MethodChannelWrapper.CallHandler, and for every
     * stream event whatever the channel.
     */
    static final MessageMethodCodec CODEC = MessageMethodCodec.DEFAULT;
    /**
     * Captures the first "zoneId" string value in a request body; the match stops at the first
     * quote, so a value containing an escaped quote is cut short there.
     */
    static final Pattern ZONE = Pattern.compile("\"zoneId\"\\s*:\\s*\"([^\"]*)\"");

    /**
     * Every printed line goes here: a list in MainActivityTest, standard output when a script file
     * is run.
     */
    public Consumer<String> out;
    public MainActivity activity;
    public DartExecutor messenger;
    public Bazaar bazaar;
    /**
     * Drives the background, return and restart actions; restart replaces it with the new
     * activity's controller.
     */
    public ActivityController<MainActivity> controller;
    /**
     * Set only by the play test method; restart registers the routes again on this same server.
     */
    public StandInServer server;
    /**
     * Channels named by listen or cancel; nothing removes them, so every later message the app
     * sends on such a channel is printed as an event.
     */
    final Set<String> streams = new HashSet<>();
    /** The adId of the last onAdLoaded event, which a script names as $adId. */
    public String adId;
    /** The log tags followed, with how many of each tag's lines are printed or were before it was followed. */
    final Map<String, Integer> logs = new LinkedHashMap<>();

    /** Grants what the manifest asks for, as a user who accepted, turns Bluetooth on and starts the activity. */
    public static ScriptPlayer start(Consumer<String> out, Intent launch) {
        // Each call builds a new player, and nothing but the returned one refers to it.
        ScriptPlayer player = new ScriptPlayer();
        player.out = out;
        Context context = RuntimeEnvironment.getApplication();
        try {
            // Grants everything the manifest requests, so permission checks pass until a deny
            // action or a test takes one away.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        // The Firebase plugins' background steps run in line, so each reply prints after its call.
        FlutterFirebasePluginRegistry.executor = Runnable::run;
        // The Bazaar app: installed, its billing service bindable and its broadcasts answered.
        player.bazaar = new Bazaar(context);
        // A PackageInfo with the store's package name and version code, so the package manager
        // reports the store as installed.
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = Bazaar.PACKAGE;
        bazaar.setLongVersionCode(Bazaar.VERSION_CODE);
        shadowOf(context.getPackageManager()).installPackage(bazaar);
        // After this, binding with the store's bind intent connects to the service object this
        // player holds, not to a real process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(Bazaar.BIND_ACTION).setPackage(Bazaar.PACKAGE), new ComponentName(Bazaar.PACKAGE, "BillingService"), player.bazaar.service);
        // Registered on the application, so the store's broadcast requests are answered while the
        // activity lives; restart unregisters it.
        context.registerReceiver(player.bazaar.receiver, Bazaar.requests());
        // setup takes the activity through create, start and resume, so the engine exists once
        // this returns.
        player.controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        player.activity = player.controller.get();
        player.messenger = player.activity.flutterEngine.getDartExecutor();
        // From here on every message the engine sends toward Dart goes to fromApp, which prints it
        // and replies null.
        player.messenger.dart = player::fromApp;
        return player;
    }

    /**
     * The ad SDK's start with the app's process: Android creates the manifest's providers first
     * (Robolectric leaves that out). The SDK config names its servers' stand-ins on this machine:
     * the SDK's server, answering each path with the file of that name under
     * src/test/resources/standin, and an NTP server. WorkManager is its test instance. Robolectric
     * keeps static fields from test to test: the SDK's start flag is put back as in a new process.
     */
    public static StandInServer startSdk() throws Exception {
        return startSdk(new StandInServer());
    }

    /** The SDK's start against this server's stand-in; its log handlers and privacy choice are put back too. */
    static StandInServer startSdk(StandInServer server) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric keeps static fields between tests and between restarts, so the SDK's start
        // flag, log handlers and privacy choice are reset before the provider runs again.
        TapsellCore.initialized = false;
        Logger.handlers.clear();
        PrivacyConfig.approvalState = ApprovalState.UNKNOWN;
        PrivacyConfig.isApproved = false;
        PrivacyConfig.approvalSource = null;
        // Resolved against the working directory, so the test must run from the module root.
        Path data = Paths.get("src/test/resources/standin");
        Map<String, Map<String, String>> byZone = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(data).filter(Files::isRegularFile)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The route is the file's path under the folder with ".json" dropped:
                // billboard/ad/abc.json answers "/billboard/ad/abc", while logo.png keeps its
                // extension and answers "/logo.png".
                String path = "/" + data.relativize(file).toString().replaceFirst("\\.json$", "");
                if (!file.toString().endsWith(".json")) {
                    byte[] bytes = Files.readAllBytes(file);
                    // Non-JSON files are served as raw bytes with an image content type taken from
                    // the text after the last dot, so logo.png is sent as image/png.
                    server.route(path, request -> new StandInServer.Response(200, bytes, "image/" + path.substring(path.lastIndexOf('.') + 1)));
                    continue;
                }
                // Addresses at https://ads.test/ in the data are the stand-in's own.
                String body = Files.readString(file).replace("https://ads.test/", server.baseUrl());
                // Each JSON file answers its own path exactly, whatever the request body says.
                server.route(path, body);
                // Every JSON file is also filed under its folder by its name without extension:
                // "/billboard/ad/abc" goes into folder "/billboard/ad" under key "abc".
                byZone.computeIfAbsent(path.substring(0, path.lastIndexOf('/')), folder -> new LinkedHashMap<>()).put(path.substring(path.lastIndexOf('/') + 1), body);
            }
        }
        // A folder of files named by zone (billboard/ad/<zoneId>.json) answers its own path, where no file does, by the zone the request names.
        byZone.keySet().removeIf(folder -> Files.exists(data.resolve(folder.substring(1) + ".json")));
        // One route per remaining folder: the body's zoneId picks the file, and a body with no
        // zoneId, or an unknown one, gets 404 with "{}".
        byZone.forEach((folder, zones) -> server.route(folder, request -> {
            Matcher named = ZONE.matcher(request.body);
            String zone = named.find() ? named.group(1) : "";
            return zones.containsKey(zone) ? new StandInServer.Response(200, zones.get(zone)) : new StandInServer.Response(404, "{}");
        }));
        JSONObject clock = new JSONObject().put("ntpServers", new JSONArray().put(new NtpServer(0).address()));
        // commit writes synchronously, so the config naming the server's base URL is stored before
        // InitProvider starts the SDK a few lines below.
        context.getSharedPreferences("tapsell_store", Context.MODE_PRIVATE).edit()
                .putString("sdk-config", new JSONObject().put("apiBaseUrl", server.baseUrl()).put("sentryBaseUrl", server.baseUrl())
                        .put("clock", clock).toString()).commit();
        // WorkManager's test instance, its work run in line as by default, on the app's clock (the one
        // Robolectric gives the app, which wait moves on): runWork runs the work whose delay has passed on it.
        SynchronousExecutor inline = new SynchronousExecutor();
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder()
                .setExecutor(inline).setTaskExecutor(inline).setClock(ShadowSystem::currentTimeMillis).build());
        // Must run last: it creates the SDK's provider, which starts the SDK against the config
        // and WorkManager set up above.
        Robolectric.setupContentProvider(InitProvider.class);
        return server;
    }

    /**
     * The network is up: WorkManager runs the work that is due and waits for nothing else, and what
     * the work hands to the main thread runs, until no work is running or due (work the mediator's
     * waterfall thread schedules included).
     */
    public static void runWork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager work = WorkManager.getInstance(context);
        // Capped at 500 rounds of at least 10 ms each; after the last round it returns without
        // failing, even if work is still due.
        for (int round = 0; round < 500; round++) {
            // Gives background threads time to run and to hand their results to the loopers before
            // these are drained.
            Thread.sleep(10);
            idle();
            // The mediator schedules its waterfall updates from its own thread: that has run too.
            if (ComponentRegistry.getComponent(Mediator.class) instanceof MediatorImpl mediator) {
                // get() returns once the empty task has run, so on an executor that runs tasks in
                // order, everything the mediator submitted before it has run too.
                mediator.waterfalls.executor.queue.submit(() -> { }).get();
            }
            // Busy means running, or enqueued with its next run time at or before the app's clock;
            // work enqueued with a 15-minute delay stays out until wait has moved the clock that
            // far.
            List<WorkInfo> busy = work.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get().stream()
                    .filter(info -> info.getState() == WorkInfo.State.RUNNING || info.getNextScheduleTimeMillis() <= ShadowSystem.currentTimeMillis()).toList();
            // Returns only when no work is due and no HTTP call is in flight, since a call's
            // answer can enqueue more work.
            if (busy.isEmpty() && !calling()) {
                return;
            }
            for (WorkInfo info : busy) {
                if (info.getState() == WorkInfo.State.ENQUEUED) {
                    // Its delay has passed on the app's clock, and its constraints are met.
                    TestDriver driver = WorkManagerTestInitHelper.getTestDriver(context);
                    // Periodic work must also have its period marked as met before the test driver
                    // runs it.
                    if (info.getPeriodicityInfo() != null) {
                        driver.setPeriodDelayMet(info.getId());
                    }
                    driver.setInitialDelayMet(info.getId());
                    driver.setAllConstraintsMet(info.getId());
                }
            }
        }
    }

    @Test
    public void play() throws Exception {
        try (StandInServer server = startSdk()) {
            // The script path comes from the "script" system property.
            List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get(System.getProperty("script"))));
            // A first action "launch <shortcut id>" starts the app as the launcher's shortcut of that id does.
            lines.removeIf(line -> line.isBlank() || line.trim().startsWith("#"));
            // For "launch factor_fa", substring(7) drops "launch " and leaves "factor_fa", whose
            // intent starts the activity.
            Intent launch = !lines.isEmpty() && lines.get(0).startsWith("launch ") ? shortcut(lines.get(0).substring(7).trim()) : null;
            ScriptPlayer player = start(System.out::println, launch);
            if (launch != null) {
                // The launch line is consumed here and echoed as play echoes actions; it is never
                // played itself.
                System.out.println("> " + lines.remove(0).trim());
            }
            // Set only after start, so restart can call startSdk with this server.
            player.server = server;
            // Runs the work the start queued before the first action is played.
            runWork();
            // Index of the first server request not yet printed; received prints from it and
            // returns the next one.
            int received = 0;
            for (String line : lines) {
                player.play(line);
                runWork();
                player.printLogs();
                received = player.received(server, received);
            }
        }
    }

    /**
     * The launch intent of the app's shortcut of that id (R.xml.shortcuts), as the launcher starts
     * it: its action, data and target activity.
     */
    public static Intent shortcut(String id) {
        Context context = RuntimeEnvironment.getApplication();
        // The Android resource namespace, under which the shortcut and intent attributes are read.
        String android = "http://schemas.android.com/apk/res/android";
        try (XmlResourceParser xml = context.getResources().getXml(R.xml.shortcuts)) {
            String current = null;
            // current holds the id of the last shortcut tag opened, so an intent tag matches only
            // while inside the shortcut with the wanted id; the first such intent is returned.
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && xml.getName().equals("shortcut")) {
                    current = xml.getAttributeValue(android, "shortcutId");
                } else if (event == XmlPullParser.START_TAG && xml.getName().equals("intent") && id.equals(current)) {
                    String data = xml.getAttributeValue(android, "data");
                    return new Intent(xml.getAttributeValue(android, "action"), data == null ? null : Uri.parse(data))
                            .setClassName(xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
        // Reached when the document ends without an intent inside a shortcut of that id.
        throw new IllegalArgumentException("No such shortcut: " + id);
    }

    public void play(String line) throws JSONException {
        if (adId != null) {
            // Replaced in the whole line before it is split, so $adId works inside JSON; before
            // any ad has loaded, "$adId" stays as written.
            line = line.replace("$adId", adId);
        }
        // Splits into the action and everything after it; a blank line yields an empty first word
        // and is skipped below.
        String[] words = line.trim().split("\\s+", 2);
        if (words[0].isEmpty() || words[0].startsWith("#")) {
            return;
        }
        // Echoed before the action runs, so its output follows its own line.
        out.accept("> " + line.trim());
        // A call's remainder splits into three (channel, method and the JSON with its spaces kept
        // whole): "call ch m {\"a\": 1}" gives ch, m and {"a": 1}; other actions split into two.
        String[] parts = words.length > 1 ? words[1].split("\\s+", words[0].equals("call") ? 3 : 2) : new String[0];
        switch (words[0]) {
            case "call":
                call(parts[0], parts[1], parts.length > 2 ? parse(parts[2]) : null);
                break;
            case "listen":
            case "cancel":
                streams.add(parts[0]);
                // listen and cancel go to the channel as method calls named listen and cancel, as
                // stream channels expect.
                call(parts[0], words[0], parts.length > 1 ? parse(parts[1]) : null);
                break;
            case "broadcast":
                // A broadcast with no JSON sends the bare action with no extras.
                broadcast(parts[0], parts.length > 1 ? (Map<?, ?>) parse(parts[1]) : Map.of());
                break;
            case "scan":
                // scan, network, pick and message parse the whole remainder, so their JSON may
                // contain spaces.
                scan((Map<?, ?>) parse(words[1]));
                break;
            case "network":
                network((Map<?, ?>) parse(words[1]));
                break;
            case "store":
                store(parts[0], (Map<?, ?>) parse(parts[1]));
                break;
            case "pick":
                pick((Map<?, ?>) parse(words[1]));
                break;
            case "container":
                // The new container covers the content and carries the scripted id, so views
                // placed by that id have somewhere to go.
                FrameLayout container = new FrameLayout(activity);
                container.setId(Integer.parseInt(parts[0]));
                activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case "message":
                message((Map<?, ?>) parse(words[1]));
                break;
            case "deny":
                shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(parts[0]);
                break;
            case "tap":
                tap(parts[0]);
                break;
            case "wait":
                waitFor(Long.parseLong(parts[0]));
                break;
            case "log":
                // putIfAbsent starts the count at the lines already logged under the tag, so only
                // later lines are printed, and a repeated log action keeps the count.
                logs.putIfAbsent(parts[0], ShadowLog.getLogsForTag(parts[0]).size());
                break;
            case "background":
                // background pauses and stops the activity; return restarts and resumes it.
                controller.pause().stop();
                break;
            case "return":
                controller.restart().resume();
                break;
            case "restart":
                restart();
                break;
            case "back":
                back();
                break;
            default:
                throw new IllegalArgumentException("Unknown action: " + words[0]);
        }
        // After every action: loopers are drained first so the action's effects are in place, then
        // a pending purchase screen is answered, then the new log lines are printed.
        idle();
        purchase();
        printLogs();
    }

    /**
     * Android's part in a purchase: the purchase activity the app started is created; the buy
     * screen it opens is the store stand-in's, whose answer (the user's) comes back to it.
     */
    void purchase() throws JSONException {
        // peek leaves the intent queued, so a start of any other activity stays for tap or the
        // script to see.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        if (started == null || started.getComponent() == null || !started.getComponent().getClassName().equals(PaymentActivity.class.getName())) {
            return;
        }
        // Only now is the intent taken off the queue and the payment activity created from it.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        // The buy screen the payment activity asked for with a result, if it opened one.
        ShadowActivity.IntentForResult buy = shadowOf(payment).getNextStartedActivityForResult();
        if (buy != null) {
            // The store object decides the user's answer from the buy intent, and that answer is
            // delivered as the activity result.
            Instrumentation.ActivityResult answer = bazaar.answer(buy.intent);
            shadowOf(payment).receiveResult(buy.intent, answer.getResultCode(), answer.getResultData());
            idle();
        }
    }

    /**
     * The system's part of a message that comes in the background: the messaging library starts
     * the app's service for it with the message intent (its data as string extras). Android creates
     * and starts the service; this waits, running the main looper, until the service has stopped.
     */
    void message(Map<?, ?> data) {
        Context context = RuntimeEnvironment.getApplication();
        // Each data value is put as a string extra: 3 becomes "3" and null becomes "null".
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        data.forEach((key, value) -> intent.putExtra((String) key, String.valueOf(value)));
        // Resolves the service declared for the messaging action in this package, as the messaging
        // library would.
        ResolveInfo receiver = context.getPackageManager().resolveService(intent, 0);
        Service service;
        try {
            // Created and started with flags 0 and start id 1, as the system's first start of the
            // service.
            service = Robolectric.buildService(Class.forName(receiver.serviceInfo.name).asSubclass(Service.class), intent).create().startCommand(0, 1).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Five seconds of real time; a service that has not stopped by then fails the action.
        long deadline = System.currentTimeMillis() + 5000;
        while (!shadowOf(service).isStoppedBySelf()) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("The service did not stop");
            }
            // Only the main looper is run here, so the service's work must come back to it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Prints the lines logged under each followed tag that are not printed yet. */
    public void printLogs() {
        logs.replaceAll((tag, printed) -> {
            List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
            // Prints the lines from the stored count to the end; the count becomes the new total,
            // so each line prints once.
            items.subList(printed, items.size()).forEach(item -> out.accept("log " + tag + ": " + item.msg));
            return items.size();
        });
    }

    /**
     * The app's process ends and starts again: the activity closes, the SDK starts anew over what
     * it stored, against the same stand-ins, and the activity starts again.
     */
    void restart() {
        // Destroys the activity of the process that is ending.
        controller.close();
        // start registers the new store object's receiver, so the old one must go first.
        RuntimeEnvironment.getApplication().unregisterReceiver(bazaar.receiver);
        try {
            // What the old process followed the app's activities with ends with it.
            java.lang.reflect.Field callbacks = android.app.Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            ((List<?>) callbacks.get(RuntimeEnvironment.getApplication())).clear();
            // Starts the SDK again over the stored data, registering the routes again on the same
            // server.
            startSdk(server);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Only the activity-side fields are taken from the new player; streams, adId, logs and
        // server stay with this one.
        ScriptPlayer next = start(out, null);
        bazaar = next.bazaar;
        controller = next.controller;
        activity = next.activity;
        messenger = next.messenger;
        // The new messenger must report to this player, whose streams decide which messages print
        // as events.
        messenger.dart = this::fromApp;
    }

    /**
     * Lets millis pass on the main looper, a tenth of a second at a time, and what background
     * threads (HTTP calls) hand to it come in between, as on a device: each tenth ends once the
     * calls to the stand-ins under way have been answered (however slow the machine is).
     */
    static void waitFor(long millis) {
        // Steps of at most 100 ms: waitFor(250) moves the clock by 100, 100 and 50.
        for (long left = millis; left > 0; left -= 100) {
            // Moves the main looper's clock and runs the messages that fall due within the step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            try {
                // Gives threads started in this step a moment to begin their calls before calling
                // is checked.
                Thread.sleep(10);
                // Waits up to 10 s of real time per step for calls under way, so a slow machine
                // does not let the clock outrun the answers.
                for (long end = System.currentTimeMillis() + 10000; calling() && System.currentTimeMillis() < end; ) {
                    Thread.sleep(5);
                }
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller.
                Thread.currentThread().interrupt();
            }
            idle();
        }
    }

    /** Whether an asynchronous HTTP call to a stand-in on this machine is under way (OkHttp names its thread by the call's URL meanwhile). */
    static boolean calling() {
        // Threads of calls to any other host do not count.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http://127.0.0.1"));
    }

    /** Work handed to background loopers comes back to the main one; idles until it has (a looper that has quit has nothing left). */
    static void idle() {
        // Repeats because draining other loopers can post to the main one and the reverse; it
        // stops once the main looper has nothing due.
        do {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // A looper that was told to quit is skipped rather than idled.
                if (!quit(looper)) {
                    shadowOf(looper).idle();
                }
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Whether the looper was told to quit (its queue's own flag: paused mode has no other question for it). */
    static boolean quit(Looper looper) {
        try {
            // Read by reflection, since the looper offers no public check of this flag.
            java.lang.reflect.Field quitting = android.os.MessageQueue.class.getDeclaredField("mQuitting");
            quitting.setAccessible(true);
            // Read while holding the queue's own lock, the one MessageQueue holds when it sets the
            // flag.
            synchronized (looper.getQueue()) {
                return quitting.getBoolean(looper.getQueue());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What Bazaar's stand-in knows: a product {type, productId, title, price, description} or a purchase {type, productId, purchaseToken}. */
    void store(String what, Map<?, ?> item) throws JSONException {
        // Fields missing from the JSON come through as null.
        String type = (String) item.get("type");
        if (what.equals("product")) {
            bazaar.addProduct(type, (String) item.get("productId"), (String) item.get("title"), (String) item.get("price"), (String) item.get("description"));
        } else {
            bazaar.addPurchase(type, (String) item.get("productId"), (String) item.get("purchaseToken"));
        }
    }

    /** The codec of the channel's calls: the one its handler decodes with (JSON for some of the engine's), else the standard one. */
    MethodCallCodec codec(String channel) {
        // The handler registered for the channel decides: a CallHandler supplies its own codec.
        return messenger.handlers.get(channel) instanceof MethodChannelWrapper.CallHandler handler ? handler.codec() : CODEC;
    }

    void call(String channel, String method, Object arguments) {
        MethodCallCodec codec = codec(channel);
        // The call is encoded with the channel's codec and delivered as if from Dart; the lambda
        // handles the encoded reply.
        messenger.dispatchFromDart(channel, codec.encodeMethodCall(new MethodCallData(method, arguments)), reply -> {
            // A null reply means no handler answered the method.
            if (reply == null) {
                out.accept("reply " + channel + " " + method + ": not implemented");
                return;
            }
            try {
                // decodeEnvelope returns the success value or throws MethodCallException for an
                // error envelope, whose code and message are printed.
                out.accept("reply " + channel + " " + method + ": " + json(codec.decodeEnvelope(reply)));
            } catch (MethodCallException e) {
                out.accept("reply " + channel + " " + method + ": error " + e.code + " " + e.getMessage());
            }
        });
    }

    /** The user's part in the dialog started for a result: {"uri"} picks that document (its bytes are printed when written), {} backs out. */
    void pick(Map<?, ?> choice) {
        // The dialog the app started for a result; the script must play pick only after one was
        // started.
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = choice.isEmpty() ? null : Uri.parse((String) choice.get("uri"));
        if (uri != null) {
            // The bytes the app writes to the picked URI are printed only when it closes the
            // stream, as hex.
            shadowOf(activity.getContentResolver()).registerOutputStream(uri, new ByteArrayOutputStream() {
                public void close() {
                    out.accept("written " + uri + ": hex:" + HexFormat.of().formatHex(toByteArray()));
                }
            });
        }
        // {} answers RESULT_CANCELED with an intent carrying no data; a uri answers RESULT_OK with
        // that uri as the data.
        shadowOf(activity).receiveResult(dialog.intent, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * The user's tap on the shown view of a billboard element, found by its tag (a view the user
     * does not see cannot be tapped); the activities the tap starts are printed.
     */
    void tap(String tag) {
        // Looks the view up under the id StringHashes.of gives for the tag, searched from the
        // whole window's decor view.
        View view = activity.getWindow().getDecorView().findViewById(StringHashes.of(tag));
        // isShown is false when the view or any ancestor is not visible or when it is not
        // attached, so such a view is reported and not clicked.
        if (view == null || !view.isShown()) {
            out.accept("tap " + tag + ": not shown");
            return;
        }
        view.performClick();
        // Takes every activity start queued on the application, so each started intent prints
        // once.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.accept("started " + started.getAction() + " " + started.getData());
        }
    }

    /** The user's press of the device's back key, down and up, as the system dispatches it to the activity; printed when it finishes the activity. */
    void back() {
        // Down then up, as a key press reaches the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        if (activity.isFinishing()) {
            out.accept("activity finished");
        }
    }

    /** Prints the requests the stand-in server received from the index from on; answers the count. */
    int received(StandInServer server, int from) {
        List<StandInServer.Request> requests = server.requests;
        // Prints only the requests from index from on, so each request is printed once across
        // actions.
        for (StandInServer.Request request : requests.subList(from, requests.size())) {
            // Bodies longer than 300 characters are cut to their first 300 followed by "...".
            String body = request.body.length() > 300 ? request.body.substring(0, 300) + "..." : request.body;
            out.accept("stand-in received " + request.method + " " + request.path + (body.isEmpty() ? "" : " " + body));
        }
        // The returned count is the index to pass next time.
        return requests.size();
    }

    /** The system's part of a BLE scan: the result goes to every scan under way. */
    void scan(Map<?, ?> device) {
        BluetoothAdapter adapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice remote = adapter.getRemoteDevice((String) device.get("address"));
        shadowOf(remote).setName((String) device.get("name"));
        // Reports signal strength -50, no scan record and timestamp 0.
        ScanResult result = new ScanResult(remote, null, -50, 0);
        // Iterates over a copy, so a callback that stops its scan does not change the list being
        // walked.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The system's part of the active network: its link's "addresses" and its "dhcpServer". */
    void network(Map<?, ?> link) {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        LinkProperties properties = new LinkProperties();
        for (Object address : (List<?>) link.get("addresses")) {
            // Each entry is an address with its prefix length, as LinkAddress parses it.
            properties.addLinkAddress(new LinkAddress((String) address));
        }
        if (link.get("dhcpServer") != null) {
            // The DHCP server must be an IPv4 address; an IPv6 one fails the cast.
            properties.setDhcpServerAddress((Inet4Address) InetAddresses.parseNumericAddress((String) link.get("dhcpServer")));
        }
        // Applies to the active network, so code reading that network's link properties sees
        // these.
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), properties);
    }

    void broadcast(String action, Map<?, ?> extras) {
        Intent intent = new Intent(action);
        for (Map.Entry<?, ?> extra : extras.entrySet()) {
            String key = (String) extra.getKey();
            Object value = extra.getValue();
            // The "device" extra becomes a BluetoothDevice for its address with the given name,
            // not a plain value.
            if (key.equals("device")) {
                Map<?, ?> device = (Map<?, ?>) value;
                BluetoothAdapter adapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                BluetoothDevice remote = adapter.getRemoteDevice((String) device.get("address"));
                shadowOf(remote).setName((String) device.get("name"));
                // A device the system has seen is in range: it accepts a bond request.
                shadowOf(remote).setCreatedBond(true);
                if (device.get("bondState") != null) {
                    // Sets the device's bond state only when one is given; 12 is
                    // BluetoothDevice.BOND_BONDED.
                    shadowOf(remote).setBondState((Integer) device.get("bondState"));
                }
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, remote);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        // Sent through the application, so receivers registered by the activity or the application
        // get it once the loopers are drained.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** A message from the app: an event on a subscribed stream, else a method call to Dart. */
    void fromApp(String channel, ByteBuffer message, DartExecutor.Reply reply) {
        if (streams.contains(channel)) {
            // A null message on a stream channel is its end.
            if (message == null) {
                out.accept("event " + channel + ": end");
            } else {
                try {
                    // Stream events are always decoded with the standard codec, whatever codec the
                    // channel's calls use.
                    out.accept("event " + channel + ": " + json(CODEC.decodeEnvelope(message)));
                } catch (MethodCallException e) {
                    out.accept("event " + channel + ": error " + e.code + " " + e.getMessage());
                }
            }
        } else {
            // Any other message is a method call, decoded with the channel's codec.
            MethodCallData call = codec(channel).decodeMethodCall(message);
            if (call.method.equals("onAdLoaded")) {
                // Remembered so that later script lines can name the loaded ad as $adId.
                adId = (String) ((Map<?, ?>) call.arguments).get("adId");
            }
            out.accept("invoke " + channel + " " + call.method + ": " + json(call.arguments));
        }
        // Every message is answered with null, so a call the app makes to Dart gets no value back.
        reply.reply(null);
    }

    static Object parse(String text) throws JSONException {
        // Reads only the first JSON value in the text.
        return plain(new JSONTokener(text).nextValue());
    }

    static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Nested objects and arrays are converted recursively, keeping the object's key
                // order.
                map.put(key, plain(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof String && ((String) json).startsWith("hex:")) {
            // "hex:0a0b" becomes the two bytes 10 and 11.
            return HexFormat.of().parseHex(((String) json).substring(4));
        }
        // JSON null becomes Java null; numbers, booleans and other strings pass through unchanged.
        return json == JSONObject.NULL ? null : json;
    }

    /** The value as JSON text, with map keys sorted so that the output is stable. */
    static String json(Object value) {
        if (value instanceof JSONObject || value instanceof JSONArray) {
            try {
                // org.json values are first turned into plain maps and lists, so they print with
                // the same sorting.
                return json(plain(value));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (value instanceof Map) {
            // Keys are compared as strings, so {"shop":…,"count":3} prints as
            // {"count":3,"shop":…}.
            Map<String, Object> sorted = new TreeMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> sorted.put(String.valueOf(k), v));
            StringBuilder text = new StringBuilder("{");
            // A comma goes before every entry but the first, since the text is longer than "{"
            // only once one entry is in.
            sorted.forEach((k, v) -> text.append(text.length() > 1 ? "," : "").append(json(k)).append(':').append(json(v)));
            return text.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder text = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                text.append(text.length() > 1 ? "," : "").append(json(item));
            }
            return text.append(']').toString();
        }
        // Strings are quoted with "\/" turned back into "/", so a URI prints as written; other
        // values go through JSONObject.wrap, which prints null as null.
        return value instanceof String ? JSONObject.quote((String) value).replace("\\/", "/") : String.valueOf(JSONObject.wrap(value));
    }
}
