/*
 * Bundles many unrelated roles into one final class. The integer kind given at construction picks
 * the role, and the role's working object sits in the shared delegate field, which each method
 * casts back to the type it expects. A method called on a holder of another role therefore fails
 * with ClassCastException, so callers must pair methods with the matching kind. Only get and
 * onMethodCall switch on kind themselves. The other methods assume their role: shifting recycler
 * item positions, indexing database migrations, fetching and forwarding billing purchase intents,
 * requesting billboard ads, and tracking nested write scopes on a stack of longs.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;


import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;
import ir.tapsell.mediation.billboard.network.model.AdRequestModel;
import ir.tapsell.mediation.core.network.model.DeviceInfoModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;

/**
 * Multi-purpose holder: {@code kind} selects the role, {@code delegate} holds the wrapped object.
 */
public final class ObfuscatedHolder implements LayoutHelper, PlatformMethodHandler, MessageWriter, ConnectionListener, MenuCallback, WebMessageListenerBoundaryInterface, AssetPathHandler, ValueSupplier, SubtitleDecoder, CompositeHandler, RemoteCall {
    /**
     * Role selector fixed for the holder's lifetime; get and onMethodCall branch on it, and the
     * int-only constructor uses it to choose which collection seeds delegate.
     */
    public final int kind;

    /**
     * Not final and typed Object: every method casts it to its own role's type, so its runtime
     * class must match what the kind's methods expect.
     */
    public Object delegate;

