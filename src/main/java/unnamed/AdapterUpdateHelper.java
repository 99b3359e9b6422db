/*
 * Bundles several unrelated roles in one class, chosen by the constructor used and recorded in
 * kind: an adapter-update queue for a RecyclerView (kind 0), object recipes served by get() (kind
 * taken from the six-argument constructor's tag), a storage-migration listener (kind 3), a value
 * map that notifies per-key flows (kind 5), a device-info builder (kind 2), and holders for
 * purchase (kind 4) and executor settings (kind 9). The five Object fields hold different things
 * per role, and each method casts them to what its own role expects. Calling a method on an
 * instance built for another role therefore fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;


import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import ir.tapsell.mediation.core.network.model.DeviceInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * SuccessListener and FailureListener are served by the kind 3 migration role, and
 * InstanceProvider's get() by the recipe role.
 */
public final class AdapterUpdateHelper implements SuccessListener, InstanceProvider, FailureListener {
    // Selects which of the bundled roles this instance serves
    public final int kind;

    // Shared fields
    public final Object pool;

    /**
     * Queue role: ops held back until applyPendingOps, which runs them after everything in
     * updates; other roles store their second dependency here.
     */
    public final Object pendingOps;

    /**
     * Queue role: postponed ops in arrival order; computePosition and updatePosition walk this
     * list, and updatePosition also edits and prunes it.
     */
    public final Object updates;

    /**
     * Queue role: the holder every op is dispatched to; kind 3 keeps the migration callback here
     * and kind 9 starts it at ExecutionMode.DEFAULT.
     */
    public final Object callback;

    /**
     * Queue role: a SchemaFactoryHolder bound to this instance; other roles keep their last
     * dependency here.
     */
    public final Object extra;

    /**
     * Queue role flow: postponeUpdate appends an op to updates and shifts holder positions at
     * once, computePosition and updatePosition translate positions across those postponed ops,
     * splitAndDispatch sends a remove or update in runs, and applyPendingOps flushes updates then
     * pendingOps and returns every op to the pool.
     */
    public AdapterUpdateHelper(ObfuscatedHolder holder) {
        this.kind = 0;
        this.pool = new ObjectPool(30);
        this.pendingOps = new ArrayList();
        this.updates = new ArrayList();
        this.callback = holder;
        this.extra = new SchemaFactoryHolder(this, 25);
    }

    /**
     * Stores five providers in field order for get(); the tag picks the recipe, so each field must
     * hold the provider type that the matching case casts it to.
     */
    public AdapterUpdateHelper(Object repository, Object flowStorage, ScopedProvider serializer, Object generator, Object deviceInfo, int tag) {
        this.kind = tag;
        this.pool = repository;
        this.pendingOps = flowStorage;
        this.updates = serializer;
        this.callback = generator;
        this.extra = deviceInfo;
    }

    /**
     * The map is copied, so later puts never reach the caller's map; map.getClass() throws
     * NullPointerException on a null map before anything is stored.
     */
    public AdapterUpdateHelper(Map map) {
        this.kind = 5;
        map.getClass();
        this.pool = new LinkedHashMap(map);
        this.pendingOps = new LinkedHashMap();
        this.updates = new LinkedHashMap();
        // This map and the one in updates hold per-key flows that putAndNotify pushes new values
        // into.
        this.callback = new LinkedHashMap();
        this.extra = new StateAccessor(this, 3);
    }

    /**
     * Only details and context are null-checked, via getClass(), which throws NullPointerException
     * before any field is set.
     */
    public AdapterUpdateHelper(ScreenInfoProvider screenInfo, AppContextHolder contextHolder, InstallerResolver installerResolver, DeviceDetails details, Context context) {
        this.kind = 2;
        details.getClass();
        context.getClass();
        this.pool = screenInfo;
        this.pendingOps = contextHolder;
        this.updates = installerResolver;
        this.callback = details;
        this.extra = context;
    }

