/*
 * Wraps a payload and a kind number into a one-argument function whose invoke switches on kind,
 * casts its argument and the payload to the types that branch expects, and performs one action:
 * running a billing check, closing or cancelling resources on failure, writing buffered preference
 * changes, updating a countdown button, queuing ad callback reports, logging and retrying failed
 * sends, and similar steps. Kind and payload are final, so the branch is fixed at construction.
 * Most branches return Unit; kind 3 returns a Boolean, kind 5 a ContextProvider and kind 6 may
 * return null. An argument or payload of the wrong type makes invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.common.util.concurrent.ListenableFuture;

import ir.tapsell.mediation.billboard.ad.callback.Callback;
import ir.tapsell.mediation.core.internal.TapsellException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Lazy;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ir.tapsell.mediation.billboard.ad.callback.CallbackReporter;
import ir.tapsell.mediation.billboard.ad.draw.timing.AdTimingScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One-argument function whose action is selected by kind.
public final class ActionLambda extends LambdaBase implements Function1 {
    
    /**
     * Branch selector for invoke: values 0 to 28 each have their own case, and any other value
     * takes the default JavaScript page failure branch.
     */
    public final int kind;

    /**
     * Held as Object and cast inside invoke, so it must have the type that the chosen kind
     * expects.
     */
    public final Object payload;
    
    /**
     * Shortcut for kind 28, which runs the function whenever invoked with a non-null Boolean; the
     * cast to LambdaBase throws ClassCastException for any Function0 that is not a LambdaBase.
     */
    public ActionLambda(Function0 function) {
        super(1);
        kind = 28;
        payload = (LambdaBase) function;
    }
    
    /**
     * General constructor; the pair is stored as given, with no check here that the payload fits
     * the kind.
     */
    public ActionLambda(Object payload, int kind) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object data) {
        int kind = this.kind;
        Button button = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                // Kind 0: builds a CheckRequest around the callback and passes both to the scope;
                // the getClass() calls throughout only force a NullPointerException on a null
                // argument.
                CheckScope scope = (CheckScope) data;
                scope.getClass();
                BillingResultCallback callback = (BillingResultCallback) payload;
                CheckRequest request = new CheckRequest(callback);
                scope.check(request, callback);
                return unit;
            }
            case 1: {
                CheckScope scope = (CheckScope) data;
                scope.getClass();
                // Kind 1: the scope is stopped before the payload is released.
                scope.stop();
                Releaser.release((Releaser) payload);
                return unit;
            }
            case 2: {
                // Kind 2: completion handler where a null error means success, so failure state is
                // recorded only for a non-null error.
                Throwable error = (Throwable) data;
                ResourceOwner holder = (ResourceOwner) payload;
                Lazy multiProcess = holder.resource;
                if (error != null) {
                    holder.state.update(new FailureState(error));
                }
                // Closes the handle only when the lazy value was already created, so finishing
                // never builds the resource just to close it.
                if (multiProcess.isInitialized()) ((ResourceHandle) multiProcess.getValue()).close();
                return unit;
            }
            case 3: {
                // Kind 3: predicate over key-to-view entries that answers whether the view's
                // transition name is in the payload collection, returning a Boolean rather than
                // Unit.
                Map.Entry entry = (Map.Entry) data;
                entry.getClass();
                Collection exemptedNames = (Collection) payload;
                View view = (View) entry.getValue();
                WeakHashMap weakHashMap = ViewState.map;
                String name = view.getTransitionName();
                return CollectionUtils.containsName(exemptedNames, name);
            }
            case 4: {
                Throwable it = (Throwable) data;
                ListenableFuture future = (ListenableFuture) payload;
                // Kind 4: cancels with mayInterruptIfRunning set to false, so a computation
                // already running is not interrupted.
                future.cancel(false);
                return unit;
            }
            case 5: {
                Context context = (Context) data;
                context.getClass();
                // Kind 5: the provider is built from the payload context, not from the argument,
                // which is only null-checked.
                return new ContextProvider(((Context) payload), 0);
            }
            case 6: {
                Exception reason = (Exception) data;
                reason.getClass();
                // Kind 6: forwards the exception to a new kind-4 BillingResultCallback built on
                // the subscription callback's result.
                BillingResultCallback callback = ((BazaarBillingClient) payload).subscriptionCallback;
                if (callback != null) {
                    MethodResult target = callback.result;
                    new BillingResultCallback(target, 4).invoke(reason);
                    result = unit;
                } else {
                    // With no subscription callback this failure helper runs and result stays
                    // null, so invoke returns null if the helper returns.
                    Asserts.fail("Required value was null.");
                }
                return result;
            }
            case 7: {
                Throwable cause = (Throwable) data;
                cause.getClass();
                Logger logger = EventLogger.instance;
                logger.getClass();
                // Kind 7: builds an ERROR entry, attaches the payload's parameters and the cause,
                // then sends it.
                LogEntry log = new LogEntry(logger, null, null, LogSeverity.ERROR, null, null, null, 59);
                log.addParams((LogParam[]) payload);
                log.cause = cause;
                log.send();
                return unit;
            }
            case 8: {
                TimeClient client = (TimeClient) data;
                ((TrustedClock) payload).state = client;
                // Kind 8: the client is stored as the clock's state before the success message is
                // logged.
                EventLogger.instance.info("Clock", "Trusted-time client sets up successfully.");
                return unit;
            }
            case 9: {
                String trace = (String) data;
                // Kind 9: drops the trace string from the tracker's pending collection.
                trace.getClass();
                ((TraceTracker) payload).pending.remove(trace);
                return unit;
            }
            case 10: {
                String value = (String) data;
                value.getClass();
                // Kind 10: hands the value to a kind-17 SwitchLambda posted to the main thread
                // instead of acting on the calling thread.
                MainThread.post(new SwitchLambda(payload, 17, value));
                return unit;
            }
            case 11: {
                Throwable error = (Throwable) data;
                Call call = (Call) payload;
                // Kind 11: cancels the payload call; unlike kind 12 there is no null check on the
                // error.
                call.cancel();
                return unit;
            }
            case 12: {
                Throwable error = (Throwable) data;
                error.getClass();
                Response response = (Response) payload;
                // Kind 12: closes the payload response, which also releases its body.
                response.close();
                return unit;
            }
            case 13: {
                // Kind 13: flushes the store's buffered changes through one editor: each
                // registered mutation, then each override, then each removal, then a single
                // asynchronous apply.
                Boolean previousMode = (Boolean) data;
                previousMode.getClass();
                PreferenceStore store = (PreferenceStore) payload;
                LinkedHashSet remove = store.removals;
                LinkedHashMap override = store.overrides;
                SharedPreferences.Editor savedSetting = store.prefs.edit();
                Iterator mutation = store.mutations.values().iterator();
                while (mutation.hasNext()) {
                    Object next = mutation.next();
                    PreferenceMutation item = (PreferenceMutation) next;
                    savedSetting.getClass();
                    item.applyTo(savedSetting);
                }
                // Only String, Integer, Long, Boolean and Float overrides are written; a value of
                // any other type is skipped but still cleared below.
                Iterator key = override.entrySet().iterator();
                while (key.hasNext()) {
                    Object next1 = key.next();
                    Map.Entry entry1 = (Map.Entry) next1;
                    Object value = entry1.getValue();
                    if (value instanceof String) {
                        savedSetting.putString((String) entry1.getKey(), ((String) value));
                    } else {
                        if (value instanceof Integer) {
                            int intValue = ((Number) value).intValue();
                            savedSetting.putInt((String) entry1.getKey(), intValue);
                        } else {
                            if (value instanceof Long) {
                                long longValue = ((Number) value).longValue();
                                savedSetting.putLong((String) entry1.getKey(), longValue);
                            } else {
                                if (value instanceof Boolean) {
                                    savedSetting.putBoolean((String) entry1.getKey(), ((Boolean) value).booleanValue());
                                } else {
                                    if (value instanceof Float) {
                                        float floatValue = ((Number) value).floatValue();
                                        savedSetting.putFloat((String) entry1.getKey(), floatValue);
                                    }
                                }
                            }
                        }
                    }
                }
                // Removals run after overrides, so a key present in both ends up removed, because
                // a later editor call on the same key replaces the earlier one.
                Iterator removed = remove.iterator();
                while (removed.hasNext()) {
                    Object next2 = removed.next();
                    savedSetting.remove((String) next2);
                }
                savedSetting.apply();
                // Overrides and removals are emptied after apply so the next flush does not write
                // them again; the mutations map is left as it is.
                override.clear();
                remove.clear();
                return unit;
            }
            case 14: {
                // Kind 14: the response body is only null-checked before the payload function
                // runs.
                ResponseBody body = (ResponseBody) data;
                body.getClass();
                ((Function0) payload).invoke();
                return unit;
            }
            case 15: {
                // Kind 15: rewrites the countdown button text when its pattern contains %s,
                // putting the remaining time formatted for the fa locale in its place.
                TimeRange range = (TimeRange) data;
                range.getClass();
                CountdownView countdown = (CountdownView) payload;
                String newTemplate = countdown.pattern;
                String placeholder = "%s";
                if (newTemplate != null && Text.contains(newTemplate, placeholder)) {
                    Locale locale = new Locale("fa");
                    long end = range.end;
                    long start = range.start;
                    // Whole seconds left, floored and never negative: end 65000 and start 5000
                    // give 60, and an end at or before start gives 0.
                    long remaining = (end > start ? (end - start) / 1000 : 0L);
                    String format = "%d";
                    // The seconds go through TaskUtil.toDuration and its value is formatted with
                    // %d under the fa locale.
                    String str = String.format(locale, format, Arrays.copyOf(new Object[]{Long.valueOf(TaskUtil.toDuration(remaining).value)}, 1));
                    View view = countdown.view;
                    // Only a Button view is updated; for any other view result stays null and the
                    // text is left alone.
                    if (view instanceof Button) {
                        button = (Button) view;
                        result = button;
                    }
                    if (result != null) {
                        button.setText(newTemplate.replace(placeholder, str));
                    }
                }
                return unit;
            }
            case 16: {
                // Kind 16: on show init, finds the ad for the id and queues one report per
                // callback it carries.
                String adId = (String) data;
                adId.getClass();
                CallbackReporter reportHandler = (CallbackReporter) payload;
                BillboardAd ad = reportHandler.clock.find(adId);
                if (ad != null) {
                    AdContent details = ad.info;
                    AdDataSource callbackPoster = reportHandler.dispatcher;
                    Iterable callbacks = details.callbacks;
                    String id = details.id;
                    Iterator iterator = callbacks.iterator();
                    // Click, Closure, Failure and Impression callbacks each register a URL task in
                    // their own map under the ad id; Custom callbacks are scheduled instead; any
                    // other callback type is ignored.
                    while (iterator.hasNext()) {
                        Object next3 = iterator.next();
                        Callback callback = (Callback) next3;
                        if (callback instanceof Callback.Click) {
                            String url = callback.tag;
                            // Click uses UrlTask kind 1, Closure kind 2, Impression kind 0 and
                            // Failure a kind-12 UrlAction, each wrapping the matching handler.
                            ClickHandler clickHandler = new ClickHandler(reportHandler, details, ((Callback.Click) callback), 1);
                            callbackPoster.getClass();
                            id.getClass();
                            url.getClass();
                            ValueChecks.validate(MapLookup.of(id, callbackPoster.clickMap), new UrlTask(url, clickHandler, 1));
                        } else {
                            if (callback instanceof Callback.Closure) {
                                String url1 = callback.tag;
                                ClosureHandler closureHandler = new ClosureHandler(reportHandler, details, ((Callback.Closure) callback), 1);
                                callbackPoster.getClass();
                                id.getClass();
                                url1.getClass();
                                ValueChecks.validate(MapLookup.of(id, callbackPoster.closureMap), new UrlTask(url1, closureHandler, 2));
                            } else {
                                if (callback instanceof Callback.Failure) {
                                    String url2 = callback.tag;
                                    FailureHandler failureHandler = new FailureHandler(reportHandler, details, ((Callback.Failure) callback), 1);
                                    callbackPoster.getClass();
                                    id.getClass();
                                    url2.getClass();
                                    ValueChecks.validate(MapLookup.of(id, callbackPoster.failureMap), new UrlAction(url2, 12, failureHandler));
                                } else {
                                    if (callback instanceof Callback.Impression) {
                                        String url3 = callback.tag;
                                        ImpressionHandler impressionHandler = new ImpressionHandler(reportHandler, details, ((Callback.Impression) callback), 1);
                                        callbackPoster.getClass();
                                        id.getClass();
                                        url3.getClass();
                                        ValueChecks.validate(MapLookup.of(id, callbackPoster.impressionMap), new UrlTask(url3, impressionHandler, 0));
                                    } else {
                                        if (callback instanceof Callback.Custom) {
                                            AdTimingScheduler timingLogic = reportHandler.timing;
                                            Callback.Custom custom = (Callback.Custom) callback;
                                            ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime delay = custom.triggerTime;
                                            CompositeTask task = new CompositeTask(reportHandler, 25, details, custom);
                                            // Custom callbacks are not queued now but scheduled by
                                            // trigger time under the ad id, with the
                                            // CUSTOM_CALLBACK scope and a kind-25 CompositeTask.
                                            timingLogic.schedule(delay, id, TimerScope.CUSTOM_CALLBACK, task);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    result = unit;
                }
                // result is set only when an ad was found, so this warning marks a missing ad;
                // invoke returns Unit either way.
                if (result == null) {
                    EventLogger.instance.warn("Billboard", "Callback", "No onboard ad was found on show init.");
                }
                return unit;
            }
            case 17: {
                // Kind 17: fills a proxy connection failure report with the proxy host and the Url
                // field of each logged event.
                LogReport report = (LogReport) data;
                report.getClass();
                report.message = "Failure in proxy connection.";
                report.add(((ProxyConnection) payload).host, "Proxy");
                Iterable events = report.events;
                ArrayList urls = new ArrayList<>();
                Iterator iterator = events.iterator();
                while (iterator.hasNext()) {
                    Object next4 = iterator.next();
                    LogEntry entry = (LogEntry) next4;
                    // Events without a Url field are skipped: events with Url a, none and b give
                    // the list [a, b].
                    Object url = entry.fields.get("Url");
                    if (url != null) {
                        urls.add(url);
                    }
                }
                report.add(urls, "Urls");
                return unit;
            }
            case 18: {
                // Kind 18: ignores the flag's value and triggers a settings read for the billboard
                // callback report poster task.
                Boolean enabled = (Boolean) data;
                enabled.getClass();
                SettingsReader.read(((CallbackReportPoster) payload).settings, PosterTasks.billboardCallbackReportPosterTask, null, null, null, 14);
                return unit;
            }
            case 19: {
                Throwable error = (Throwable) data;
                error.getClass();
                // Kind 19: logs the mediator report failure, then hands the pending reports back
                // to the holder's handler for a retry.
                EventLogger.instance.error("Mediator", "Report", "Failure trying to send ad reports.", error);
                RetryHolder retryHolder = (RetryHolder) payload;
                ((RetryHandler) retryHolder.handler).retry(retryHolder.pending);
                return unit;
            }
            case 20: {
                Throwable error = (Throwable) data;
                error.getClass();
                // Kind 20: the same log-then-retry as kind 19, for billboard callback reports.
                EventLogger.instance.error("Billboard", "Callback", "Failure trying to send callback reports.", error);
                RetryHolder retryHolder = (RetryHolder) payload;
                ((RetryHandler) retryHolder.handler).retry(retryHolder.pending);
                return unit;
            }
            case 21: {
                String id = (String) data;
                id.getClass();
                AdDataSource session = (AdDataSource) payload;
                // Kind 21: forgets the id's entries across the seven maps listed here; an id
                // missing from a map leaves that map unchanged.
                session.clickMap.remove(id);
                session.adMap.remove(id);
                session.sessionMap.remove(id);
                session.failureMap.remove(id);
                session.closureMap.remove(id);
                session.impressionMap.remove(id);
                session.customMap.remove(id);
                return unit;
            }
            case 22: {
                Unit value = (Unit) data;
                value.getClass();
                EventReportPoster eventReportPoster = (EventReportPoster) payload;
                SettingsReader settingsReader = eventReportPoster.settingsReader;
                ConfigStore store = eventReportPoster.store;
                store.getClass();
                // Kind 22: reads the eventRequestRetryCount setting, passing 2 with the key, and
                // hands it to the settings reader as a RetrySetting.
                int eventReportRequestRetryCount = store.getInt(2, "eventRequestRetryCount");
                settingsReader.getClass();
                SettingsReader.read(settingsReader, new RetrySetting(eventReportRequestRetryCount), null, null, null, 14);
                return unit;
            }
            case 23: {
                Unit value = (Unit) data;
                value.getClass();
                ImageToggle toggle = (ImageToggle) payload;
                String imageName = toggle.imageName;
                // Kind 23: swaps the image between imageName and alt on each call; with a null
                // imageName nothing changes, the flag included.
                if (imageName != null) {
                    View view = toggle.view;
                    view.getClass();
                    ImageView imageView = (ImageView) view;
                    // Starting untoggled shows imageName and sets the flag; the next call shows
                    // alt and clears it. The view must be an ImageView or the cast throws.
                    if (toggle.toggled) {
                        Lazy images = ImageResources.lazyImages;
                        Context context = imageView.getContext();
                        context.getClass();
                        imageView.setImageDrawable(ImageResources.load(context, toggle.alt));
                    } else {
                        Lazy images = ImageResources.lazyImages;
                        Context context = imageView.getContext();
                        context.getClass();
                        imageView.setImageDrawable(ImageResources.load(context, imageName));
                    }
                    toggle.toggled = !toggle.toggled;
                }
                return unit;
            }
            case 24: {
                String id = (String) data;
                id.getClass();
                // Kind 24: removes the id from the payload session.
                Session.remove((Session) payload, id);
                return unit;
            }
            case 25: {
                // Kind 25: same as kind 14, the body is only null-checked before the payload
                // function runs.
                ResponseBody body = (ResponseBody) data;
                body.getClass();
                ((Function0) payload).invoke();
                return unit;
            }
            case 26: {
                String id = (String) data;
                id.getClass();
                Registry registry = (Registry) payload;
                // Kind 26: drops the id's entry from the registry.
                registry.entries.remove(id);
                return unit;
            }
            case 27: {
                Throwable cause = (Throwable) data;
                cause.getClass();
                JsConsumer jsConsumer = (JsConsumer) payload;
                // Kind 27: wraps the cause as a JavaScript load failure and reports it to the
                // consumer.
                TapsellException error = new TapsellException("Javascript load failure", cause);
                jsConsumer.onError(error);
                return unit;
            }
            case 28: {
                Boolean enabled = (Boolean) data;
                enabled.getClass();
                Function0 function = (Function0) payload;
                // Kind 28: runs the function for any non-null Boolean, true or false alike.
                function.invoke();
                return unit;
            }
            default: {
                // Any kind outside 0 to 28 lands here and reports the same JavaScript load failure
                // as kind 27, but to a JsPageConsumer payload.
                Throwable cause = (Throwable) data;
                cause.getClass();
                TapsellException error = new TapsellException("Javascript load failure", cause);
                ((JsPageConsumer) payload).onError(error);
                return unit;
            }
        }
    }
}