    /**
     * Kind 8 gets a small ArrayList for addItem and addAllItems, and kind 29 an ArrayDeque used as
     * the scope stack by getScope, checkScope and verifyComplete. Every other kind gets a
     * LinkedHashMap, such as the start-version index that addMigrations fills.
     */
    public ObfuscatedHolder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.delegate = new ArrayList<>(3);
                break;
            case 29:
                this.delegate = new ArrayDeque<>(16);
                break;
            default:
                this.delegate = new LinkedHashMap<>();
        }
    }

    /**
     * Only a string of exactly one character goes through CharStates.fromChar; null, empty or
     * longer input becomes CharState.UNINITIALIZED. Example: "a" yields fromChar('a'), while "ab"
     * yields UNINITIALIZED. The state is then wrapped with kind 28.
     */
    public static ObfuscatedHolder fromString(final String value) {
        final CharState state = !TextUtils.isEmpty(value) && value.length() <= 1 ? CharStates.fromChar(value.charAt(0)) : CharState.UNINITIALIZED;
        return new ObfuscatedHolder(state, 28);
    }

    /**
     * Top edge with the item's decoration inset and top margin added outside it, found by
     * subtracting both from the view top. Example: top 100, inset 4, margin 8 gives 88.
     */
    @Override
    public int getPaddedTop(final View view) {
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top - ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).topMargin;
    }

    @Override
    public void accept(final Object client, final Object completionSource) {
        final RemoteServiceProxy service = (ServiceProxy) ((ServiceClient) client).getService();
        final ServiceRequest request = (ServiceRequest) this.delegate;
        final Parcel parcel = service.obtainParcel();
        final int marker = ParcelHelper.marker;
        if (request == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
        }
        service.transactOneway(1, parcel);
        ((TaskCompletionSource) completionSource).setResult(null);
    }

    /**
     * Start of the usable area: the layout manager's top padding.
     */
    @Override
    public int getStartPosition() {
        return ((ItemLayoutManager) this.delegate).getPaddingTop();
    }

    /**
     * End of the usable area: height minus bottom padding. Example: height 500 and bottom padding
     * 20 give 480.
     */
    @Override
    public int getEndPadding() {
        return ((ItemLayoutManager) this.delegate).height - ((ItemLayoutManager) this.delegate).getPaddingBottom();
    }

    /**
     * Never consumes a selection; every item returns false, so other handlers still see it.
     */
    @Override
    public boolean onMenuItemSelected(final MenuModel menu, final MenuItem menuItem) {
        return false;
    }

    /**
     * Needs the kind-8 ArrayList delegate; items are appended in call order.
     */
    public void addItem(final PendingItem item) {
        ((ArrayList) this.delegate).add(item);
    }

    @Override
    public View getChildAt(final int index) {
        return ((ItemLayoutManager) this.delegate).getChildAt(index);
    }

    /**
     * Bottom edge with decoration inset and bottom margin, both added to the view bottom. Example:
     * bottom 200, inset 4, margin 8 gives 212.
     */
    @Override
    public int getPaddedBottom(final View view) {
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + ((ViewGroup.MarginLayoutParams) ((ItemLayoutParams) view.getLayoutParams())).bottomMargin;
    }

    /**
     * Kind 20 wraps the provider's instance in an InstanceHolder. Kinds 21 and 18 take the object
     * from the delegate's provider and pass it through NullChecks before returning it, so a null
     * from the provider is rejected there. Any other kind builds a JsonAdapterWrapper from the
     * component's createJsonAdapter.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 20:
                return new InstanceHolder((ProvidedInstance) ((InstanceProvider) this.delegate).get());
            case 21: {
                final BillboardLoader loader = (BillboardLoader) ((BillboardModule) this.delegate).loaderProvider.get();
                NullChecks.checkNotNull(loader);
                return loader;
            }
            case 18: {
                final ir.tapsell.mediation.clock.ClockService clock = (ir.tapsell.mediation.clock.ClockService) ((ClockHolder) this.delegate).clockProvider.get();
                NullChecks.checkNotNull(clock);
                return clock;
            }
            default:
                return new JsonAdapterWrapper(((ServiceComponent) ((ContextSource) this.delegate).component).createJsonAdapter());
        }
    }

    /**
     * Reports both features this listener relies on: plain web message listening and array-buffer
     * payloads.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[] { "WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER" };
    }

    /**
     * If the toolbar's overflow menu is showing, it reports panel 108 as closed. Otherwise it asks
     * the window callback to prepare panel 0 and opens panel 108 only when that returns true, so a
     * callback that declines leaves the menu unopened.
     */
    @Override
    public void onMenuModeChange(final MenuModel menuBuilder) {
        final WindowCallbackHolder windowCallbackHolder = (WindowCallbackHolder) this.delegate;
        final boolean overflowMenuShowPending = windowCallbackHolder.decorToolbar.toolbar.isOverflowMenuShowing();
        final Window.Callback callback = windowCallbackHolder.windowCallback;
        if (overflowMenuShowPending) {
            callback.onPanelClosed(108, menuBuilder);
        } else if (callback.onPreparePanel(0, null, menuBuilder)) {
            callback.onMenuOpened(108, menuBuilder);
        }
    }

    /**
     * Indexes migrations as start version, then end version, then migration. The inner TreeMap
     * keeps end versions in ascending order for each start. A second migration with the same start
     * and end replaces the first, after a warning. Example: 1→2 and 1→3 share the start-1 map with
     * keys 2 and 3, and adding another 1→3 logs and overwrites.
     */
    public void addMigrations(final androidx.room.migration.Migration... array) {
        for (final androidx.room.migration.Migration baseMigration : array) {
            final int startVersion = baseMigration.startVersion;
            final int endVersion = baseMigration.endVersion;
            Object o = ((LinkedHashMap) this.delegate).get(Integer.valueOf(startVersion));
            if (o == null) {
                o = new TreeMap();
                ((LinkedHashMap) this.delegate).put(Integer.valueOf(startVersion), o);
            }
            final TreeMap treeMap = (TreeMap) o;
            if (treeMap.containsKey(Integer.valueOf(endVersion))) {
                Log.w("ROOM", "Overriding migration " + treeMap.get(Integer.valueOf(endVersion)) + " with " + baseMigration);
            }
            treeMap.put(Integer.valueOf(endVersion), baseMigration);
        }
    }

    /**
     * Opens the path through the asset loader and takes the MIME type guessed from the path. A
     * missing resource or an IO failure is logged and answered with an all-null response, so the
     * caller never sees an exception.
     */
    @Override
    public WebResourceResponse handle(final String s) {
        final AssetFileLoader loader = (AssetFileLoader) this.delegate;
        try {
            final InputStream stream = loader.openFile(s);
            return new WebResourceResponse(AssetFileLoader.guessMimeType(s), null, stream);
        }
        catch (final Resources.NotFoundException ex) {
            Log.e("WebViewAssetLoader", "Resource not found from the path: " + s, ex);
        }
        catch (final IOException ex2) {
            Log.e("WebViewAssetLoader", "Error opening resource from the path: " + s, ex2);
        }
        return new WebResourceResponse(null, null, null);
    }

    /**
     * Spreads o into the kind-8 list, keeping the element order. Arrays, collections, iterables
     * and iterators are each accepted. Null adds nothing, and any other type throws
     * UnsupportedOperationException. The checks run from most to least specific, so a Collection
     * takes the addAll path rather than the iterable one.
     */
    public void addAllItems(final Object o) {
        final ArrayList list = (ArrayList) this.delegate;
        if (o == null) {
            return;
        }
        if (o instanceof Object[]) {
            final Object[] array = (Object[])o;
            // Empty arrays skip the work. Otherwise the list grows once before the bulk add
            // instead of resizing repeatedly.
            if (array.length > 0) {
                list.ensureCapacity(list.size() + array.length);
                Collections.addAll(list, array);
            }
        } else if (o instanceof Collection) {
            list.addAll((Collection)o);
        } else if (o instanceof Iterable) {
            final Iterator iterator = ((Iterable)o).iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        } else {
            if (!(o instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + o.getClass());
            }
            final Iterator iterator2 = (Iterator)o;
            while (iterator2.hasNext()) {
                list.add(iterator2.next());
            }
        }
    }

    /**
     * Maps the op code to a notification carrying positionStart and itemCount: 1 added, 2 removed,
     * 4 updated, 8 moved. Any other code is ignored.
     */
    public void dispatchUpdate(final UpdateOp update) {
        final RecyclerView recyclerView = (RecyclerView) this.delegate;
        final int cmd = update.cmd;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        return;
                    }
                    recyclerView.z.onItemsMoved(update.positionStart, update.itemCount);
                    return;
                }
                recyclerView.z.onItemsUpdated(update.positionStart, update.itemCount);
            }
            else {
                recyclerView.z.onItemsRemoved(update.positionStart, update.itemCount);
            }
        }
        else {
            recyclerView.z.onItemsAdded(update.positionStart, update.itemCount);
        }
    }

    /**
     * Scans every child, hidden ones included, for a non-removed holder at position n. The loop
     * stops at the first visible match. If only hidden matches exist, the last one is kept but the
     * final check returns null instead. Example: a hidden match followed by a visible one returns
     * the visible holder; hidden matches alone give null.
     */
    public ItemViewHolder findViewHolderAtPosition(final int n) {
        final RecyclerView recyclerView = (RecyclerView) this.delegate;
        final int childCount = recyclerView.g.getUnfilteredChildCount();
        ItemViewHolder found = null;
        for (int i = 0; i < childCount; ++i) {
            final ItemViewHolder holder = RecyclerView.F(recyclerView.g.getUnfilteredChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.position == n) {
                final ChildViewHelper g = recyclerView.g;
                final View itemView = holder.itemView;
                found = holder;
                // A visible holder wins; a hidden one is kept only as a fallback
                if (!((ArrayList) g.hiddenViews).contains(itemView)) {
                    break;
                }
            }
        }
        if (found != null) {
            final ChildViewHelper g2 = recyclerView.g;
            final View itemView = found.itemView;
            if (!((ArrayList) g2.hiddenViews).contains(itemView)) {
                return found;
            }
        }
        return null;
    }

    /**
     * A non-empty dynamic price token is refused at once with BillingError(4), because
     * getBuyIntent has no parameter for it. A returned bundle whose RESPONSE_CODE is not 0 reports
     * BillingError(5) and goes no further. A success bundle without BUY_INTENT calls fallback.
     * Otherwise the PendingIntent's IntentSender goes to onPendingIntent. A null bundle from the
     * service triggers nothing.
     */
    public void launchPurchase(final PurchaseRequest purchaseRequest, final IInAppBillingService inAppBillingService, final Function0 fallback) throws RemoteException {
        final PurchaseParams params = (PurchaseParams) purchaseRequest.params;
        final PaymentActivity activity = ((PurchaseFlowHolder) purchaseRequest.flowHolder).activity;
        final String dynamicPriceToken = params.dynamicPriceToken;
        if (dynamicPriceToken != null && dynamicPriceToken.length() != 0) {
            new PurchaseFlowHolder(activity, 3).invoke(new BillingError(4));
            return;
        }
        final PurchaseType purchaseType = (PurchaseType) purchaseRequest.purchaseType;
        Bundle buyIntent = inAppBillingService.getBuyIntent(3, ((Activity) this.delegate).getPackageName(), params.productId, purchaseType.getType(), params.payload);
        Bundle bundle = null;
        if (buyIntent != null && !KotlinChecks.areEqual(buyIntent.get("RESPONSE_CODE"), 0)) {
            new PurchaseFlowHolder(activity, 3).invoke(new BillingError(5));
            buyIntent = null;
        }
        if (buyIntent != null) {
            if (buyIntent.getParcelable("BUY_INTENT") != null) {
                bundle = buyIntent;
            } else {
                fallback.invoke();
            }
            if (bundle != null) {
                final PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                if (pendingIntent != null) {
                    final Function1 callback = (Function1) purchaseRequest.onPendingIntent;
                    final IntentSender intentSender = pendingIntent.getIntentSender();
                    callback.invoke(intentSender);
                }
            }
        }
    }

    /**
     * Same steps and error codes as launchPurchase, but it goes through getBuyIntentV2 and reads
     * BUY_INTENT as a plain Intent handed to onIntent.
     */
    public void launchPurchaseV2(final PurchaseRequest purchaseRequest, final IInAppBillingService inAppBillingService, final Function0 fallback) throws RemoteException {
        final PurchaseParams params = (PurchaseParams) purchaseRequest.params;
        final PaymentActivity activity = ((PurchaseFlowHolder) purchaseRequest.flowHolder).activity;
        final String dynamicPriceToken = params.dynamicPriceToken;
        if (dynamicPriceToken != null && dynamicPriceToken.length() != 0) {
            new PurchaseFlowHolder(activity, 3).invoke(new BillingError(4));
            return;
        }
        final PurchaseType purchaseType = (PurchaseType) purchaseRequest.purchaseType;
        Bundle buyIntentV2 = inAppBillingService.getBuyIntentV2(3, ((Activity) this.delegate).getPackageName(), params.productId, purchaseType.getType(), params.payload);
        Bundle bundle = null;
        if (buyIntentV2 != null && !KotlinChecks.areEqual(buyIntentV2.get("RESPONSE_CODE"), 0)) {
            new PurchaseFlowHolder(activity, 3).invoke(new BillingError(5));
            buyIntentV2 = null;
        }
        if (buyIntentV2 != null) {
            if (buyIntentV2.getParcelable("BUY_INTENT") != null) {
                bundle = buyIntentV2;
            } else {
                fallback.invoke();
            }
            if (bundle != null) {
                final Intent intent = (Intent) bundle.getParcelable("BUY_INTENT");
                if (intent != null) {
                    ((Function1) purchaseRequest.onIntent).invoke(intent);
                }
            }
        }
    }

    /**
     * Unlike the other two variants, this one passes the dynamic price token and the cutout flag
     * in an extras bundle, so a token is forwarded rather than refused. Response-code checking,
     * fallback and onIntent delivery match launchPurchaseV2.
     */
    public void launchPurchaseV3(final PurchaseRequest purchaseRequest, final IInAppBillingService inAppBillingService, final Function0 fallback) throws RemoteException {
        final PurchaseParams params = (PurchaseParams) purchaseRequest.params;
        final Bundle bundle = new Bundle();
        bundle.putString("DYNAMIC_PRICE_TOKEN", params.dynamicPriceToken);
        bundle.putBoolean("CUTOUT_MODE_IS_SHORT_EDGES", params.cutoutModeIsShortEdges);
        final PurchaseFlowHolder flowHolder = (PurchaseFlowHolder) purchaseRequest.flowHolder;
        Bundle buyIntentV3 = inAppBillingService.getBuyIntentV3(3, ((Activity) this.delegate).getPackageName(), params.productId, params.payload, bundle);
        Bundle bundle2 = null;
        if (buyIntentV3 != null && !KotlinChecks.areEqual(buyIntentV3.get("RESPONSE_CODE"), 0)) {
            final PaymentActivity activity = flowHolder.activity;
            new PurchaseFlowHolder(activity, 3).invoke(new BillingError(5));
            buyIntentV3 = null;
        }
        if (buyIntentV3 != null) {
            if (buyIntentV3.getParcelable("BUY_INTENT") != null) {
                bundle2 = buyIntentV3;
            } else {
                fallback.invoke();
            }
            if (bundle2 != null) {
                final Intent intent = (Intent) bundle2.getParcelable("BUY_INTENT");
                if (intent != null) {
                    ((Function1) purchaseRequest.onIntent).invoke(intent);
                }
            }
        }
    }

    /**
     * Both connection events pass unchanged to the wrapped callbacks.
     */
    @Override
    public void onConnected(final Bundle bundle) {
        ((ConnectionCallbacks) this.delegate).onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(final int n) {
        ((ConnectionCallbacks) this.delegate).onConnectionSuspended(n);
    }

    /**
     * Kind 5 serves the Scribe methods, and every other kind serves the SensitiveContent methods.
     * If the wrapped plugin is null the call returns without sending any reply. Unknown method
     * names are answered with notImplemented.
     */
    @Override
    public void onMethodCall(final PlatformCall call, final PlatformResult result) {
        switch (this.kind) {
            case 5: {
                final ScribeChannelHolder taskWrapper = (ScribeChannelHolder)this.delegate;
                if (taskWrapper.stylusHandwriting == null) {
                    return;
                }
                final String method = call.method;
                switch (method) {
                    default: {
                        ((ReplyResult)result).notImplemented();
                        return;
                    }
                    case "Scribe.startStylusHandwriting": {
                        // startStylusHandwriting needs API 33 and isStylusHandwritingAvailable
                        // needs API 34; lower levels get an error reply and the plugin is not
                        // called. An IllegalStateException from the plugin becomes an error reply
                        // carrying its message.
                        if (Build.VERSION.SDK_INT < 33) {
                            ((ReplyResult)result).error("error", "Requires API level 33 or higher.", null);
                            return;
                        }
                        try {
                            ((StylusHandwriting)taskWrapper.stylusHandwriting).startStylusHandwriting();
                            ((ReplyResult)result).success(null);
                            return;
                        }
                        catch (final IllegalStateException ex) {
                            final String message = ex.getMessage();
                            ((ReplyResult)result).error("error", message, null);
                            return;
                        }
                    }
                    case "Scribe.isStylusHandwritingAvailable": {
                        if (Build.VERSION.SDK_INT < 34) {
                            ((ReplyResult)result).error("error", "Requires API level 34 or higher.", null);
                            return;
                        }
                        try {
                            final Boolean available = ((StylusHandwriting)taskWrapper.stylusHandwriting).isStylusHandwritingAvailable();
                            ((ReplyResult)result).success(available);
                            return;
                        }
                        catch (final IllegalStateException ex2) {
                            final String message2 = ex2.getMessage();
                            ((ReplyResult)result).error("error", message2, null);
                            return;
                        }
                    }
                    // Not gated on API level; only an IllegalStateException from the plugin turns
                    // into an error reply.
                    case "Scribe.isFeatureAvailable": {
                        try {
                            final Boolean featureAvailable = ((StylusHandwriting)taskWrapper.stylusHandwriting).isFeatureAvailable();
                            ((ReplyResult)result).success(featureAvailable);
                            return;
                        }
                        catch (final IllegalStateException ex3) {
                            final String message3 = ex3.getMessage();
                            ((ReplyResult)result).error("error", message3, null);
                        }
                    }
                }
                return;
            }
            default: {
                final SensitiveContentHolder holder = (SensitiveContentHolder)this.delegate;
                if (holder.plugin == null) {
                    return;
                }
                final String method2 = call.method;
                switch (method2) {
                    default: {
                        ((ReplyResult)result).notImplemented();
                        return;
                    }
                    case "SensitiveContent.setContentSensitivity": {
                        // The argument is unboxed as an Integer. Values 0 to 2 pass through, and
                        // anything else is logged and treated as 0. Example: 5 logs a warning and
                        // sets level 0.
                        final int intValue = (Integer)call.arguments;
                        try {
                            final ContentSensitivity sensitivity = (ContentSensitivity)holder.plugin;
                            int level;
                            if (intValue == 0) {
                                level = 0;
                            } else if (intValue == 1) {
                                level = 1;
                            } else if (intValue == 2) {
                                level = 2;
                            } else {
                                DebugLog.warn(Concat.join(intValue, "contentSensitivityIndex ", " not known to the SensitiveContentChannel."));
                                level = 0;
                            }
                            sensitivity.setContentSensitivity(level);
                            ((ReplyResult)result).success(null);
                            return;
                        }
                        catch (final IllegalStateException | IllegalArgumentException ex4) {
                            final String message4 = ex4.getMessage();
                            ((ReplyResult)result).error("error", message4, null);
                            return;
                        }
                    }
                    case "SensitiveContent.getContentSensitivity": {
                        try {
                            // Values 0 to 2 are returned unchanged, and any other value is
                            // reported as 3.
                            final int current = ((ContentSensitivity)holder.plugin).getContentSensitivity();
                            int level;
                            if (current == 0) {
                                level = 0;
                            } else if (current == 1) {
                                level = 1;
                            } else if (current == 2) {
                                level = 2;
                            } else {
                                level = 3;
                            }
                            final Integer value = level;
                            ((ReplyResult)result).success(value);
                            return;
                        }
                        catch (final IllegalStateException | IllegalArgumentException ex5) {
                            final String message5 = ex5.getMessage();
                            ((ReplyResult)result).error("error", message5, null);
                            return;
                        }
                    }
                    // Support is true only from API 35 upward.
                    case "SensitiveContent.isSupported": {
                        final Boolean supported = Build.VERSION.SDK_INT >= 35;
                        ((ReplyResult)result).success(supported);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onPostMessage(final WebView webView, final InvocationHandler invocationHandler, final Uri uri, final boolean isMainFrame, final InvocationHandler invocationHandler2) {
        // A message the converter cannot map comes back null and is dropped without calling the
        // callback. Otherwise the reply proxy comes from getOrCreatePeer on the boundary proxy and
        // is handed to the callback along with the message, origin and frame flag.
        final ReceivedWebMessage message = WebMessageConverter.fromBoundary((WebMessageBoundaryInterface)BoundaryCaster.castTo(WebMessageBoundaryInterface.class, invocationHandler));
        if (message == null) {
            return;
        }
        final JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface)BoundaryCaster.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        ((WebMessageCallback) this.delegate).onPostMessage(webView, message, uri, isMainFrame, (ReplyProxy)jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerFactory(jsReplyProxyBoundaryInterface, 1)));
    }

    /**
     * Works on the half-open range [n, n + i). Non-ignored attached holders in it get flags 2 and
     * 1024 and their insets marked dirty. Cached holders in it get flag 2 and are recycled.
     * Example: n 3 and count 2 affect positions 3 and 4 only.
     */
    public void invalidateRange(final int n, int i) {
        final RecyclerView recyclerView = (RecyclerView) this.delegate;
        final int childCount = recyclerView.g.getUnfilteredChildCount();
        final int n2 = i + n;
        i = 0;
        while (i < childCount) {
            final View child = recyclerView.g.getUnfilteredChildAt(i);
            final ItemViewHolder holder = RecyclerView.F(child);
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    final int position = holder.position;
                    if (position >= n) {
                        if (position < n2) {
                            holder.addFlags(2);
                            holder.addFlags(1024);
                            ((ItemLayoutParams)child.getLayoutParams()).insetsDirty = true;
                        }
                    }
                }
            }
            ++i;
        }
        final ViewRecycler recycler = recyclerView.c;
        final ArrayList cachedViews = recycler.cachedViews;
        // Walks the cache from the end, so if recycling removes entry i, the earlier indices still
        // to visit do not shift.
        i = cachedViews.size() - 1;
        while (i >= 0) {
            final ItemViewHolder cached = (ItemViewHolder) cachedViews.get(i);
            if (cached != null) {
                final int cachedPosition = cached.position;
                if (cachedPosition >= n) {
                    if (cachedPosition < n2) {
                        cached.addFlags(2);
                        recycler.recycleCachedViewAt(i);
                    }
                }
            }
            --i;
        }
        recyclerView.u0 = true;
    }

    /**
     * Shifts each holder at position n or later by c, while earlier positions stay put. Example:
     * inserting 2 at 5 moves 5 to 7 and 9 to 11, leaving 4. Attached holders flagged to ignore are
     * skipped, but cached holders are shifted without that check. A layout pass is requested at
     * the end.
     */
    public void offsetPositionsForInsert(final int n, final int c) {
        final RecyclerView recyclerView = (RecyclerView) this.delegate;
        final int childCount = recyclerView.g.getUnfilteredChildCount();
        for (int i = 0; i < childCount; ++i) {
            final ItemViewHolder holder = RecyclerView.F(recyclerView.g.getUnfilteredChildAt(i));
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    if (holder.position >= n) {
                        holder.offsetPosition(c, false);
                        recyclerView.q0.structureChanged = true;
                    }
                }
            }
        }
        final ArrayList cachedViews = recyclerView.c.cachedViews;
        for (int size = cachedViews.size(), j = 0; j < size; ++j) {
            final ItemViewHolder cached = (ItemViewHolder) cachedViews.get(j);
            if (cached != null) {
                if (cached.position >= n) {
                    cached.offsetPosition(c, false);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.t0 = true;
    }

    /**
     * Moves the item at n straight to n2, and every item between them shifts one step to close the
     * gap. Example: n 2, n2 5 gives range 2..5 with offset -1, so 2→5, 3→2, 4→3, 5→4. Example: n
     * 5, n2 2 gives offset +1, so 5→2, 2→3, 3→4, 4→5. Positions outside the range are untouched.
     */
    public void offsetPositionsForMove(final int n, final int n2) {
        final RecyclerView recyclerView = (RecyclerView) this.delegate;
        final int childCount = recyclerView.g.getUnfilteredChildCount();
        int start;
        int end;
        int offset;
        if (n < n2) {
            start = n;
            end = n2;
            offset = -1;
        }
        else {
            start = n2;
            end = n;
            offset = 1;
        }
        for (int i = 0; i < childCount; ++i) {
            final ItemViewHolder holder = RecyclerView.F(recyclerView.g.getUnfilteredChildAt(i));
            if (holder != null) {
                final int position = holder.position;
                if (position >= start) {
                    if (position <= end) {
                        if (position == n) {
                            holder.offsetPosition(n2 - n, false);
                        }
                        else {
                            holder.offsetPosition(offset, false);
                        }
                        recyclerView.q0.structureChanged = true;
                    }
                }
            }
        }
        // The cached holders need the same range and offset as the attached ones, so these are set
        // again before the cache pass.
        final ArrayList cachedViews = recyclerView.c.cachedViews;
        if (n < n2) {
            start = n;
            end = n2;
            offset = -1;
        }
        else {
            start = n2;
            end = n;
            offset = 1;
        }
        for (int size = cachedViews.size(), j = 0; j < size; ++j) {
            final ItemViewHolder cached = (ItemViewHolder) cachedViews.get(j);
            if (cached != null) {
                final int cachedPosition = cached.position;
                if (cachedPosition >= start) {
                    if (cachedPosition <= end) {
                        if (cachedPosition == n) {
                            cached.offsetPosition(n2 - n, false);
                        }
                        else {
                            cached.offsetPosition(offset, false);
                        }
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.t0 = true;
    }

    /**
     * Copies the list into a LinkedList queue for the dispatcher and records the requested count
     * for the success and failure handlers. One ad goes through requestAd. Any other count, zero
     * included, goes through requestAds with that count. Both paths share the failure handler.
     * GlobalState.applicationId must already be set, or an uninitialized-property error is thrown
     * before any request is sent.
     */
    public void loadAds(final AdRequest adsType, final List list, final DispatchHolder dispatcher) {
        final LinkedList pending = new LinkedList(list);
        final BillboardLoader loader = (BillboardLoader) this.delegate;
        final int size = list.size();
        final MultiTypeDispatcher callback = new MultiTypeDispatcher(pending, 4, dispatcher);
        final CountHolder loadResult = new CountHolder();
        loadResult.count = size;
        final LoadSuccessHandler onLoaded = new LoadSuccessHandler(loadResult, callback, loader, adsType, 3);
        final DispatchLambda onFailed = new DispatchLambda(loadResult, 18, callback);
        final BillboardRepository repository = loader.repository;
        BillboardApi api;
        String applicationId;
        DeviceInfoModel deviceInfo;
        if (size == 1) {
            final SingleAdHandler singleAdHandler = new SingleAdHandler(onLoaded, 1);
            api = repository.api;
            applicationId = GlobalState.applicationId;
            if (applicationId == null) {
                KotlinChecks.throwUninitializedProperty("applicationId");
                throw null;
            }
            deviceInfo = repository.deviceInfoProvider.getDeviceInfo();
            CallHelper.enqueue(api.requestAd(new AdRequestModel(adsType, applicationId, deviceInfo)), new BillboardCallback(singleAdHandler, 8, repository, adsType), onFailed);
        }
        else {
            api = repository.api;
            applicationId = GlobalState.applicationId;
            if (applicationId == null) {
                KotlinChecks.throwUninitializedProperty("applicationId");
                throw null;
            }
            deviceInfo = repository.deviceInfoProvider.getDeviceInfo();
            CallHelper.enqueue(api.requestAds(size, new AdRequestModel(adsType, applicationId, deviceInfo)), new BillboardCallback(onLoaded, 7, repository, adsType), onFailed);
        }
    }

    /**
     * Locking the holder makes concurrent callers of this method write their three values one set
     * after another, never mixed.
     */
    public void cacheClockTimes(final ClockSnapshot clockSnapshot) {
        synchronized (this) {
            ((ClockCache) this.delegate).store.putLong(clockSnapshot.currentTime, "clock_cached_current_time");
            ((ClockCache) this.delegate).store.putLong(clockSnapshot.elapsedTime, "clock_cached_elapsed_time");
            ((ClockCache) this.delegate).store.putLong(clockSnapshot.offset, "clock_cached_offset");
        }
    }

    public Object getContext() {
        if (GlobalState.contextFactory == null) {
            GlobalState.contextFactory = new ContextFactory(4);
        }
        synchronized (GlobalState.contextLock) {
        }
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    /**
     * Every opened scope must have been popped. A non-empty stack throws an IOException naming its
     * depth and top scope.
     */
    public void verifyComplete() throws IOException {
        if (((ArrayDeque)this.delegate).isEmpty()) {
            return;
        }

        throw new IOException("data item not completed, stackSize: " + ((ArrayDeque)this.delegate).size() + " scope: " + getScope());
    }

    /**
     * Returns quietly when the top scope equals lng or is neither -1 nor -2. Example: top 4 with
     * lng 7 passes, while top -1 with lng 7 throws an IOException naming both values.
     */
    public void checkScope(final long lng) throws IOException {
        final long scope = this.getScope();
        if (scope != lng) {
            // Only the string scopes (-1 and -2) are rejected
            if (scope != -1L) {
                if (scope != -2L) {
                    return;
                }
            }
            final StringBuilder sb = Concat.startBuilder(lng, "expected non-string scope or scope ", " but found ");
            sb.append(scope);
            throw new IOException(sb.toString());
        }
    }

    /**
     * An empty stack reads as scope 0. Otherwise the top value is returned and left on the stack.
     */
    public long getScope() {
        if (((ArrayDeque)this.delegate).isEmpty()) {
            return 0L;
        }
        return ((ArrayDeque<Long>) this.delegate).peek();
    }

    /**
     * Writes field n as a length-delimited field: the tag with wire type 2, then the byte size
     * computed by the schema, then the body. The body is written by the schema with this holder as
     * the writer, so nested messages come back through this method.
     */
    public void writeMessage(final int n, final Object o, final MessageSchema schema) throws IOException {
        final CodedWriter writer = (CodedWriter) this.delegate;
        final SerializableMessage message = (SerializableMessage) o;
        writer.writeTag(n, 2);
        writer.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    /**
     * General form: stores the given delegate as-is under the given kind.
     */
    public ObfuscatedHolder(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Fixes the kind at 23 and keeps only the cache as delegate.
     */
    public ObfuscatedHolder(final ClockCache cache, final ClockSettings config) {
        this.kind = 23;
        this.delegate = cache;
    }

    /**
     * Links the two objects both ways: the writer's wrapper field points back at this holder,
     * which the schema needs when it writes bodies.
     */
    public ObfuscatedHolder(final CodedWriter writer) {
        this.kind = 26;
        this.delegate = writer;
        writer.wrapper = this;
    }

    /**
     * Wraps the messenger in a channel named "flutter/system" that uses the JSON message codec.
     */
    public ObfuscatedHolder(final BinaryMessengerHolder messenger) {
        this.kind = 9;
        this.delegate = new BasicChannel(messenger, "flutter/system", JsonMessageCodec.INSTANCE, null, 6);
    }

    public ObfuscatedHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }
}
