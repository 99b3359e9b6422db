/*
 * A multi-role helper whose behaviour is chosen by the variant number passed to its constructor,
 * with the delegate and holder fields reinterpreted for each role. Depending on the variant it
 * opens the Flutter text-input channel, parses WebVTT subtitles with their CSS style blocks, sends
 * Play services requests over Binder, builds dependencies on demand through get(), works out
 * device time from a cached clock snapshot, reads settings through a process-wide cache, evaluates
 * call expressions through operator groups, or resets a shared time signal after a failed task.
 * Each method casts delegate and holder to the types its own variant stores. Calling a method on
 * an instance built for a different variant therefore fails with a ClassCastException, or with a
 * NullPointerException when the field was never set.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ColorParser;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Ascii;
import com.google.common.base.Preconditions;

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;
import ir.tapsell.mediation.time.DeviceTimeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * Implements several unrelated callback interfaces so that one object can be handed to whichever
 * API the current variant serves. Each interface method assumes it is only invoked on instances
 * built for the matching variant.
 */
public final class DispatchHolder implements RequestBuilder, SubtitleDecoder, RemoteCall, KeyValueSink, Continuation, ValueSupplier {
    /**
     * Fixed at construction. The switches in accept, get and putStringValue branch on it, and the
     * other methods assume it without checking it.
     */
    public final int variant;
    /**
     * The primary collaborator for the current variant, for example a scope, a handler, a
     * supplier, a byte buffer or an operator map.
     */
    public Object delegate;
    /**
     * The secondary collaborator for the current variant, for example a request, a context, a
     * scratch ViewBounds, a CSS tokenizer or the fallback operator group.
     */
    public Object holder;
    public Object callbacks;

    /**
     * Builds variant 8, which getDeviceTimeInfo relies on: delegate holds the clock service and
     * holder the Context it uses to read the global time settings.
     */
    public DispatchHolder(
            ir.tapsell.mediation.clock.ClockService clock, Context context) {
        this.variant = 8;
        this.delegate = clock;
        // getClass() throws NullPointerException on a null context. A missing context therefore
        // fails here, at construction, rather than later during the settings lookup.
        context.getClass();
        this.holder = context;
    }

    /**
     * Builds variant 28. The value is stored in delegate and the source in holder, which is the
     * reverse of the parameter order.
     */
    public DispatchHolder(AccountSource source, String value) {
        this.variant = 28;
        this.delegate = value;
        this.holder = source;
    }

    /**
     * Builds variant 2 for findMatchingChild and checkViewBounds. The ViewBounds is a single
     * scratch object that both methods overwrite on every check, so the instance should not be
     * used from two threads at once.
     */
    public DispatchHolder(LayoutHelper layoutHelper) {
        this.variant = 2;
        this.delegate = layoutHelper;
        ViewBounds viewBounds = new ViewBounds();
        viewBounds.flags = 0;
        this.holder = viewBounds;
    }

    /**
     * A general constructor for variants that need no setup of their own. The caller must supply
     * objects of the types that accept, get or then will cast delegate and holder to for this
     * variant.
     */
    public DispatchHolder(Object delegate, int i, Object holder) {
        this.variant = i;
        this.delegate = delegate;
        this.holder = holder;
    }

    /**
     * Builds variant 1: a method channel named "flutter/textinput" that uses the JSON codec, with
     * a PluginDispatcher that wraps this object as its handler. Only delegate is set here; holder
     * stays null.
     */
    public DispatchHolder(BinaryMessengerHolder binaryMessengerHolder) {
        this.variant = 1;
        PluginDispatcher handler = new PluginDispatcher(this, 7);
        this.delegate =
                new MethodChannelWrapper(binaryMessengerHolder, "flutter/textinput", JsonMethodCodec.INSTANCE, null);
        ((MethodChannelWrapper) this.delegate).setHandler(handler);
    }

