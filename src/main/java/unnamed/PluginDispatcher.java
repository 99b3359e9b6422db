/*
 * Packs many unrelated callback roles into one class: the int kind chosen at construction decides
 * which branch accept, get, onMethodCall and toString take, and target holds the one object that
 * branch works on. A method only works for kinds whose target has the type it casts to; any other
 * target fails with ClassCastException. The roles include RecyclerView edge and padding
 * measurements, Play services binder calls tied to a TaskCompletionSource, WebView boundary
 * proxies and asset loading, object creation on request, Flutter restoration and text-input
 * channel handling, consent state encoding, analytics log routing and Retrofit service creation.
 * Each instance holds only its kind and target.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;


import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.zip.GZIPInputStream;

import okhttp3.OkHttpClient;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class PluginDispatcher
        implements LayoutHelper,
        MethodCallReceiver,
        InstanceSupplier,
        EventStreamListener,
        CompletionHandle,
        WebMessageCallbackBoundaryInterface,
        AssetRequestHandler,
        WebViewProviderFactoryAdapter,
        WebViewFeatureProvider,
        CallbackRegistry,
        RemoteInvocation,
        com.google.android.gms.common.api.internal.RemoteCall {

    // Selects which behaviour each method performs
    public final int kind;
    /**
     * Each kind's branch casts this to its expected type; constructors that never assign it leave
     * it null.
     */
    public Object target;

    // Creates an instance whose target depends on the kind
    public PluginDispatcher(int kind) {
        this.kind = kind;
        // Kind 19 gets a new ResultFuture for addListener and markDone, and kind 24 an empty
        // consent EnumMap for putStatus and toString; every other kind gets an empty
        // LinkedHashMap.
        switch (kind) {
            case 19:
                this.target = new ResultFuture();
                break;
            case 24:
                this.target = new EnumMap<>(ConsentType.class);
                break;
            default:
                this.target = new LinkedHashMap<>();
                break;
        }
    }

    // Factory method for mode 4 creation
    public static PluginDispatcher fromCode(int v) {
        // Wraps a provider of v in CachingProvider under kind 4, which get() handles in its
        // default branch.
        return new PluginDispatcher(CachingProvider.wrap(IntValueProvider.of(v)), 4);
    }


    @Override
    public int measureLeftGap(View selected) {
        // Outer left edge including decoration inset and margin: left 100, inset 8, margin 4 gives
        // 88.
        ViewGroup.MarginLayoutParams lp = (ItemLayoutParams) selected.getLayoutParams();
        return selected.getLeft() - ((ItemLayoutParams) selected.getLayoutParams()).decorInsets.left - lp.leftMargin;
    }

    @Override
    public void accept(Object arg1, Object arg2) {
        // arg1 is the connected client whose service proxy receives the call; arg2 is the task the
        // call is tied to.
        int k = this.kind;
        TaskCompletionSource tcs = (TaskCompletionSource) arg2;
        switch (k) {
            case 23: {
                RemoteRequestClient client = (RemoteRequestClient) arg1;
                Api api = RemoteRequestApi.api;
                RemoteRequestServiceProxy service = (RemoteRequestServiceProxy) client.getService();
                RemoteRequest req = (RemoteRequest) this.target;
                Parcel out = service.obtainData();
                int tmp = ParcelSupport.tag;
                // An int 1 is written ahead of the request's own fields, then transaction code 1
                // carries both.
                out.writeInt(1);
                req.writeToParcel(out, 0);
                service.transact(1, out);
                // The task completes with null as soon as transact returns; no reply data is read.
                tcs.setResult(null);
                return;
            }
            case 28: {
                GetCredentialRequest request = (GetCredentialRequest) this.target;
                IdentityCredentialClient client = (IdentityCredentialClient) arg1;
                // The callback is built with mode 1 here and mode 0 in kind 26; this branch leaves
                // tcs to the callback and never completes it itself.
                CredentialResultCallback cb = new CredentialResultCallback(1, tcs);
                IdentityCredentialService svc = (IdentityCredentialService) client.getService();
                ApiMetadata apiMeta = ApiMetadata.fromComplianceOptions(
                        ComplianceOptions.newBuilder(client.getContext()).build());
                IdentityCredentialServiceProxy impl = (IdentityCredentialServiceProxy) svc;
                // getClass only forces a NullPointerException when the service is null.
                impl.getClass();
                Parcel p = Parcel.obtain();
                // Parcel order is interface token, callback binder, request, API metadata; this
                // branch sends transaction 1, while kind 26 sends the same layout as transaction
                // 9.
                p.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                int tmp2 = CredentialParcels.tag;
                p.writeStrongBinder(cb);
                CredentialParcels.writeParcelable(p, request);
                CredentialParcels.writeParcelable(p, apiMeta);
                impl.transact(1, p);
                return;
            }
            case 26: {
                CredentialStateRequest request = (CredentialStateRequest) this.target;
                IdentityCredentialClient client = (IdentityCredentialClient) arg1;
                CredentialResultCallback cb = new CredentialResultCallback(0, tcs);
                IdentityCredentialService svc = (IdentityCredentialService) client.getService();
                ApiMetadata apiMeta = ApiMetadata.fromComplianceOptions(
                        ComplianceOptions.newBuilder(client.getContext()).build());
                IdentityCredentialServiceProxy impl = (IdentityCredentialServiceProxy) svc;
                impl.getClass();
                Parcel p = Parcel.obtain();
                p.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                int tmp3 = CredentialParcels.tag;
                p.writeStrongBinder(cb);
                CredentialParcels.writeParcelable(p, request);
                CredentialParcels.writeParcelable(p, apiMeta);
                impl.transact(9, p);
                return;
            }
            default: {
                ListenerServiceClient client = (ListenerServiceClient) arg1;
                BinderInterfaceProxy svc = (ListenerServiceProxy) client.getService();
                // Default kind wraps target and tcs in a ListenerBinder and sends it as
                // transaction 27; completing tcs is left to that binder.
                ListenerBinder listener = new ListenerBinder((ListenerRequest) this.target, tcs);
                Parcel p = svc.obtainData();
                BinderParcels.writeBinder(p, listener);
                svc.transact(27, p);
                return;
            }
        }
    }

    @Override
    public int getCount() {
        // Returns the target layout manager's left padding, the start of its usable area.
        return ((RecyclerLayoutManager) this.target).getPaddingLeft();
    }

    @Override
    public int getScrollRange() {
        RecyclerLayoutManager owner = (RecyclerLayoutManager) this.target;
        // End of the usable area: width 1080 with right padding 16 gives 1064.
        return owner.width - owner.getPaddingRight();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        // Each factory getter wraps what the target factory returns in a proxy of the matching
        // boundary interface.
        return (WebViewProviderBoundaryInterface) BoundaryProxies.createProxy(
                WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webview));
    }

    @Override
    public void addListener(DoneCallback listener) {
        // The listener is wrapped in a mode 1 CallbackAdapter and attached to the kind 19 future
        // that markDone completes with TRUE.
        Validator.addCallback((ResultFuture) this.target, new CallbackAdapter(listener, 1));
    }

    @Override
    public void markDone() {
        ((ResultFuture) this.target).set(Boolean.TRUE);
    }

    @Override
    public View getViewAt(int idx) {
        return ((RecyclerLayoutManager) this.target).getChildAt(idx);
    }

    @Override
    public int measureRightGap(View view) {
        ViewGroup.MarginLayoutParams lp = (ItemLayoutParams) view.getLayoutParams();
        // Outer right edge including decoration inset and margin: right 300, inset 8, margin 4
        // gives 312.
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + lp.rightMargin;
    }

    @Override
    public Object get() {
        // Every branch builds a new object on each call; nothing is cached here.
        switch (this.kind) {
            case 18: {
                ContextSupplier cs = (ContextSupplier) this.target;
                // The supplier is called only for its effects; its result is discarded and a kind
                // 28 KindHandler is returned.
                cs.get();
                return new KindHandler(28);
            }
            case 3: {
                Context ctx = (Context) ((ContextProvider) this.target).get();
                // EventDatabaseHelper.version passes through Integer unchanged and goes to the
                // helper with the fixed events database name.
                int flags = Integer.valueOf(EventDatabaseHelper.version);
                return new EventDatabaseHelper(ctx, flags, "com.google.android.datatransport.events");
            }
            case 20: {
                PrefsEditor je = (PrefsEditor) ((ServiceHolder) this.target).get();
                return new ConsentSettings(je);
            }
            case 15: {
                ServiceHolder sh = (ServiceHolder) this.target;
                // checkNotNull rejects a component that has no context before the mode 5
                // MultiTypeDispatcher is built.
                Context ctx = ((ServiceComponent) sh.component).context;
                NullChecks.checkNotNull(ctx);
                return new MultiTypeDispatcher(ctx, 5);
            }
            case 17: {
                PluginDispatcher next = (PluginDispatcher) this.target;
                // Target is another dispatcher whose get() must yield an InstallerResolver, as
                // kind 21 does, or the cast fails.
                InstallerResolver delegate = (InstallerResolver) next.get();
                return new ManifestConfig(delegate);
            }
            case 21: {
                ValueHolder vh = (ValueHolder) this.target;
                Context ctx = (Context) vh.value;
                return new InstallerResolver(ctx);
            }
            default: {
                ContextSupplier cs = (ContextSupplier) this.target;
                // The default branch also serves kind 4 from fromCode and asks the component for a
                // PrefsEditor on every call.
                PrefsEditor je = ((ServiceComponent) cs.component).createJsonAdapter();
                return new CacheStore(je);
            }
        }
    }

    @Override
    public ProxyControllerBoundaryInterface getProxyController() {
        return (ProxyControllerBoundaryInterface) BoundaryProxies.createProxy(
                ProxyControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getProxyController());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxies.createProxy(
                StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        // Advertises only the message-callback feature, whatever the wrapped factory reports
        // through getProviderFeatures.
        return new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"};
    }

    @Override
    public TracingControllerBoundaryInterface getTracingController() {
        return (TracingControllerBoundaryInterface) BoundaryProxies.createProxy(
                TracingControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getTracingController());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryProxies.createProxy(
                WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public String[] getProviderFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public WebResourceResponse handle(String path) {
        try {
            // Target supplies the Context whose assets are served.
            AssetOpener handler = (AssetOpener) this.target;
            String relative;
            // Strip a leading slash from the requested path
            if (path.length() <= 1 || path.charAt(0) != '/') {
                // A bare "/" is not stripped and is opened as is.
                relative = path;
            } else {
                relative = path.substring(1);
            }

            Context ctx = handler.context;
            // Access mode 2 is AssetManager.ACCESS_STREAMING.
            InputStream is = ctx.getAssets().open(relative, 2);
            // Compressed SVG is unzipped as it is read; the GZIPInputStream constructor reads the
            // header, so a bad header fails here and the raw stream is closed before the error
            // propagates.
            if (relative.endsWith(".svgz")) {
                try {
                    is = new GZIPInputStream(is);
                } catch (IOException ex) {
                    is.close();
                    throw ex;
                }
            }

            // The MIME type is guessed from the unstripped path, and the encoding stays null.
            String mime = AssetOpener.guessMimeType(path);
            return new WebResourceResponse(mime, null, is);
        } catch (IOException ex) {
            // Any failure to open is logged and answered with an all-null response instead of an
            // exception.
            Log.e("WebViewAssetLoader", "Error opening asset path: " + path, ex);
            return new WebResourceResponse(null, null, null);
        }
    }

    public Object createService(
            String baseUrl,
            Class serviceType,
            ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader adapterLoader
    ) {
        // Fails fast on a null loader; the HTTP client comes from target, so this needs a
        // dispatcher built with an OkHttpClient (kind 5).
        adapterLoader.getClass();
        // Responses are converted with the loader's Moshi instance, and callbacks run on
        // Scheduler.executor.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(adapterLoader.moshi))
                .callbackExecutor(Scheduler.executor)
                .client((OkHttpClient) target)
                .build()
                .create(serviceType);
    }

    public void detachChild(int index) {
        RecyclerView rv = (RecyclerView) this.target;
        View child = rv.getChildAt(index);
        // When there is no child, F and animation clearing are skipped, but removeViewAt still
        // runs for the index.
        if (child != null) {
            RecyclerView.F(child);
            RecyclerState state = rv.y;
            child.clearAnimation();
        }
        rv.removeViewAt(index);
    }

    // Picks the log channel for the level and flags, then logs with up to three arguments
    public void dispatchMessage(int key, String section, List message, boolean truth1, boolean truth2) {
        AccountSource outer = (AccountSource) this.target;
        LogChannel obuild;
        // key 1 maps to verbose, 2 to debug, 4 to warning, 5 to error and any other value to info;
        // for 2 and 5, truth1 picks the primary channel, then truth2 picks the secondary, and
        // neither picks the plain one, so key 5 with false, true gives errorSecondary.
        int tagType = key - 1;
        if (tagType != 0) {
            if (tagType != 1) {
                if (tagType != 3) {
                    if (tagType != 4) {
                        AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                        RuntimeLogger b1 = runtime.logger;
                        // Each branch checks the logger is initialized before taking a channel
                        // from it.
                        AnalyticsRuntime.checkInitialized(b1);
                        obuild = b1.info;
                    } else if (truth1) {
                        AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                        RuntimeLogger b1 = runtime.logger;
                        AnalyticsRuntime.checkInitialized(b1);
                        obuild = b1.errorPrimary;
                    } else if (!truth2) {
                        AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                        RuntimeLogger b1 = runtime.logger;
                        AnalyticsRuntime.checkInitialized(b1);
                        obuild = b1.error;
                    } else {
                        AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                        RuntimeLogger b1 = runtime.logger;
                        AnalyticsRuntime.checkInitialized(b1);
                        obuild = b1.errorSecondary;
                    }
                } else {
                    AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                    RuntimeLogger b1 = runtime.logger;
                    AnalyticsRuntime.checkInitialized(b1);
                    obuild = b1.warning;
                }
            } else if (truth1) {
                AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                RuntimeLogger b1 = runtime.logger;
                AnalyticsRuntime.checkInitialized(b1);
                obuild = b1.debugPrimary;
            } else if (!truth2) {
                AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                RuntimeLogger b1 = runtime.logger;
                AnalyticsRuntime.checkInitialized(b1);
                obuild = b1.debug;
            } else {
                AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
                RuntimeLogger b1 = runtime.logger;
                AnalyticsRuntime.checkInitialized(b1);
                obuild = b1.debugSecondary;
            }
        } else {
            AnalyticsRuntime runtime = (AnalyticsRuntime) outer.runtime;
            RuntimeLogger b1 = runtime.logger;
            AnalyticsRuntime.checkInitialized(b1);
            obuild = b1.verbose;
        }

        // section follows the first message value: one value gives log(m0, section), two add m1,
        // three add m1 and m2, while zero or more than three log only section.
        int sz = message.size();
        if (sz != 1) {
            if (sz != 2) {
                if (sz != 3) {
                    obuild.log(section);
                    return;
                }
                obuild.log(message.get(0), section, message.get(1), message.get(2));
                return;
            }
            obuild.log(message.get(0), section, message.get(1));
            return;
        }
        obuild.log(message.get(0), section);
    }

    public void putStatusFromCode(ConsentType key, int value) {
        // -30 maps to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other
        // code, such as 15, stays UNSET, and the result goes into the kind 24 map.
        ConsentSource status = ConsentSource.UNSET;
        if (value != -30) {
            if (value != -20) {
                if (value == -10) {
                    status = ConsentSource.MANIFEST;
                } else if (value != 0) {
                    if (value == 30) {
                        status = ConsentSource.INITIALIZATION;
                    }
                } else {
                    status = ConsentSource.API;
                }
            } else {
                status = ConsentSource.API;
            }
        } else {
            status = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(key, status);
    }

    /**
     * Replaces any earlier status stored for the key.
     */
    public void putStatus(ConsentType key, ConsentSource status) {
        ((EnumMap) this.target).put(key, status);
    }

    /**
     * Resets the target's f field, which onListen fills with the EventOutput.
     */
    @Override
    public void onCancel(Object o) {
        ((com.valdatix.thermal_printer.a) this.target).f = null;
    }

    @Override
    public void onListen(Object o, EventOutput details) {
        ((com.valdatix.thermal_printer.a) this.target).f = details;
    }

    @Override
    public void onMessage(InvocationHandler reply, InvocationHandler rawMsg) {
        // The raw handler is viewed as a WebMessageBoundaryInterface and converted; if conversion
        // yields null, the message is dropped and the receiver is not called.
        CompatWebMessage msg = WebMessageConverter.fromBoundary(
                (WebMessageBoundaryInterface) BoundaryProxies.createProxy(WebMessageBoundaryInterface.class, rawMsg));
        if (msg != null) {
            ((WebMessageReceiver) this.target)
                    .onMessage(new ReplyProxyAdapter(reply), msg);
        }
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        // Kind 2 serves the restoration channel; every other kind treats target as a
        // DispatchHolder for text-input calls.
        switch (this.kind) {
            case 2:
                RestorationChannelManager rcm = (RestorationChannelManager) this.target;
                String method = call.method;
                Object args = call.arguments;
                // getClass forces a NullPointerException on a null method name.
                method.getClass();
                if (method.equals("get")) {
                    rcm.restored = true;
                    // A get is answered at once when a restore is pending or restoration is
                    // disabled.
                    if (rcm.pendingRestore || !rcm.enabled) {
                        HashMap msg = RestorationChannelManager.createRestorationMessage(rcm.restorationData);
                        ((ChannelResult) result).success(msg);
                        return;
                    }
                    // Answer later, once the restoration data arrives
                    rcm.handler = (ChannelResult) result;
                } else if (method.equals("put")) {
                    // put replaces the stored data with the raw byte array argument and
                    // acknowledges with null.
                    rcm.restorationData = (byte[]) args;
                    ((ChannelResult) result).success(null);
                } else {
                    ((ChannelResult) result).notImplemented();
                }
                break;
            default:
                DispatchHolder holder = (DispatchHolder) this.target;
                // With no callbacks attached, every text-input method answers notImplemented.
                if ((TextInputCallbacks) holder.callbacks != null) {
                    String name = call.method;
                    Object val = call.arguments;
                    name.getClass();
                    switch (name) {
                        case "TextInput.setPlatformViewClient":
                            try {
                                JSONObject cfg = (JSONObject) val;
                                // platformViewId is required, since getInt throws JSONException
                                // when it is missing, while usesVirtualDisplay defaults to false;
                                // JSON errors return code "error" with the exception message.
                                int vid = cfg.getInt("platformViewId");
                                boolean usesVd = cfg.optBoolean("usesVirtualDisplay", false);
                                ((TextInputCallbacks) holder.callbacks).setPlatformViewClient(vid, usesVd);
                                ((ChannelResult) result).success(null);
                            } catch (JSONException ex) {
                                String emsg = ex.getMessage();
                                ((ChannelResult) result).error("error", emsg, null);
                            }
                            return;
                        case "TextInput.setEditingState":
                            try {
                                JSONObject ed = (JSONObject) val;
                                ((TextInputCallbacks) holder.callbacks).setEditingState(EditingStateData.fromJson(ed));
                                ((ChannelResult) result).success(null);
                            } catch (JSONException ex2) {
                                String emsg = ex2.getMessage();
                                ((ChannelResult) result).error("error", emsg, null);
                            }
                            return;
                        case "TextInput.setClient":
                            try {
                                // Arguments are an array of client id then configuration object; a
                                // failed configuration field lookup is reported like a JSON error.
                                JSONArray arr = (JSONArray) val;
                                int cid = arr.getInt(0);
                                JSONObject cfg = arr.getJSONObject(1);
                                ((TextInputCallbacks) holder.callbacks).setClient(cid, ClientConfiguration.fromJson(cfg));
                                ((ChannelResult) result).success(null);
                            } catch (JSONException | NoSuchFieldException ex3) {
                                String emsg = ex3.getMessage();
                                ((ChannelResult) result).error("error", emsg, null);
                            }
                            return;
                        case "TextInput.hide": {
                            io.flutter.plugin.editing.b ed =
                                    (io.flutter.plugin.editing.b) ((TextInputCallbacks) holder.callbacks).plugin;
                            // A physical-display platform view only gets ed.f(); any other target
                            // also has the soft keyboard hidden through the view's window token.
                            if ((TargetKind) ed.e.type == TargetKind.PHYSICAL_DISPLAY_PLATFORM_VIEW) {
                                ed.f();
                            } else {
                                View view = ed.a;
                                ed.f();
                                ed.b.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            }
                            ((ChannelResult) result).success(null);
                            return;
                        }
                        case "TextInput.show": {
                            io.flutter.plugin.editing.b ed =
                                    (io.flutter.plugin.editing.b) ((TextInputCallbacks) holder.callbacks).plugin;
                            InputMethodManager imm = ed.b;
                            View view = ed.a;
                            ClientConfiguration cfgi = ed.f;
                            InputMethodManager imm2;
                            // An input type of NONE hides the keyboard instead; otherwise the view
                            // takes focus first, because showSoftInput acts on the focused view.
                            if (cfgi != null && (InputKind) cfgi.inputType.type == InputKind.NONE) {
                                ed.f();
                                imm2 = imm;
                                imm2.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            } else {
                                view.requestFocus();
                                imm.showSoftInput(view, 0);
                            }
                            ((ChannelResult) result).success(null);
                            return;
                        }
                        case "TextInput.sendAppPrivateCommand": {
                            try {
                                JSONObject jo = (JSONObject) val;
                                String actName = jo.getString("action");
                                // getString makes data required, but an empty string sends a null
                                // Bundle instead of an empty entry.
                                String dataStr = jo.getString("data");
                                Bundle bundle = null;
                                if (dataStr != null && !dataStr.isEmpty()) {
                                    bundle = new Bundle();
                                    bundle.putString("data", dataStr);
                                }
                                io.flutter.plugin.editing.b ed =
                                        (io.flutter.plugin.editing.b) ((TextInputCallbacks) holder.callbacks).plugin;
                                InputMethodManager imm3 = ed.b;
                                View v = ed.a;
                                imm3.sendAppPrivateCommand(v, actName, bundle);
                                ((ChannelResult) result).success(null);
                            } catch (JSONException cmex) {
                                String emsg = cmex.getMessage();
                                ((ChannelResult) result).error("error", emsg, null);
                            }
                            return;
                        }
                        case "TextInput.setEditableSizeAndTransform": {
                            try {
                                JSONObject cfg = (JSONObject) val;
                                double w = cfg.getDouble("width");
                                double hh = cfg.getDouble("height");
                                // The first 16 entries are copied into the matrix; fewer throw
                                // JSONException and return an error.
                                JSONArray trans = cfg.getJSONArray("transform");
                                double[] mat = new double[16];
                                for (int i = 0; i < 16; i++) {
                                    mat[i] = trans.getDouble(i);
                                }
                                ((TextInputCallbacks) holder.callbacks).setEditableSizeAndTransform(w, hh, mat);
                                ((ChannelResult) result).success(null);
                            } catch (JSONException txf) {
                                String emsg = txf.getMessage();
                                ((ChannelResult) result).error("error", emsg, null);
                            }
                            return;
                        }
                        case "TextInput.finishAutofillContext": {
                            // The argument is cast straight to Boolean; only the JSON-reading
                            // branches catch errors.
                            Boolean sfv = (Boolean) val;
                            ((TextInputCallbacks) holder.callbacks).finishAutofillContext(sfv);
                            ((ChannelResult) result).success(null);
                            return;
                        }
                        case "TextInput.clearClient": {
                            io.flutter.plugin.editing.b ed =
                                    (io.flutter.plugin.editing.b) ((TextInputCallbacks) holder.callbacks).plugin;
                            View v = ed.a;
                            TargetDescriptor vdi = ed.e;
                            // Virtual-display targets are left untouched, yet the call still
                            // succeeds; other targets are detached, cleared and reset to NO_TARGET
                            // with id 0.
                            if ((TargetKind) vdi.type != TargetKind.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
                                ed.h.detach(ed);
                                ed.f();
                                ed.f = null;
                                ed.g(null);
                                TargetDescriptor nd = new TargetDescriptor(TargetKind.NO_TARGET, 0);
                                ed.e = nd;
                                TargetKind nt = TargetKind.NO_TARGET;
                                if (nt == TargetKind.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
                                    ed.p = false;
                                }
                                ed.m = null;
                                WeakHashMap ref = ViewStates.cache;
                                androidx.core.view.WindowInsetsCompat wi = androidx.core.view.ViewCompat.getRootWindowInsets(v);
                                // Restart input unless the keyboard is reported as visible
                                if (wi != null && !wi.isVisible(8)) {
                                    ed.b.restartInput(v);
                                }
                            }
                            ((ChannelResult) result).success(null);
                            return;
                        }
                        case "TextInput.requestAutofill":
                            // Delegates to the plugin's static b, then answers success.
                            io.flutter.plugin.editing.b.b(
                                    (io.flutter.plugin.editing.b) ((TextInputCallbacks) holder.callbacks).plugin);
                            ((ChannelResult) result).success(null);
                            return;
                        default:
                            ((ChannelResult) result).notImplemented();
                            return;
                    }
                } else ((ChannelResult) result).notImplemented();
        }
    }

    @Override
    public String toString() {
        // Kind 24 serializes consent as "1" followed by one code per ConsentType in declaration
        // order, using UNSET's code for any missing key, so three types give "1" plus three codes.
        if (this.kind == 24) {
            StringBuilder sb = new StringBuilder("1");
            for (ConsentType key : ConsentType.values()) {
                ConsentSource st = (ConsentSource) ((EnumMap) this.target).get(key);
                if (st == null) {
                    st = ConsentSource.UNSET;
                }
                sb.append(st.code());
            }
            return sb.toString();
        }
        if (this.kind == 25) {
            return "TickerFactory";
        }
        return super.toString();
    }

    /**
     * General constructor: the caller picks kind and target, and target's type is not checked.
     */
    public PluginDispatcher(Object obj, int dummyFlag) {
        this.kind = dummyFlag;
        this.target = obj;
    }

    /**
     * Kind 25 keeps only a TickerState built from the options' two values.
     */
    public PluginDispatcher(TickerOptions metadata) {
        this.kind = 25;
        this.target = new TickerState(metadata.primary, metadata.secondary);
    }

    /**
     * Sets only the kind; target stays null.
     */
    public PluginDispatcher(int i1, boolean b) {
        this.kind = i1;
    }

    public PluginDispatcher(OkHttpClient client) {
        this.kind = 5;
        // Rejects a null client up front; createService reads this client from target.
        client.getClass();
        this.target = client;
    }

    public PluginDispatcher(EnumMap em) {
        this.kind = 24;
        // Copies the entries into a new map, so later changes to em do not show here.
        EnumMap ref = new EnumMap<>(ConsentType.class);
        this.target = ref;
        ref.putAll(em);
    }

    public PluginDispatcher(PathAttacher id) {
        this.kind = 14;
        int ver = WebkitConstants.level;
        this.target = id;
    }

    public PluginDispatcher(BinaryMessengerHolder holder) {
        // Registers a SpellCheckHandler bound to this instance on the flutter/spellcheck channel
        // with MessageMethodCodec.DEFAULT; target stays null.
        this.kind = 6;
        SpellCheckHandler msgFactory = new SpellCheckHandler(this);
        String channelName = "flutter/spellcheck";
        new MethodChannelWrapper(holder, channelName, MessageMethodCodec.DEFAULT, null).setHandler(msgFactory);
    }
}