    /**
     * Every argument is checked with Preconditions, and an empty keys map throws
     * IllegalArgumentException; FeatureFlags.INSTANCE is checked but not stored.
     */
    public AdapterUpdateHelper(ListeningScheduledExecutorService executor, CommandHandler commands, HashMap keys) {
        this.kind = 9;
        this.pool = new ConcurrentHashMap();
        this.pendingOps = Preconditions.checkNotNull(executor);
        this.updates = Preconditions.checkNotNull(commands);
        Preconditions.checkNotNull(FeatureFlags.INSTANCE);
        this.extra = Preconditions.checkNotNull(keys);
        Preconditions.checkArgument(!((Map) this.extra).isEmpty());
        this.callback = ExecutionMode.DEFAULT;
    }

    /**
     * Only purchaseType is null-checked; the two callbacks are kept in callback and extra.
     */
    public AdapterUpdateHelper(PurchaseParams purchaseParams, PurchaseType purchaseType, PurchaseFlowHolder purchaseFlowHolder, PurchaseCallback successCallback, PurchaseCallback failureCallback) {
        this.kind = 4;
        purchaseType.getClass();
        this.pool = purchaseParams;
        this.pendingOps = purchaseType;
        this.updates = purchaseFlowHolder;
        this.callback = successCallback;
        this.extra = failureCallback;
    }

    /**
     * extra holds the storage whose preferences get switched, pool the encrypted fallback,
     * pendingOps the cipher-backed target, and updates the flag marked once migration finishes.
     */
    public AdapterUpdateHelper(SecureStorage secureStorage, EncryptedPreferences encryptedPreferences, SharedPreferences cipherPreferences, MigrationFlag provider, MigrationCallback request) {
        this.kind = 3;
        this.extra = secureStorage;
        this.pool = encryptedPreferences;
        this.pendingOps = cipherPreferences;
        this.updates = provider;
        this.callback = request;
    }

    @Override
    public Object get() {
        // Each case reads five dependencies from the fields in order and builds a new object per
        // call; any kind other than 1, 6 or 7 takes the last recipe.
        switch (kind) {
            case 1: {
                Executor executor = (Executor) ((DelegatingProvider) pool).get();
                AuthSource auth = (AuthSource) ((DelegatingProvider) pendingOps).get();
                ResultCallback resultCallback = (ResultCallback) ((CachingProvider) updates).get();
                TaskHandler defaultHandler = (TaskHandler) ((DelegatingProvider) this.callback).get();
                TaskHandler subscription = (TaskHandler) ((DelegatingProvider) extra).get();
                return new AuthSwitch(executor, auth, resultCallback, defaultHandler, subscription);
            }
            case 6: {
                RemoteSource repo = (RemoteSource) ((ScopedProvider) pool).get();
                LocalSource raw = (LocalSource) ((ScopedProvider) pendingOps).get();
                // Some dependencies come straight from a component accessor instead of a provider,
                // so checkProvided rejects a null result before construction.
                SettingsStore cache = ((AppComponent) ((ComponentHolder) updates).component).settingsStore();
                NullChecks.checkProvided(cache);
                ScopeHolder scope = ((AppComponent) ((ComponentHolder) callback).component).scopeHolder();
                NullChecks.checkProvided(scope);
                ConfigStore config = (ConfigStore) ((ComponentProvider) extra).get();
                return new ReferralRepository(repo, raw, cache, scope, config);
            }
            case 7: {
                SettingsStore preferences = (SettingsStore) ((ComponentLazyProvider) pool).get();
                AppClock clock = (AppClock) ((ScopedProvider) pendingOps).get();
                ApiClient service = (ApiClient) ((ScopedProvider) updates).get();
                ClientFactory factory = (ClientFactory) ((AppComponent) ((ComponentLazyProvider) callback).component).clientFactoryProvider.get();
                NullChecks.checkProvided(factory);
                CryptoHelper crypto = ((AppComponent) ((ComponentHolder) extra).component).cryptoHelper();
                return new ReferralEndpoints(preferences, clock, service, factory, crypto);
            }
            default: {
                // The first dependency is taken from the provider's component directly rather than
                // through its get().
                SettingsStore settings = ((AppComponent) ((ComponentLazyProvider) pool).component).settingsStore();
                NullChecks.checkProvided(settings);
                AppClock provider = (AppClock) ((ScopedProvider) pendingOps).get();
                ApiClient userApi = (ApiClient) ((ScopedProvider) updates).get();
                ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader moshiAdapter = ((AppComponent) ((ComponentHolder) callback).component).moshiAdapter();
                NullChecks.checkProvided(moshiAdapter);
                ConfigStore ctx = ((AppComponent) ((ComponentHolder) extra).component).configStore();
                return new UserEndpoints(settings, provider, userApi, moshiAdapter, ctx);
            }
        }
    }