    /**
     * Only variants 3 and 24 allocate anything here. Any other value leaves delegate and holder
     * null until the caller fills them in.
     */
    public DispatchHolder(final int variant) {
        this.variant = variant;
        switch (variant) {
            case 3:
                // Variant 3 serves parseWebVtt. The byte array is reset over each input, and the
                // tokenizer brings its own buffer and StringBuilder for style blocks.
                this.delegate = new ParsableByteArray();
                this.holder = new CssTokenizer();
                break; // WebvttCssParser
            case 24:
                // Variant 24 serves evaluate. The map goes from operator label to group, and
                // OperatorGroup(6) in holder is the fallback for any call name that no group
                // claims.
                this.delegate = new HashMap();
                this.holder = new OperatorGroup(6);
                OperatorGroup grcBitwiseOperatorGroup = new OperatorGroup(0);
                grcBitwiseOperatorGroup.operators.add(Token.BITWISE_AND);
                grcBitwiseOperatorGroup.operators.add(Token.BITWISE_LEFT_SHIFT);
                grcBitwiseOperatorGroup.operators.add(Token.BITWISE_NOT);
                grcBitwiseOperatorGroup.operators.add(Token.BITWISE_OR);
                grcBitwiseOperatorGroup.operators.add(Token.BITWISE_RIGHT_SHIFT);
                grcBitwiseOperatorGroup.operators.add(Token.BITWISE_UNSIGNED_RIGHT_SHIFT);
                grcBitwiseOperatorGroup.operators.add(Token.BITWISE_XOR);
                // Every group is registered straight after it is filled, because registerOperators
                // copies only the tokens present at the time of the call.
                this.registerOperators(grcBitwiseOperatorGroup);
                OperatorGroup grcComparisonOperatorGroup = new OperatorGroup(1);
                grcComparisonOperatorGroup.operators.add(Token.EQUALS);
                grcComparisonOperatorGroup.operators.add(Token.GREATER_THAN);
                grcComparisonOperatorGroup.operators.add(Token.GREATER_THAN_EQUALS);
                grcComparisonOperatorGroup.operators.add(Token.IDENTITY_EQUALS);
                grcComparisonOperatorGroup.operators.add(Token.IDENTITY_NOT_EQUALS);
                grcComparisonOperatorGroup.operators.add(Token.LESS_THAN);
                grcComparisonOperatorGroup.operators.add(Token.LESS_THAN_EQUALS);
                grcComparisonOperatorGroup.operators.add(Token.NOT_EQUALS);
                this.registerOperators(grcComparisonOperatorGroup);
                OperatorGroup grcControlFlowOperatorGroup = new OperatorGroup(2);
                grcControlFlowOperatorGroup.operators.add(Token.APPLY);
                grcControlFlowOperatorGroup.operators.add(Token.BLOCK);
                grcControlFlowOperatorGroup.operators.add(Token.BREAK);
                grcControlFlowOperatorGroup.operators.add(Token.CASE);
                grcControlFlowOperatorGroup.operators.add(Token.DEFAULT);
                grcControlFlowOperatorGroup.operators.add(Token.CONTINUE);
                grcControlFlowOperatorGroup.operators.add(Token.DEFINE_FUNCTION);
                grcControlFlowOperatorGroup.operators.add(Token.FN);
                grcControlFlowOperatorGroup.operators.add(Token.IF);
                grcControlFlowOperatorGroup.operators.add(Token.QUOTE);
                grcControlFlowOperatorGroup.operators.add(Token.RETURN);
                grcControlFlowOperatorGroup.operators.add(Token.SWITCH);
                grcControlFlowOperatorGroup.operators.add(Token.TERNARY);
                this.registerOperators(grcControlFlowOperatorGroup);
                OperatorGroup grcLogicalOperatorGroup = new OperatorGroup(3);
                grcLogicalOperatorGroup.operators.add(Token.AND);
                grcLogicalOperatorGroup.operators.add(Token.NOT);
                grcLogicalOperatorGroup.operators.add(Token.OR);
                this.registerOperators(grcLogicalOperatorGroup);
                OperatorGroup grcLoopOperatorGroup = new OperatorGroup(4);
                grcLoopOperatorGroup.operators.add(Token.FOR_IN);
                grcLoopOperatorGroup.operators.add(Token.FOR_IN_CONST);
                grcLoopOperatorGroup.operators.add(Token.FOR_IN_LET);
                grcLoopOperatorGroup.operators.add(Token.FOR_LET);
                grcLoopOperatorGroup.operators.add(Token.FOR_OF);
                grcLoopOperatorGroup.operators.add(Token.FOR_OF_CONST);
                grcLoopOperatorGroup.operators.add(Token.FOR_OF_LET);
                grcLoopOperatorGroup.operators.add(Token.WHILE);
                this.registerOperators(grcLoopOperatorGroup);
                OperatorGroup grcMathOperatorGroup = new OperatorGroup(5);
                grcMathOperatorGroup.operators.add(Token.ADD);
                grcMathOperatorGroup.operators.add(Token.DIVIDE);
                grcMathOperatorGroup.operators.add(Token.MODULUS);
                grcMathOperatorGroup.operators.add(Token.MULTIPLY);
                grcMathOperatorGroup.operators.add(Token.NEGATE);
                grcMathOperatorGroup.operators.add(Token.POST_DECREMENT);
                grcMathOperatorGroup.operators.add(Token.POST_INCREMENT);
                grcMathOperatorGroup.operators.add(Token.PRE_DECREMENT);
                grcMathOperatorGroup.operators.add(Token.PRE_INCREMENT);
                grcMathOperatorGroup.operators.add(Token.SUBTRACT);
                this.registerOperators(grcMathOperatorGroup);
                OperatorGroup grcOtherOperatorGroup = new OperatorGroup(7);
                grcOtherOperatorGroup.operators.add(Token.ASSIGN);
                grcOtherOperatorGroup.operators.add(Token.CONST);
                grcOtherOperatorGroup.operators.add(Token.CREATE_ARRAY);
                grcOtherOperatorGroup.operators.add(Token.CREATE_OBJECT);
                grcOtherOperatorGroup.operators.add(Token.EXPRESSION_LIST);
                grcOtherOperatorGroup.operators.add(Token.GET);
                grcOtherOperatorGroup.operators.add(Token.GET_INDEX);
                grcOtherOperatorGroup.operators.add(Token.GET_PROPERTY);
                grcOtherOperatorGroup.operators.add(Token.NULL);
                grcOtherOperatorGroup.operators.add(Token.SET_PROPERTY);
                grcOtherOperatorGroup.operators.add(Token.TYPEOF);
                grcOtherOperatorGroup.operators.add(Token.UNDEFINED);
                grcOtherOperatorGroup.operators.add(Token.VAR);
                // The other group is registered last, so if a label also appeared in an earlier
                // group, this registration would replace that map entry.
                this.registerOperators(grcOtherOperatorGroup);
                break;
        }
    }

