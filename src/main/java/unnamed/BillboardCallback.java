/*
 * A single Function1 implementation whose invoke chooses a body by kind, and each body reads the
 * captured owner, param and target as different types. The bodies enqueue a task slot, flush a
 * group of log entries, react to a loaded WebView in a billboard layer, build a Waterfall from a
 * response, clear a pending request before forwarding a Boolean, or parse ad response models into
 * the ad type of the request. The casts in each body must match what the constructor stored for
 * that kind, or invoke throws ClassCastException.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.FrameLayout;

import ir.tapsell.mediation.ad.waterfall.Waterfall;
import ir.tapsell.mediation.billboard.ad.load.AdRequest$Banner;
import ir.tapsell.mediation.billboard.ad.load.AdRequest$Interstitial;
import ir.tapsell.mediation.billboard.ad.load.AdRequest$Native;
import ir.tapsell.mediation.billboard.ad.load.AdRequest$PreRoll;
import ir.tapsell.mediation.billboard.ad.load.AdRequest$Rewarded;
import ir.tapsell.mediation.billboard.network.model.AdResponseModel;
import ir.tapsell.mediation.network.model.WaterfallResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BillboardCallback extends LambdaBase implements Function1 {
    // Selects which callback variant runs; owner, param and target hold its captured values.
    public final int kind;
    public final Object owner;
    public final Object param;
    public final Object target;

    /**
     * Fixes kind 5, which removes str from the syncer's pending requests and then forwards the
     * Boolean to callback; callback must be a LambdaBase because of the cast below.
     */
    public BillboardCallback(TimeSyncer timeSyncer, String str, Function1 callback) {
        super(1);
        this.kind = 5;
        this.owner = timeSyncer;
        this.param = str;
        this.target = (LambdaBase) callback;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Unit result = null;
        Object target = this.target;
        Object param = this.param;
        Object owner = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kind 0 needs a PurchaseType owner, a List param and a Function1 target; that
                // same function is captured in the new TaskSlot and also passed to enqueue.
                SlotQueue slotQueue = (SlotQueue) arg;
                slotQueue.getClass();
                Function1 slotCallback;
                slotQueue.enqueue(new TaskSlot((PurchaseType) owner, (List) param, slotCallback = (Function1) target), slotCallback);
                return unit;
            case 1:
                ((ScopeHolder) arg).getClass();
                new IndexedCallback(this, 0);
                new IndexedCallback(this, 1);
                return unit;
            case 2:
                ((Boolean) arg).getClass();
                // Kind 2 flushes the log group stored under param: a group with fewer than two
                // entries logs only the triggering entry, while a larger group is logged once as
                // an AggregatedLogEntry wrapping the whole list.
                LogEntry entry = (LogEntry) target;
                String str = (String) param;
                Logger logger = (Logger) owner;
                LinkedHashMap linkedHashMap = logger.groupedEntries;
                try {
                    Object grouped = linkedHashMap.get(str);
                    // With no group stored under str, getClass throws a NullPointerException; the
                    // catch below turns it into an ERROR entry carrying the exception message, or
                    // an empty string when there is none.
                    grouped.getClass();
                    List list = (List) grouped;
                    if (list.size() < 2) {
                        logger.log(entry);
                    } else {
                        String message = entry.message;
                        LogLevel level = entry.level;
                        Set tags = entry.tags;
                        Throwable throwable = entry.throwable;
                        LogLevel secondaryLevel = entry.secondaryLevel;
                        LogEntry aggregated = new AggregatedLogEntry(logger, list, message, tags, level, throwable, secondaryLevel);
                        // The aggregate takes both flags from the last entry in the group, so for
                        // a group of three only the third entry's flags count.
                        if (((LogEntry) CollectionHelpers.last(list)).primaryFlag) {
                            aggregated.primaryFlag = true;
                        }
                        if (((LogEntry) CollectionHelpers.last(list)).secondaryFlag) {
                            aggregated.secondaryFlag = true;
                        }
                        // The listener of the triggering entry, not those of the group members,
                        // receives the aggregate before it is logged.
                        InvokeWrapper listener = entry.listener;
                        if (listener != null) {
                            listener.invoke(aggregated);
                        }
                        logger.log(aggregated);
                    }
                } catch (Exception e) {
                    LogLevel errorLevel = LogLevel.ERROR;
                    String errorMessage = e.getMessage();
                    logger.logEntry(new LogEntry(logger, errorMessage == null ? "" : errorMessage, null, errorLevel, e, null, null, 50));
                }
                // Reached on both the success path and the caught-failure path, so the group's
                // handle and list are cleared either way.
                logger.groupHandles.remove(str);
                linkedHashMap.remove(str);
                return unit;
            case 3:
                ((WebView) arg).getClass();
                // Kind 3, after the WebView loads: logs an event with the layer's element tag,
                // sends load with the zone id, runs the param callback, and then attaches the
                // layer's content view to the target frame.
                Logger logger2 = Logger.shared;
                KeyValue[] pairs = new KeyValue[1];
                pairs[0] = new KeyValue("ElementTag", ((BillboardViewLayer) owner).elementTag);
                logger2.logEvent("Billboard", "Webview", "Webview loaded successfully", pairs);
                BillboardViewLayer billboardViewLayer = (BillboardViewLayer) owner;
                ViewPlayer viewPlayer = billboardViewLayer.renderer;
                // A null renderer skips only the load command; the callback still runs and the
                // view is still attached.
                if (viewPlayer != null) {
                    viewPlayer.sendCommandWith("load", billboardViewLayer.zoneId);
                }
                ((Function0) param).invoke();
                Checks2.attachView((FrameLayout) target, ((BillboardViewLayer) owner).contentView);
                return unit;
            case 4:
                // Kind 4 combines the response id, the captured string, the response timeout and
                // the converted ad network list into a Waterfall for the owner callback.
                WaterfallResponse waterfallResponse = (WaterfallResponse) arg;
                waterfallResponse.getClass();
                ((WaterfallCallback) owner).invoke(new Waterfall(waterfallResponse.id, (String) param, waterfallResponse.getTimeoutMillis(), WaterfallMapper.convert((WaterfallMapper) target, waterfallResponse.getAdNetworks())));
                return unit;
            case 5:
                ((Boolean) arg).getClass();
                ((TimeSyncer) owner).pendingRequests.remove((String) param);
                ((Function1) target).invoke((Boolean) arg);
                return unit;
            case 6:
                ((Boolean) arg).getClass();
                ((RequestTracker) owner).pendingRequests.remove((String) param);
                ((Function1) target).invoke((Boolean) arg);
                return unit;
            case 7:
                // Kind 7 parses each response model with the ad type taken from the request class
                // and delivers the results in input order; an empty list skips the type check and
                // delivers an empty list.
                Iterable iterable = (List) arg;
                iterable.getClass();
                AdListCallback listCallback = (AdListCallback) owner;
                ParserHolder parserHolder = (ParserHolder) param;
                AdRequest request = (AdRequest) target;
                ArrayList arrayList = new ArrayList<>(IterableHelpers.sizeOrDefault(iterable));
                for (AdResponseModel model : (Iterable<AdResponseModel>) iterable) {
                    AdParser parser = parserHolder.parser;
                    BillboardAdType adType;
                    // A Banner request yields BANNER and a Rewarded one yields REWARDED; any other
                    // request class calls WhenFailures.unmatched and returns null without invoking
                    // the callback.
                    if (request instanceof AdRequest$Banner) {
                        adType = BillboardAdType.BANNER;
                    } else if (request instanceof AdRequest$Interstitial) {
                        adType = BillboardAdType.INTERSTITIAL;
                    } else if (request instanceof AdRequest$Native) {
                        adType = BillboardAdType.NATIVE;
                    } else if (request instanceof AdRequest$PreRoll) {
                        adType = BillboardAdType.PRE_ROLL;
                    } else {
                        if (!(request instanceof AdRequest$Rewarded)) {
                            WhenFailures.unmatched();
                            return result;
                        }
                        adType = BillboardAdType.REWARDED;
                    }
                    arrayList.add(AdParser.parse(model, adType));
                }
                listCallback.invoke(arrayList);
                result = unit;
                return result;
            case 8:
                // Kind 8 is the single-model form of kind 7, with the same request-to-type mapping
                // and the same null return for an unmatched request class.
                AdResponseModel adResponseModel = (AdResponseModel) arg;
                adResponseModel.getClass();
                AdCallback adCallback = (AdCallback) owner;
                AdParser singleParser = ((ParserHolder) param).parser;
                AdRequest singleRequest = (AdRequest) target;
                BillboardAdType singleType;
                if (singleRequest instanceof AdRequest$Banner) {
                    singleType = BillboardAdType.BANNER;
                } else if (singleRequest instanceof AdRequest$Interstitial) {
                    singleType = BillboardAdType.INTERSTITIAL;
                } else if (singleRequest instanceof AdRequest$Native) {
                    singleType = BillboardAdType.NATIVE;
                } else if (singleRequest instanceof AdRequest$PreRoll) {
                    singleType = BillboardAdType.PRE_ROLL;
                } else {
                    if (!(singleRequest instanceof AdRequest$Rewarded)) {
                        WhenFailures.unmatched();
                        return result;
                    }
                    singleType = BillboardAdType.REWARDED;
                }
                adCallback.invoke(AdParser.parse(adResponseModel, singleType));
                result = unit;
                return result;
            case 9:
                ((WebView) arg).getClass();
                // Kind 9 differs from kind 3 by sending Controller.impression before load and
                // Controller.isDisplayed after the content view is attached, each only when a
                // renderer is present.
                Logger logger3 = Logger.shared;
                KeyValue[] pairs2 = new KeyValue[1];
                pairs2[0] = new KeyValue("ElementTag", ((BillboardViewLayer) owner).elementTag);
                logger3.logEvent("Billboard", "Webview", "Webview loaded successfully", pairs2);
                ViewPlayer viewPlayer2 = ((BillboardViewLayer) owner).renderer;
                if (viewPlayer2 != null) {
                    viewPlayer2.sendCommand("Controller.impression");
                }
                ViewPlayer viewPlayer3 = ((BillboardViewLayer) owner).renderer;
                if (viewPlayer3 != null) {
                    viewPlayer3.sendCommandWith("load", ((BillboardViewLayer) owner).zoneId);
                }
                ((Function0) param).invoke();
                Checks2.attachView((FrameLayout) target, ((BillboardViewLayer) owner).contentView);
                ViewPlayer viewPlayer4 = ((BillboardViewLayer) owner).renderer;
                if (viewPlayer4 != null) {
                    viewPlayer4.sendCommand("Controller.isDisplayed");
                }
                return unit;
            default:
                ((WebView) arg).getClass();
                // Any kind not matched above runs this body and expects a BillboardViewLayer owner.
                Logger logger4 = Logger.shared;
                KeyValue[] pairs3 = new KeyValue[1];
                BillboardViewLayer webLayer = (BillboardViewLayer) owner;
                pairs3[0] = new KeyValue("ElementTag", webLayer.elementTag);
                logger4.logEvent("Billboard", "Webview", "Webview loaded successfully", pairs3);
                ((Function0) param).invoke();
                // Unlike kinds 3 and 9, no renderer command is sent here; a WebLayerAction with
                // index 1 is handed to TaskRunner on RunTargets.primary, and the content view is
                // attached right after.
                WebLayerAction action = new WebLayerAction(webLayer, 1);
                TaskRunner.run(RunTargets.primary, new InvokeWrapper(action));
                Checks2.attachView((FrameLayout) target, webLayer.contentView);
                return unit;
        }
    }

    /**
     * General constructor: the caller chooses kind and must pass an owner, param and target of the
     * types that kind's body casts to.
     */
    public BillboardCallback(Object obj, int kind, Object param, Object target) {
        super(1);
        this.kind = kind;
        this.owner = obj;
        this.param = param;
        this.target = target;
    }

    /**
     * Fixes kind 6, the RequestTracker counterpart of the TimeSyncer constructor; callback must
     * also be a LambdaBase here.
     */
    public BillboardCallback(RequestTracker requestTracker, String str, Function1 callback) {
        super(1);
        this.kind = 6;
        this.owner = requestTracker;
        this.param = str;
        this.target = (LambdaBase) callback;
    }
}