    /**
     * Reports whether a postponed add or move places an item at pos once all later postponed ops
     * apply; each candidate is pushed through computePosition starting at the next op (i + 1).
     * Example: updates holds only add(start 3, count 2) and pos is 4; j = 4 maps to 4 with no
     * later ops, so the result is true.
     */
    public boolean hasPendingUpdateFor(int pos) {
        ArrayList update = (ArrayList) updates;
        int size = update.size();
        for (int i = 0; i < size; i++) {
            UpdateOp u = (UpdateOp) update.get(i);
            int type = u.cmd;
            // For a move the destination, kept in itemCount, is the position checked.
            if (type == 8) {
                if (computePosition(u.itemCount, i + 1) == pos) {
                    return true;
                }
            } else if (type == 1) {
                // For an add, every inserted position from positionStart up to but not including
                // positionStart + itemCount is checked.
                int end = u.itemCount + u.positionStart;
                for (int j = u.positionStart; j < end; j++) {
                    if (computePosition(j, i + 1) == pos) return true;
                }
            }
        }
        return false;
    }

    /**
     * Flushes the queue in two passes: ops in updates first, then the deferred ops in pendingOps;
     * both lists end empty and their ops return to the pool.
     */
    public void applyPendingOps() {
        ObfuscatedHolder holder = (ObfuscatedHolder) callback;
        ArrayList pending = (ArrayList) updates;
        int count = pending.size();
        for (int i = 0; i < count; i++) {
            // Ops in updates had their position offsets applied when postponed, so here they are
            // only dispatched.
            holder.dispatchUpdate((UpdateOp) pending.get(i));
        }
        recycleOps(pending);
        ArrayList deferred = (ArrayList) pendingOps;
        int len = deferred.size();
        for (int j = 0; j < len; j++) {
            UpdateOp op = (UpdateOp) deferred.get(j);
            // Each deferred op is dispatched and then applied to holder positions; an op of any
            // other type is skipped here but still recycled below.
            switch (op.cmd) {
                case 8:
                    holder.dispatchUpdate(op);
                    holder.offsetPositionsForMove(op.positionStart, op.itemCount);
                    break;
                case 2: {
                    holder.dispatchUpdate(op);
                    int itemCount = op.itemCount;
                    RecyclerView recyclerView = (RecyclerView) holder.delegate;
                    recyclerView.K(op.positionStart, itemCount, true);
                    recyclerView.t0 = true;
                    recyclerView.q0.b += itemCount;
                    break;
                }
                case 4:
                    holder.dispatchUpdate(op);
                    holder.invalidateRange(op.positionStart, op.itemCount);
                    break;
                case 1:
                    holder.dispatchUpdate(op);
                    holder.offsetPositionsForInsert(op.positionStart, op.itemCount);
                    break;
            }
        }
        recycleOps(deferred);
    }

    /**
     * Reuses a pooled op when one is free, otherwise allocates; all three fields are overwritten,
     * so nothing carries over from a recycled op.
     */
    public UpdateOp obtainUpdateOp(int kind, int startPosition, int itemCount) {
        UpdateOp op = (UpdateOp) ((ObjectPool) pool).acquire();
        if (op == null) {
            op = new UpdateOp();
        }
        op.cmd = kind;
        op.positionStart = startPosition;
        op.itemCount = itemCount;
        return op;
    }