    /**
     * Packs a text-editing state into a map keyed by the field names the receiver expects. The
     * offsets are boxed as given; the method checks neither their range nor their order against
     * the text length.
     */
    public static HashMap buildEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap state = new HashMap<>();
        state.put("text", text);
        state.put("selectionBase", selectionBase);
        state.put("selectionExtent", selectionExtent);
        state.put("composingBase", composingBase);
        state.put("composingExtent", composingExtent);
        return state;
    }

    /**
     * Leaves the scope in delegate unchanged and binds the expression under the variable name held
     * in holder in a new child scope. Each call yields a fresh child, so bindings never leak
     * between requests.
     */
    @Override
    public final Scope createRequest(Expression expression) {
        final Scope destination = ((Scope) this.delegate).createChild();
        destination.setVariable((String) this.holder, expression);
        return destination;
    }

    /**
     * Sends one Binder request per call: object is the connected client and object2 is the task
     * source. Each branch wraps the handler and the task source in a callback whose binder goes
     * into the parcel, so the service completes the task through that callback. The order of
     * writes to the parcel has to match the order in which the remote side reads them.
     */
    @Override
    public final void accept(Object object, Object object2) {
        switch (this.variant) {
            case 20: {
                final RevokeAccessHandler revokeAccessHandler = (RevokeAccessHandler) this.delegate;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
                final AccountClient accountClient = (AccountClient) object;
                final RevokeAccessCallback callback =
                        new RevokeAccessCallback(revokeAccessHandler, taskCompletionSource);
                final AccountService accountService = (AccountService) accountClient.getService();
                final RevokeAccessRequest request = (RevokeAccessRequest) this.holder;
                // The request is checked before anything is written, so a null request fails with
                // nothing sent.
                Validator.requireNonNull(request);
                // Metadata is derived from the client's context and written after the request; the
                // service reads it in that position.
                final ApiMetadata metadata =
                        ApiMetadataFactory.create(accountClient.getContext());
                final Parcel data = accountService.obtainParcel();
                final int initMarker = ParcelUtil.initMarker;
                data.writeStrongBinder(callback.asBinder());
                ParcelUtil.writeParcelable(data, request);
                ParcelUtil.writeParcelable(data, metadata);
                // The number passed to transact identifies the remote call on this service
                // interface, so it must not be shared between branches that send different
                // requests.
                accountService.transact(3, data);
                break;
            }
            case 21: {
                final RevokeAccessHandler revokeAccessHandler = (RevokeAccessHandler) this.delegate;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
                final AccountClient accountClient = (AccountClient) object;
                final AuthCallback callback = new AuthCallback(revokeAccessHandler, taskCompletionSource);
                final AccountService accountService = (AccountService) accountClient.getService();
                final AuthorizationRequest request = (AuthorizationRequest) this.holder;
                Validator.requireNonNull(request);
                final ApiMetadata metadata =
                        ApiMetadataFactory.create(accountClient.getContext());
                final Parcel data = accountService.obtainParcel();
                final int initMarker = ParcelUtil.initMarker;
                data.writeStrongBinder(callback.asBinder());
                ParcelUtil.writeParcelable(data, request);
                ParcelUtil.writeParcelable(data, metadata);
                // Same layout as the revoke branch, but it carries an AuthorizationRequest and
                // sends it under a different transaction number.
                accountService.transact(1, data);
                break;
            }
            case 22: {
                final LinkingTokenHandler linkingTokenHandler = (LinkingTokenHandler) this.delegate;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
                final LinkingClient linkingClient = (LinkingClient) object;
                // The third argument selects the callback's behaviour, so the same AuthCallback
                // class serves both the linking branch and the phone-hint branch with different
                // values.
                final AuthCallback callback = new AuthCallback(linkingTokenHandler, taskCompletionSource, 0);
                final LinkingService linkingService = (LinkingService) linkingClient.getService();
                final SaveAccountLinkingTokenRequest request =
                        (SaveAccountLinkingTokenRequest) this.holder;
                Validator.requireNonNull(request);
                final ApiMetadata metadata =
                        ApiMetadataFactory.create(linkingClient.getContext());
                final Parcel data = linkingService.obtainParcel();
                int initMarker = ParcelUtil.initMarker;
                data.writeStrongBinder(callback.asBinder());
                ParcelUtil.writeParcelable(data, request);
                ParcelUtil.writeParcelable(data, metadata);
                linkingService.transact(1, data);
                break;
            }
            case 23: {
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
                final PhoneHintHandler phoneHintHandler = (PhoneHintHandler) this.delegate;
                final GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest =
                        (GetPhoneNumberHintIntentRequest) this.holder;
                final PhoneHintClient phoneHintClient = (PhoneHintClient) object;
                final AuthCallback callback = new AuthCallback(phoneHintHandler, taskCompletionSource, 4);
                final PhoneHintService phoneHintService = (PhoneHintService) phoneHintClient.getService();
                final ApiMetadata metadata =
                        ApiMetadataFactory.create(phoneHintClient.getContext());
                // The handler's session id travels with the request. It is written between the
                // request and the metadata, and that order has to stay fixed.
                final String sessionId = phoneHintHandler.sessionId;
                final Parcel data = phoneHintService.obtainParcel();
                final int initMarker = ParcelUtil.initMarker;
                data.writeStrongBinder(callback.asBinder());
                ParcelUtil.writeParcelable(data, getPhoneNumberHintIntentRequest);
                data.writeString(sessionId);
                ParcelUtil.writeParcelable(data, metadata);
                phoneHintService.transact(4, data);
                break;
            }
            // Every variant not listed above ends up here, so only messaging instances may reach
            // accept through this branch.
            default: {
                final MessagingHandler messagingHandler = (MessagingHandler) this.delegate;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
                final MessagingClient messagingClient = (MessagingClient) object;
                final MessagingCallback callback = new MessagingCallback(messagingHandler, taskCompletionSource);
                final MessagingService messagingService = (MessagingService) messagingClient.getService();
                // Unlike the other branches, the metadata here comes from compliance options built
                // from the client's context.
                final ApiMetadata metadata = ApiMetadata.fromComplianceOptions(
                        ComplianceOptions.newBuilder(messagingClient.getContext()).build());
                final MessagingRequest messagingRequest = (MessagingRequest) this.holder;
                messagingService.getClass();
                // This branch obtains its own Parcel and writes the interface token itself instead
                // of asking the service for a prepared parcel. The token has to come first, before
                // the callback binder.
                final Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                final int initMarker = MessagingParcelUtil.initMarker;
                obtain.writeStrongBinder(callback.asBinder());
                MessagingParcelUtil.writeParcelable(obtain, messagingRequest);
                MessagingParcelUtil.writeParcelable(obtain, metadata);
                messagingService.transact(2, obtain);
                break;
            }
        }
    }

    /**
     * Walks the children from {@code from} towards {@code to} and returns the first one matching
     * {@code preferredFlags}, or else the last one matching {@code acceptableFlags}.
     */
    public final View findMatchingChild(int from, final int to, final int preferredFlags, final int acceptableFlags) {
        final ViewBounds viewBounds = (ViewBounds) this.holder;
        final LayoutHelper layoutHelper = (LayoutHelper) this.delegate;
        final int parentStart = layoutHelper.getParentStart();
        final int parentEnd = layoutHelper.getParentEnd();
        int step;
        // The step follows the sign of to minus from, and to itself is never visited. For example,
        // 0→3 visits 0, 1, 2 and 3→0 visits 3, 2, 1. When from equals to the loop does not run and
        // the method returns null.
        if (to > from) {
            step = 1;
        }
        else {
            step = -1;
        }
        View view = null;
        for (; from != to; from += step) {
            final View child = layoutHelper.getChildAt(from);
            final int childStart = layoutHelper.getChildStart(child);
            final int childEnd = layoutHelper.getChildEnd(child);
            // The shared scratch bounds are refilled for each child before either mask is tested,
            // so no earlier child's values survive.
            viewBounds.parentStart = parentStart;
            viewBounds.parentEnd = parentEnd;
            viewBounds.childStart = childStart;
            viewBounds.childEnd = childEnd;
            // A zero mask switches that test off. With both masks zero, no child can match and the
            // method returns null.
            if (preferredFlags != 0) {
                viewBounds.flags = preferredFlags;
                if (viewBounds.matches()) {
                    return child;
                }
            }
            if (acceptableFlags != 0) {
                viewBounds.flags = acceptableFlags;
                if (viewBounds.matches()) {
                    // The loop keeps going after an acceptable match, so a later acceptable child
                    // replaces an earlier one unless a preferred child ends the walk first.
                    view = child;
                }
            }
        }
        return view;
    }

    /**
     * Tests a single view against the parent's bounds using the same scratch object as
     * findMatchingChild, but with a fixed mask.
     */
    public final boolean checkViewBounds(final View view) {
        final ViewBounds viewBounds = (ViewBounds) this.holder;
        final LayoutHelper layoutHelper = (LayoutHelper) this.delegate;
        final int parentStart = layoutHelper.getParentStart();
        final int parentEnd = layoutHelper.getParentEnd();
        final int childStart = layoutHelper.getChildStart(view);
        final int childEnd = layoutHelper.getChildEnd(view);
        viewBounds.parentStart = parentStart;
        viewBounds.parentEnd = parentEnd;
        viewBounds.childStart = childStart;
        viewBounds.childEnd = childEnd;
        // The mask is assigned on every call because findMatchingChild may have left its own flags
        // in the shared object.
        viewBounds.flags = 24579;
        return viewBounds.matches();
    }

    /**
     * Returns null if the clock service has been stopped. Otherwise it gathers the cached synced
     * time, the trusted-time source, the time-zone id and the automatic time settings. Reading the
     * cache can also schedule a background resync as a side effect.
     */
    public final DeviceTimeInfo getDeviceTimeInfo() {
        final ClockController clockController =
                ((ClockContainer) ((ir.tapsell.mediation.clock.ClockService) this.delegate).container.getValue()).controller;
        if (clockController.state.get() == ClockStatus.STOPPED) {
            Asserts.error("Service already shutdown");
            return null;
        }
        final InstanceHolder cache = clockController.cache;
        // The three values are stored separately in preferences. An elapsed time of 0 is how the
        // code detects that no snapshot was ever stored.
        final long currentTime = ((CacheStore) cache.instance).prefs.getLong("clock_cached_current_time");
        final long elapsedTime = ((CacheStore) cache.instance).prefs.getLong("clock_cached_elapsed_time");
        final long offset = ((CacheStore) cache.instance).prefs.getLong("clock_cached_offset");
        ClockSnapshot clockSnapshot;
        if (elapsedTime == 0L) {
            clockSnapshot = null;
        }
        else {
            clockSnapshot = new ClockSnapshot(currentTime, elapsedTime, offset);
        }
        // A cached snapshot is dropped once the wall clock has drifted from the elapsed-time clock
        if (clockController.state.get() == ClockStatus.IDLE && clockSnapshot != null
                && Math.abs(clockSnapshot.currentTime - clockSnapshot.elapsedTime - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1000L) {
            final InstanceHolder lock = clockController.cache;
            // The keys are removed under the cache lock so that a concurrent writer cannot leave a
            // partial snapshot behind.
            synchronized (lock) {
                final PrefsEditor prefs = ((CacheStore) lock.instance).prefs;
                prefs.remove("clock_cached_current_time");
                prefs.remove("clock_cached_elapsed_time");
                prefs.remove("clock_cached_offset");
                clockSnapshot = null;
            }
        }
        ClockOffset clockOffset;
        if (clockSnapshot == null) {
            // With no snapshot, a resync is scheduled only when at least minSyncInterval has
            // passed since the last attempt. This throttles repeated calls, and the current call
            // still returns a null clock time.
            if (SystemClock.elapsedRealtime() - clockController.lastSyncAttempt.get() >= clockController.minSyncInterval) {
                if (clockController.state.get() == ClockStatus.STOPPED) {
                    Asserts.error("Service already shutdown");
                    return null;
                }
                // Skipped while a sync is running, so overlapping calls do not queue duplicate
                // sync tasks.
                if (clockController.state.get() != ClockStatus.SYNCING) {
                    final TimeSpan delay = TaskUtil.delayOf(1L);
                    final TaskLambda taskLambda = new TaskLambda(clockController, 13);
                    Scheduler.shared.schedule(delay, taskLambda);
                }
            }
            clockOffset = null;
        }
        else {
            final long age = SystemClock.elapsedRealtime() - clockSnapshot.elapsedTime;
            // A snapshot older than maxCacheAge triggers a resync under the same throttle, but its
            // value is still used for this call rather than discarded.
            if (age >= clockController.maxCacheAge && SystemClock.elapsedRealtime() - clockController.lastSyncAttempt.get() >= clockController.minSyncInterval) {
                if (clockController.state.get() == ClockStatus.STOPPED) {
                    Asserts.error("Service already shutdown");
                    return null;
                }
                if (clockController.state.get() != ClockStatus.SYNCING) {
                    final TimeSpan delay = TaskUtil.delayOf(1L);
                    final TaskLambda taskLambda = new TaskLambda(clockController, 13);
                    Scheduler.shared.schedule(delay, taskLambda);
                }
            }
            final long syncedTime = clockSnapshot.currentTime + clockSnapshot.offset;
            // Advances the synced time by the boot-clock time that has passed since the snapshot.
            // For example, currentTime 1,000,000, offset 200, snapshot elapsed 400,000 and elapsed
            // now 460,000 give an age of 60,000 and a time of 1,060,200.
            final long now = SystemClock.elapsedRealtime() - clockSnapshot.elapsedTime + syncedTime;
            clockOffset = new ClockOffset(age, now);
        }
        final Long clockTime = clockOffset != null ? Long.valueOf(clockOffset.value) : null;
        final TimeSource timeSource = (TimeSource) ((ir.tapsell.mediation.clock.ClockService) this.delegate).trustedTimeDeps.third;
        // The trusted source is optional. When it is absent, the server time is null and the
        // result still carries the cached clock time.
        final Long serverTime = timeSource != null ? timeSource.currentTime() : null;
        final String id = TimeZone.getDefault().getID();
        // A value of 1 means automatic time is on. A missing setting reads as 0 and is reported as
        // off.
        final boolean autoTime =
                (Settings.Global.getInt(((Context) this.holder).getContentResolver(), "auto_time", 0) == 1);
        final boolean autoZone =
                (Settings.Global.getInt(((Context) this.holder).getContentResolver(), "auto_time_zone", 0) == 1);
        // Throws NullPointerException if the default zone has no id, instead of building a result
        // without one.
        id.getClass();
        return new DeviceTimeInfo(serverTime, clockTime, id, autoTime, autoZone);
    }

    /**
     * Every variant takes the same path: the string is written to the preference editor held in
     * holder. Nothing is committed here.
     */
    public final void putStringValue(final String key, final String value) {
        switch (this.variant) {
            case 4:
                ((PreferenceEditor) this.holder).putString(key, value);
                break;
            case 10:
                ((PreferenceEditor) this.holder).putString(key, value);
                break;
            case 12:
                ((PreferenceEditor) this.holder).putString(key, value);
                break;
            default:
                ((PreferenceEditor) this.holder).putString(key, value);
                break;
        }
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 5:
                return new ir.tapsell.mediation.clock.ClockService((MultiTypeDispatcher) ((PluginDispatcher) this.delegate).get(), (MultiTypeDispatcher) ((MultiTypeDispatcher) this.holder).get());
            case 6:
                return new DeviceDetails((Context) ((ValueHolder) this.delegate).value, (InstallerResolver) ((PluginDispatcher) this.holder).get());
            case 7: {
                final ClockSupplier clockSupplier = (ClockSupplier) ((ValueSupplier) this.delegate).get();
                final SettingsReader settingsReader = ((ServiceComponent) ((ContextSource) this.holder).component).getStorage();
                NullChecks.checkNotNull(settingsReader);
                return new TimeProvider(clockSupplier, settingsReader);
            }
            case 9: {
                final ir.tapsell.mediation.clock.ClockService clock = (ir.tapsell.mediation.clock.ClockService) ((ClockHolder) ((InstanceHolder) this.delegate).instance).clockProvider.get();
                NullChecks.checkNotNull(clock);
                // Builds the variant-8 holder that getDeviceTimeInfo runs on, from the clock
                // service and the supplied Context.
                return new DispatchHolder(clock, (Context) ((ContextSupplier) this.holder).get());
            }
            case 11:
                return new ExpressionEvaluator(Objects.requireNonNull((AdConfig) ((ValueSupplier) this.delegate).get()), (ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader) ((ContextSource) this.holder).get());
            case 13:
                return new TimeSyncer((DeviceInfo) ((ValueSupplier) this.delegate).get(), (MoshiBackedRequest) ((ContextSupplier) this.holder).get());
            case 14: {
                final Context context = (Context) ((ContextSource) this.delegate).get();
                final OkHttpClient okHttpClient = (OkHttpClient) ((ServiceComponent) ((ServiceHolder) this.holder).component).httpClientProvider.get();
                NullChecks.checkNotNull(okHttpClient);
                final ImageLoaderBuilder instance = new ImageLoaderBuilder();
                instance.context = context;
                // Image loaders are tried in a fixed order: Coil, then Glide, then the basic
                // loader. tryCreate returns null when a loader cannot be created, which moves on
                // to the next option.
                final ImageLoader coilLoader = ImageLoaderBuilder.tryCreate("Coil", new TaskLambda(instance, 1));
                if (coilLoader != null) {
                    return coilLoader;
                }
                final ImageLoader glideLoader = ImageLoaderBuilder.tryCreate("Glide", GlideProvider.INSTANCE);
                if (glideLoader != null) {
                    return glideLoader;
                }
                // The basic loader uses the shared OkHttpClient, which is checked for null above,
                // before either library loader is tried.
                final BasicImageLoader basicLoader = new BasicImageLoader(okHttpClient);
                Logger.DEFAULT.log("Utils", "Start using Basic image loader as fallback");
                return basicLoader;
            }
            case 15:
                return new MultiTypeDispatcher((Context) ((ContextSource) this.delegate).get(), (ir.tapsell.mediation.billboard.ad.draw.timing.AdTimingScheduler) ((ValueSupplier) this.holder).get());
            case 16:
                return new ir.tapsell.mediation.billboard.ad.element.ElementConfig((AdDataSource) ((ValueSupplier) this.delegate).get(), (AdStateNotifier) ((ValueSupplier) this.holder).get());
            case 17:
                return new AdStateCoordinator((AdStateNotifier) ((ValueSupplier) this.delegate).get(), (AdRegistry) ((ValueHolder) this.holder).value);
            // Every variant not listed above reaches this branch, which builds a Session from the
            // component context and a screen-info provider.
            default: {
                final Context context2 = ((ServiceComponent) ((ContextSupplier) this.delegate).component).context;
                NullChecks.checkNotNull(context2);
                return new Session(context2, new ScreenInfoProvider(((ServiceComponent) ((ServiceHolder) this.holder).component).context));
            }
        }
    }

    @Override
    public final int getType() {
        // Returns 1 for every instance, whatever the variant.
        return 1;
    }

    /**
     * Looks up the setting named by holder. Results are cached process-wide in SettingsCache, and
     * every access to that cache happens under the class lock.
     */
    public final Object getSettingValue() {
        final String str = (String) this.holder;
        final ContentResolver contentResolver = ((Context) ((SettingsRequest) this.delegate).context).getContentResolver();
        final Uri uri = SettingsCache.CONTENT_URI;
        final Object version;
        synchronized (SettingsCache.class) {
            // On first use the cache is created and a content observer is registered for the
            // settings URI, including descendant URIs.
            if (SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>(16, 1.0f);
                SettingsCache.version = new Object();
                contentResolver.registerContentObserver(uri, true, new SettingsObserver(null, 0));
            }
            else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.version = new Object();
            }
            // The version token is captured before the query runs outside the lock. A clear that
            // happens during the query then makes the token stale.
            version = SettingsCache.version;
            // containsKey is used rather than a null check, so a cached null, meaning an absent
            // setting, is returned without querying again.
            if (SettingsCache.values.containsKey(str)) {
                final String cached = (String) SettingsCache.values.get(str);
                return cached;
            }
            final int length = SettingsCache.prefixes.length;
        }
        final Cursor query = contentResolver.query(uri, null, null, new String[] { str }, null);
        if (query == null) {
            // A null cursor is not cached, so the next call will query again.
            return null;
        }
        String string;
        try {
            if (!query.moveToFirst()) {
                synchronized (SettingsCache.class) {
                    // An absent setting is cached as null, but only if no invalidation has
                    // happened since the token was captured.
                    if (version == SettingsCache.version) {
                        SettingsCache.values.put(str, null);
                    }
                }
                return null;
            }
            // The value is taken from column 1 of the first row, and the cursor is closed in
            // finally whether or not that read throws.
            string = query.getString(1);
        }
        finally {
            query.close();
        }
        if (string != null && string.equals(null)) {
            string = null;
        }
        synchronized (SettingsCache.class) {
            // Only cache the value if the cache was not invalidated meanwhile
            if (version == SettingsCache.version) {
                SettingsCache.values.put(str, string);
            }
        }
        return string;
    }

    @Override
    public final void parseWebVtt(byte[] bytes, int offset, int length, final SubtitleOutput subtitleOutput, final Consumer consumer) {
        final ParsableByteArray input = (ParsableByteArray) this.delegate;
        input.reset(bytes, offset + length);
        input.setPosition(offset);
        final ArrayList styles = new ArrayList<>();
        try {
            WebvttUtil.validateHeader(input);
        }
        catch (ParserException e) {
            // A bad header surfaces as IllegalArgumentException, since this interface method does
            // not declare ParserException.
            throw new IllegalArgumentException(e);
        }
        // Skip the rest of the header block
        while (!TextUtils.isEmpty(input.readLine())) {}
        final ArrayList cueInfos = new ArrayList<>();
        while (true) {
            // Block types: 0 end of input, 1 comment, 2 style block, 3 cue
            int blockStart = 0;
            int blockType = -1;
            // Reads one line to classify the block, then rewinds to blockStart so that the block's
            // own handler reads that first line again.
            while (blockType == -1) {
                blockStart = input.getPosition();
                final String line = input.readLine();
                if (line == null) {
                    blockType = 0;
                }
                else if ("STYLE".equals(line)) {
                    blockType = 2;
                }
                else if (line.startsWith("NOTE")) {
                    blockType = 1;
                }
                else {
                    blockType = 3;
                }
            }
            input.setPosition(blockStart);
            if (blockType == 0) {
                CueOutputHelper.emit(new CueInfoSubtitle(cueInfos), subtitleOutput, consumer);
                return;
            }
            if (blockType == 1) {
                while (!TextUtils.isEmpty(input.readLine())) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks are accepted only before any cue. A late one reports a parse error
                // and returns without emitting the cues collected so far.
                if (!cueInfos.isEmpty()) {
                    Asserts.parseError("A style block was found after the first cue.");
                    return;
                }
                input.readLine();
                final CssTokenizer cssTokenizer = (CssTokenizer) this.holder;
                // The style text is scanned through the tokenizer's own buffer, so the main input
                // keeps its position at the end of the block.
                final ParsableByteArray styleInput = cssTokenizer.buffer;
                final StringBuilder tokenBuilder = cssTokenizer.builder;
                tokenBuilder.setLength(0);
                final int styleStart = input.getPosition();
                // Finding the blank line that ends the block also moves the main input past it,
                // ready for the next block.
                while (!TextUtils.isEmpty(input.readLine())) {}
                // The style buffer shares the main input's data and is limited to the end of the
                // block, so tokenizing cannot run into the cues that follow.
                styleInput.reset(input.getData(), input.getPosition());
                styleInput.setPosition(styleStart);
                final ArrayList blockStyles = new ArrayList<>();
                while (true) {
                    CssTokenizer.skipWhitespaceAndComments(styleInput);
                    String selector;
                    if (styleInput.bytesLeft() >= 5 && "::cue".equals(styleInput.readString(5))) {
                        final int selectorStart = styleInput.getPosition();
                        final String token = CssTokenizer.parseNextToken(styleInput, tokenBuilder);
                        if (token == null) {
                            selector = null;
                        }
                        else if ("{".equals(token)) {
                            // A bare "::cue" followed by "{" gives an empty selector. The position
                            // is rewound so that the "{" check below consumes that token.
                            styleInput.setPosition(selectorStart);
                            selector = "";
                        }
                        else {
                            if ("(".equals(token)) {
                                int position = styleInput.getPosition();
                                final int limit = styleInput.limit();
                                boolean closed = false;
                                // Scans forward to the first ')' and then steps back one
                                // character, so the selector text excludes the parenthesis and the
                                // next token must be exactly ")".
                                while (position < limit && !closed) {
                                    closed = (char) styleInput.getData()[position++] == ')';
                                }
                                position--;
                                selector = styleInput.readString(position - styleInput.getPosition()).trim();
                            }
                            else {
                                selector = null;
                            }
                            if (!")".equals(CssTokenizer.parseNextToken(styleInput, tokenBuilder))) {
                                selector = null;
                            }
                        }
                    }
                    else {
                        selector = null;
                    }
                    // A rule with no usable selector, or with no "{" after it, ends parsing of the
                    // whole style block. Rules already collected are still kept.
                    if (selector == null || !"{".equals(CssTokenizer.parseNextToken(styleInput, tokenBuilder))) {
                        break;
                    }
                    // The -1 values mean a property was not set, which lets later cue styling tell
                    // an unset property apart from an explicit one.
                    final CssStyle style = new CssStyle();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.EMPTY_SET;
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.linethrough = -1;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    if (!selector.isEmpty()) {
                        // Voice selector in brackets, e.g. [voice="name"]
                        final int bracket = selector.indexOf(91);
                        if (bracket != -1) {
                            // The bracketed part is cut off the selector whether or not it matches
                            // the voice pattern. Only a match sets the target voice.
                            final Matcher matcher = CssTokenizer.VOICE_PATTERN.matcher(selector.substring(bracket));
                            if (matcher.matches()) {
                                style.targetVoice = Preconditions.checkNotNull(matcher.group(1));
                            }
                            selector = selector.substring(0, bracket);
                        }
                        // For example, "#intro.big" splits into "#intro" and "big", which gives an
                        // empty tag, the id "intro" and the class set {"big"}.
                        final String[] parts = Util.split(selector, "\\.");
                        final String tagAndId = parts[0];
                        final int hash = tagAndId.indexOf(35);
                        if (hash != -1) {
                            style.targetTag = tagAndId.substring(0, hash);
                            style.targetId = tagAndId.substring(hash + 1);
                        }
                        else {
                            style.targetTag = tagAndId;
                        }
                        if (parts.length > 1) {
                            final String[] classes = Util.nullSafeArrayCopyOfRange(parts, 1, parts.length);
                            style.targetClasses = new HashSet<>(Arrays.asList(classes));
                        }
                    }
                    boolean blockEnded = false;
                    String token = null;
                    while (!blockEnded) {
                        final int declarationStart = styleInput.getPosition();
                        token = CssTokenizer.parseNextToken(styleInput, tokenBuilder);
                        // The block ends at "}" or at the end of the buffer. A missing "}" leaves
                        // the style unclosed, and the check below then drops it.
                        blockEnded = token == null || "}".equals(token);
                        if (blockEnded) {
                            continue;
                        }
                        styleInput.setPosition(declarationStart);
                        CssTokenizer.skipWhitespaceAndComments(styleInput);
                        final String property = CssTokenizer.parseIdentifier(styleInput, tokenBuilder);
                        // A declaration with no property name, or with no ":" after the name, is
                        // skipped, and scanning resumes from the current position.
                        if (property.isEmpty() || !":".equals(CssTokenizer.parseNextToken(styleInput, tokenBuilder))) {
                            continue;
                        }
                        CssTokenizer.skipWhitespaceAndComments(styleInput);
                        final StringBuilder valueBuilder = new StringBuilder();
                        String value;
                        while (true) {
                            final int valuePosition = styleInput.getPosition();
                            final String valueToken = CssTokenizer.parseNextToken(styleInput, tokenBuilder);
                            if (valueToken == null) {
                                value = null;
                                break;
                            }
                            // The terminator is put back so the check below can tell whether the
                            // declaration ended with ";" or closed the block with "}".
                            if ("}".equals(valueToken) || ";".equals(valueToken)) {
                                styleInput.setPosition(valuePosition);
                                value = valueBuilder.toString();
                                break;
                            }
                            valueBuilder.append(valueToken);
                        }
                        // A value cut off by the end of the buffer, or an empty value, discards
                        // the declaration.
                        if (value == null || value.isEmpty()) {
                            continue;
                        }
                        final int endPosition = styleInput.getPosition();
                        final String endToken = CssTokenizer.parseNextToken(styleInput, tokenBuilder);
                        if (!";".equals(endToken)) {
                            if (!"}".equals(endToken)) {
                                continue;
                            }
                            // A closing "}" is rewound rather than consumed, so the outer loop
                            // reads it and ends the block.
                            styleInput.setPosition(endPosition);
                        }
                        if ("color".equals(property)) {
                            style.fontColor = ColorParser.parseCssColor(value);
                            style.hasFontColor = true;
                        }
                        else if ("background-color".equals(property)) {
                            style.backgroundColor = ColorParser.parseCssColor(value);
                            style.hasBackgroundColor = true;
                        }
                        else if ("ruby-position".equals(property)) {
                            // Any ruby-position value other than "over" or "under" leaves the
                            // field at -1.
                            if ("over".equals(value)) {
                                style.rubyPosition = 1;
                            }
                            else if ("under".equals(value)) {
                                style.rubyPosition = 2;
                            }
                        }
                        else if ("text-combine-upright".equals(property)) {
                            // The property is true for "all" or for any value beginning with
                            // "digits"; every other value sets it false.
                            style.combineUpright = "all".equals(value) || value.startsWith("digits");
                        }
                        else if ("text-decoration".equals(property)) {
                            if ("underline".equals(value)) {
                                style.underline = 1;
                            }
                        }
                        else if ("font-family".equals(property)) {
                            style.fontFamily = Ascii.toLowerCase(value);
                        }
                        else if ("font-weight".equals(property)) {
                            if ("bold".equals(value)) {
                                style.bold = 1;
                            }
                        }
                        else if ("font-style".equals(property)) {
                            if ("italic".equals(value)) {
                                style.italic = 1;
                            }
                        }
                        else if ("font-size".equals(property)) {
                            final Matcher matcher = CssTokenizer.FONT_SIZE_PATTERN.matcher(Ascii.toLowerCase(value));
                            if (!matcher.matches()) {
                                Log.w("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                            }
                            else {
                                final String unit = Preconditions.checkNotNull(matcher.group(2));
                                // Units are limited to those the pattern admits; the default
                                // branch covers any other unit it might capture.
                                switch (unit) {
                                    case "%":
                                        style.fontSizeUnit = 3;
                                        break;
                                    case "em":
                                        style.fontSizeUnit = 2;
                                        break;
                                    case "px":
                                        style.fontSizeUnit = 1;
                                        break;
                                    default:
                                        Unreachable.fail();
                                        return;
                                }
                                style.fontSize = Float.parseFloat(Preconditions.checkNotNull(matcher.group(1)));
                            }
                        }
                    }
                    // A style is added only when its block closed with "}". The main input
                    // position is unaffected, so the loop goes on to the next block.
                    if ("}".equals(token)) {
                        blockStyles.add(style);
                    }
                }
                styles.addAll(blockStyles);
                continue;
            }
            if (blockType == 3) {
                final Pattern cueHeaderPattern = CueParser.CUE_HEADER_PATTERN;
                final String line = input.readLine();
                CueInfo cueInfo;
                if (line == null) {
                    cueInfo = null;
                }
                else {
                    final Matcher matcher = cueHeaderPattern.matcher(line);
                    if (matcher.matches()) {
                        // The matched header line, the main input and the styles collected so far
                        // are passed on, and parseCue reads the cue payload from there.
                        cueInfo = CueParser.parseCue(null, matcher, input, styles);
                    }
                    else {
                        // The first line may be a cue identifier followed by the timing line
                        final String nextLine = input.readLine();
                        if (nextLine != null) {
                            final Matcher nextMatcher = cueHeaderPattern.matcher(nextLine);
                            if (nextMatcher.matches()) {
                                cueInfo = CueParser.parseCue(line.trim(), nextMatcher, input, styles);
                            }
                            else {
                                cueInfo = null;
                            }
                        }
                        else {
                            cueInfo = null;
                        }
                    }
                }
                if (cueInfo != null) {
                    cueInfos.add(cueInfo);
                }
            }
        }
    }

    /**
     * Maps the label string of every token in the group to the group. A label already present is
     * replaced, so the last registered group wins.
     */
    public void registerOperators(final OperatorGroup grcOperatorGroup) {
        final ArrayList operators = grcOperatorGroup.operators;
        final int size = operators.size();
        int i = 0;
        while (i < size) {
            final Object next = operators.get(i);
            i++;
            ((HashMap) this.delegate).put(((Token) next).label().toString(), grcOperatorGroup);
        }
    }

    /**
     * Checks the session first. Only call expressions are dispatched, by name, to their registered
     * group, or to the fallback group in holder when no group claims the name. Any other
     * expression is returned as it is, without evaluation.
     */
    public Expression evaluate(final Scope session, final Expression expression) {
        SessionChecks.requireSession(session);
        if (expression instanceof CallExpression) {
            final CallExpression call = (CallExpression) expression;
            return ((((HashMap) this.delegate).containsKey(call.name) ? ((OperatorGroup) ((HashMap) this.delegate).get(call.name)) : ((OperatorGroup) this.holder))).apply(call.name, session, call.arguments);
        }
        return expression;
    }

    @Override
    public final Object then(final Task task) {
        final ShareableTimeSignal shareableTimeSignal = (ShareableTimeSignal) this.delegate;
        final FallbackHandler fallbackHandler = (FallbackHandler) this.holder;
        if (task.isSuccessful()) {
            final TimeSignalResult timeSignalResult = (TimeSignalResult) task.getResult();
            final TimeSignalCallback callback = new TimeSignalCallback(TimeSignal.INSTANCE, new TimeSignalLogger("ShareableTimeSignalSupplierAdapter"), 0);
            return Tasks.forResult(new ShareableTimeSignalResult(shareableTimeSignal, timeSignalResult, callback));
        }
        // On failure, the cached task and use count are cleared under the signal's lock, so the
        // next request starts again instead of reusing the failed task. The original failure is
        // then passed on.
        fallbackHandler.handleFailure();
        synchronized (shareableTimeSignal.lock) {
            shareableTimeSignal.cachedTask = null;
            shareableTimeSignal.useCount = 0;
        }
        return TaskFailureHandler.propagateFailure(task);
    }

    /** The sink's write: the value is stored as a string under the key, as putStringValue does. */
    @Override
    public final void write(final Object value, final String key) {
        // The value is cast to String, so writing a value of any other type throws
        // ClassCastException.
        putStringValue(key, (String) value);
    }
}