    /**
     * Appends op to updates and applies its position effect to the holder immediately, so later
     * position queries must account for it.
     */
    public void postponeUpdate(UpdateOp op) {
        ObfuscatedHolder holder = (ObfuscatedHolder) callback;
        ((ArrayList) updates).add(op);
        switch (op.cmd) {
            case 1:
                holder.offsetPositionsForInsert(op.positionStart, op.itemCount);
                return;
            case 2: {
                RecyclerView recyclerView = (RecyclerView) holder.delegate;
                recyclerView.K(op.positionStart, op.itemCount, false);
                recyclerView.t0 = true;
                return;
            }
            case 4:
                holder.invalidateRange(op.positionStart, op.itemCount);
                return;
            case 8:
                holder.offsetPositionsForMove(op.positionStart, op.itemCount);
                return;
            default:
                // Any type other than 1, 2, 4 or 8 goes to failOp.
                Validation.failOp(op, "Unknown update op type for ");
        }
    }

    /**
     * Returns each op to the pool and empties the list so the pooled ops are no longer referenced
     * by it; getClass() throws NullPointerException on a null entry before the release.
     */
    public void recycleOps(ArrayList list) {
        int i = 0;
        for (int size = list.size(); i < size; ++i) {
            UpdateOp op = (UpdateOp) list.get(i);
            op.getClass();
            ((ObjectPool) pool).release(op);
        }
        list.clear();
    }

    /**
     * Sends a remove (2) or update (4) op in pieces whose positions are contiguous once the
     * postponed ops in updates are undone. Example with updates empty: remove(start 5, count 3)
     * maps every item to 5, so count reaches 3 and a single remove(5, 3) is dispatched at offset
     * 5.
     */
    public void splitAndDispatch(UpdateOp op) {
        ObjectPool pool = (ObjectPool) this.pool;
        int kind = op.cmd;
        // Adds and moves are refused by Asserts.fail before any position lookup.
        if (kind == 1 || kind == 8) {
            Asserts.fail("should not dispatch add or move for pre layout");
            return;
        }
        // Passing the op type as the second argument also shifts the later postponed ops when it
        // is a remove; for an update (4) positions are only translated.
        int movedPositionStart = updatePosition(op.positionStart, kind);
        int lastDispatchedPreLayoutPosition = op.positionStart;
        int post = movedPositionStart;
        int current;
        // Step per item: 0 for remove, because each removal slides the next item into the same
        // position, and 1 for update, which walks forward.
        switch (op.cmd) {
            case 2:
                current = 0;
                break;
            case 4:
                current = 1;
                break;
            default:
                Validation.failOp(op, "op should be remove or update.");
                return;
        }
        int count = 1;
        for (int i = 1; i < op.itemCount; i++) {
            int p = updatePosition(op.positionStart + current * i, op.cmd);
            boolean possitionChanged = true;
            switch (op.cmd) {
                case 2: {
                    if (p != post) possitionChanged = false;
                    break;
                }
                case 4: {
                    if (p == post + 1) possitionChanged = true;
                    else possitionChanged = false;
                    break;
                }
            }
            // Extending the current run; otherwise the run so far is dispatched and a new one
            // starts at p.
            if (possitionChanged) {
                count++;
            } else {
                UpdateOp newOp = obtainUpdateOp(op.cmd, post, count);
                dispatchUpdateAt(newOp, lastDispatchedPreLayoutPosition);
                pool.release(newOp);
                // Only updates advance the dispatch offset, since removed items leave the next run
                // at the same offset.
                if (op.cmd == 4) {
                    lastDispatchedPreLayoutPosition += count;
                }
                post = p;
                count = 1;
            }
        }
        // The incoming op goes back to the pool here, so callers must not use it after this call.
        pool.release(op);
        if (count > 0) {
            UpdateOp newOp = obtainUpdateOp(op.cmd, post, count);
            dispatchUpdateAt(newOp, lastDispatchedPreLayoutPosition);
            pool.release(newOp);
        }
    }

    /**
     * Dispatches op while using offsetStart instead of op.positionStart for the holder-side
     * position changes; only removes and updates are accepted.
     */
    public void dispatchUpdateAt(UpdateOp op, int offsetStart) {
        ObfuscatedHolder holder = (ObfuscatedHolder) callback;
        holder.dispatchUpdate(op);
        switch (op.cmd) {
            case 2: {
                int itemCount = op.itemCount;
                RecyclerView recyclerView = (RecyclerView) holder.delegate;
                recyclerView.K(offsetStart, itemCount, true);
                recyclerView.t0 = true;
                recyclerView.q0.b += itemCount;
                return;
            }
            case 4:
                holder.invalidateRange(offsetStart, op.itemCount);
                return;
            default:
                Asserts.fail("only remove and update ops can be dispatched in first pass");
        }
    }

    /**
     * Forwards position through postponed ops from index newPos to the end and returns where it
     * ends up, or -1 if a remove covers it. Examples: add(2, 3) maps 5 to 8; remove(2, 3) maps 3
     * to -1 and 6 to 3; move(1 → 4) maps 1 to 4 and 3 to 2.
     */
    public int computePosition(int position, int newPos) {
        ArrayList update = (ArrayList) updates;

        int size = update.size();
        int result = position;
        for (int i = newPos; i < size; i++) {
            UpdateOp op = (UpdateOp) update.get(i);
            int type = op.cmd;
            // For a move, itemCount holds the destination: the moved item jumps there, and others
            // shift down past the source and up past the destination.
            if (type == 8) {// move
                if (op.positionStart == result) {
                    result = op.itemCount;
                } else {
                    if (op.positionStart < result) {
                        result--;
                    }

                    if (op.itemCount <= result) {
                        result++;
                    }
                }
            } else {
                if (op.positionStart <= result) {
                    // Only ops starting at or before result affect it.
                    if (type == 2) {// remove
                        if (result < op.positionStart + op.itemCount) {
                            return -1;
                        }

                        result -= op.itemCount;
                    } else if (type == 1) {// add
                        result += op.itemCount;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Walks updates backwards to undo them, turning a current position into the one it had before
     * they were postponed, and edits each op for an item being added (second argument 1) or
     * removed (2) at that spot. Example: updates holds add(start 2, count 3), pos 6, second
     * argument 2: the add starts before pos, so pos becomes 3.
     */
    public int updatePosition(int pos, int position) {
        ObjectPool pool = (ObjectPool) this.pool;
        ArrayList<UpdateOp> updates = (ArrayList<UpdateOp>) this.updates;
        for (int i = updates.size() - 1; i >= 0; i--) {
            UpdateOp op = updates.get(i);
            int type = op.cmd;
            int start = op.positionStart;
            if (type == 8) {
                int max;
                int min;
                if (start < op.itemCount) {
                    min = start;
                    max = op.itemCount;
                } else {
                    min = op.itemCount;
                    max = start;
                }
                // pos is inside the moved span: shift it one step against the move and move the
                // matching end of the op.
                if (pos >= min && pos <= max) {
                    if (min == start) {
                        if (position == 1) {
                            op.itemCount++;
                        } else if (position == 2) {
                            op.itemCount--;
                        }
                        pos++;
                    } else {
                        if (position == 1) {
                            op.positionStart++;
                        } else if (position == 2) {
                            op.positionStart--;
                        }
                        pos--;
                    }
                } else if (pos < start) {
                    if (position == 1) {
                        op.positionStart++;
                        op.itemCount++;
                    } else if (position == 2) {
                        op.positionStart--;
                        op.itemCount--;
                    }
                }
            } else {
                // The op starts at or before pos, so its effect is reversed: an add is subtracted,
                // a remove added back.
                if (start <= pos) {
                    if (type == 1) {
                        pos -= op.itemCount;
                    } else if (type == 2) {
                        pos += op.itemCount;
                    }
                } else {
                    // The op starts after pos, so only its start shifts.
                    if (position == 1) {
                        op.positionStart++;
                    } else if (position == 2) {
                        op.positionStart--;
                    }
                }
            }
        }
        // Drops ops the edits above emptied: moves whose source and destination now match or whose
        // destination went negative, and adds or removes with no items left; each returns to the
        // pool.
        for (int i = updates.size() - 1; i >= 0; i--) {
            UpdateOp op = updates.get(i);
            if (op.cmd == 8) {
                if (op.itemCount == op.positionStart || op.itemCount < 0) {
                    updates.remove(i);
                    pool.release(op);
                }
            } else if (op.itemCount <= 0) {
                updates.remove(i);
                pool.release(op);
            }
        }
        return pos;
    }

    /**
     * Logs the failure, points the storage back to encrypted preferences and still reports
     * success, so the caller carries on; the migration flag in updates is left as it was.
     */
    @Override
    public void onFailure(Exception exception) {
        // Failed to initialize custom cipher
        Log.e("FlutterSecureStorage", "Cipher initialization failed during migration. Using EncryptedSharedPreferences.", exception);

        SecureStorage secureStorage = (SecureStorage) this.extra;
        EncryptedPreferences encryptedPreferences = (EncryptedPreferences) pool;
        secureStorage.preferences = encryptedPreferences;
        ((MigrationCallback) callback).onSuccess(null);
    }

    /**
     * Stores t under id, then pushes it to the flow registered for id in each of the two flow maps
     * when one exists; getClass() rejects a null id before any change.
     */
    public void putAndNotify(Object t, String id) {
        id.getClass();
        LinkedHashMap values = (LinkedHashMap) this.pool;
        values.put(id, t);
        ValueFlow mutableSharedFlow = (ValueFlow) ((LinkedHashMap) this.updates).get(id);
        if (mutableSharedFlow != null) {
            mutableSharedFlow.update(t);
        }
        mutableSharedFlow = (ValueFlow) ((LinkedHashMap) this.callback).get(id);
        if (mutableSharedFlow != null) {
            mutableSharedFlow.update(t);
        }
    }

    /**
     * Copies data from the encrypted preferences to the cipher-backed ones, switches the storage
     * to the latter and then marks the migration flag; the callback hears success on every path.
     */
    @Override
    public void onSuccess(Object unused) {
        MigrationCallback callback = (MigrationCallback) this.callback;
        SharedPreferences cipherPreferences = (SharedPreferences) pendingOps;
        EncryptedPreferences encryptedPreferences = (EncryptedPreferences) pool;
        SecureStorage secureStorage = (SecureStorage) extra;

        try {
            secureStorage.migrate(encryptedPreferences, cipherPreferences, secureStorage.options);
            // The switch happens only after migrate returns, so a failed copy never leaves the
            // storage on half-filled preferences.
            secureStorage.preferences = cipherPreferences;

            Log.i("FlutterSecureStorage", "Migration completed successfully. Now using custom cipher storage.");

            SecureStorage.finishMigration((MigrationFlag) updates);

            callback.onSuccess(null);
        } catch (Exception e) {
            Log.e("FlutterSecureStorage", "Migration failed. Falling back to EncryptedSharedPreferences.", e);

            secureStorage.preferences = encryptedPreferences;
            callback.onSuccess(null);
        }
    }

    /**
     * Collects app, install, identifier and hardware details into a DeviceInfoModel; values that
     * are missing or fail to load become null instead of throwing.
     */
    public DeviceInfoModel buildDeviceInfo() {
        DeviceDetails details = (DeviceDetails) callback;
        ScreenInfoProvider screenInfo = (ScreenInfoProvider) pool;
        String deviceType = OsType.ANDROID.name();
        String appPackage = ((Context) extra).getApplicationContext().getPackageName();
        InstallerResolver installerResolver = (InstallerResolver) updates;
        String installerPackage = InstallerResolver.getInstallerPackage(installerResolver);
        Long firstInstallTime = InstallerResolver.getFirstInstallTime(installerResolver);
        // The Android ID is lowercased with Locale.US and, like the advertising ID, sent only when
        // DataCollectionPolicy.isAllowed() returns true.
        String androidId = Settings.Secure.getString(((AppContextHolder) pendingOps).context.getContentResolver(), "android_id");
        String normalizedAndroidId = androidId != null ? androidId.toLowerCase(Locale.US) : null;
        String deviceId = DataCollectionPolicy.isAllowed() ? normalizedAndroidId : null;
        AdvertisingInfo advertisingInfo = details.advertisingInfo;
        String advertisingId = advertisingInfo != null ? advertisingInfo.id : null;
        String allowedAdvertisingId = DataCollectionPolicy.isAllowed() ? advertisingId : null;
        AdvertisingInfo currentAdvertisingInfo = details.advertisingInfo;
        Boolean limitAdTracking = currentAdvertisingInfo != null ? currentAdvertisingInfo.limitAdTracking : null;
        ChannelInfo channelInfo = details.channelInfo;
        String channelName = channelInfo != null ? channelInfo.name : null;
        Integer channelId = channelInfo != null ? channelInfo.id : null;
        String deviceLanguage = Locale.getDefault().getDisplayLanguage();
        // Build strings are lowercased with Locale.ROOT so the result doesn't depend on the device
        // language; a null field stays null.
        String deviceBrand = Build.BRAND != null ? Build.BRAND.toLowerCase(Locale.ROOT) : null;
        String deviceModel = Build.MODEL != null ? Build.MODEL.toLowerCase(Locale.ROOT) : null;
        String deviceManufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase(Locale.ROOT) : null;
        // Only the first supported ABI is sent, and it is null when the array is null or empty.
        String[] abis = Build.SUPPORTED_ABIS;
        String deviceAbi;
        if (abis != null) {
            String primaryAbi = abis.length > 0 ? abis[0] : null;
            deviceAbi = primaryAbi != null ? primaryAbi.toLowerCase(Locale.ROOT) : null;
        } else {
            deviceAbi = null;
        }
        String deviceBoard = Build.BOARD != null ? Build.BOARD.toLowerCase(Locale.ROOT) : null;
        String deviceProduct = Build.PRODUCT != null ? Build.PRODUCT.toLowerCase(Locale.ROOT) : null;
        String deviceName = Build.DEVICE != null ? Build.DEVICE.toLowerCase(Locale.ROOT) : null;
        String deviceDisplay = Build.DISPLAY != null ? Build.DISPLAY.toLowerCase(Locale.ROOT) : null;
        Integer density = screenInfo.getDensity();
        int height = screenInfo.getSize().y;
        int width = screenInfo.getSize().x;
        Object screenLayout;
        try {
            // Masking with 0xf keeps the screen-size bits of the layout (Configuration's size
            // mask); any failure is wrapped in FailureResult and becomes a null size below.
            screenLayout = screenInfo.context.getResources().getConfiguration().screenLayout & 0xf;
        } catch (Throwable t) {
            screenLayout = new FailureResult(t);
        }
        Integer screenSize = (Integer) (screenLayout instanceof FailureResult ? null : screenLayout);
        String deviceBootloader = Build.BOOTLOADER != null ? Build.BOOTLOADER.toLowerCase(Locale.ROOT) : null;

        Instant versionInfo = details.versionInfo;
        Long version = versionInfo != null ? versionInfo.value : null;
        // Arguments are positional, so their order must match the DeviceInfoModel constructor; the
        // null slots are fields this method does not gather.
        return new DeviceInfoModel(
                "android",
                Build.VERSION.SDK_INT,
                deviceType,
                deviceId,
                channelName,
                channelId,
                firstInstallTime,
                installerPackage,
                appPackage,
                deviceBrand,
                deviceModel,
                deviceLanguage,
                allowedAdvertisingId,
                limitAdTracking,
                deviceManufacturer,
                deviceBoard,
                deviceProduct,
                deviceName,
                deviceDisplay,
                screenSize,
                width, height,
                density,
                null, null, null,
                deviceBootloader,
                deviceAbi,
                null, null,
                version);
    }
}
