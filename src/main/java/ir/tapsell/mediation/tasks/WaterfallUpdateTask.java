/*
 * Requests a new waterfall for one zone. The zone id and request id come from the work input data
 * and are required. Optional request parameters are given as a comma-separated list of key=value
 * pairs. Those parameters are parsed into a map and sent with the install source, network operator
 * name, privacy settings and the requester's extra parameters. The update call is enqueued with
 * the zone and request ids and returns at once. The zone-aware success callback, built from the
 * manager and the dispatcher, and a zone-keyed failure lambda report back to taskDispatcher.
 */
package ir.tapsell.mediation.tasks;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.work.WorkerParameters;

import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.core.internal.task.BasicTapsellTask;
import ir.tapsell.mediation.network.model.ExtraParams;
import ir.tapsell.mediation.network.model.PrivacySettings;
import ir.tapsell.mediation.network.model.WaterfallRequest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiService;
import unnamed.ApprovalState;
import unnamed.CallHelper;
import unnamed.CollectionHelper;
import unnamed.ComponentRegistry;
import unnamed.DeviceInfoProvider;
import unnamed.DispatchLambda;
import unnamed.EmptyMaps;
import unnamed.MapUtils;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.MultiTypeDispatcher;
import unnamed.PrivacyConfig;
import unnamed.Strings;
import unnamed.BillboardCallback;
import unnamed.WaterfallCallback;
import unnamed.WaterfallManager;
import unnamed.WaterfallRequester;

public final class WaterfallUpdateTask extends BasicTapsellTask {

    public WaterfallUpdateTask(Context context, WorkerParameters params) {
        super("WaterfallUpdate", context, params);
    }

    @Override
    public final void execute(MultiTypeDispatcher taskDispatcher) {
        try {
            Mediator mediatorComp = (Mediator) ComponentRegistry.getComponent(Mediator.class);
            if (mediatorComp == null)
                throw new TapsellException("Error trying to retrieve Mediator instance in waterfall update task");

            // A missing zone_id or request_id stops the task with a TapsellException before any
            // network work.
            String zoneId = getInputData().getString("zone_id");
            if (zoneId == null)
                throw new TapsellException("No zoneId was provided for waterfall update task");

            String requestId = getInputData().getString("request_id");
            if (requestId == null)
                throw new TapsellException("No requestId was provided for waterfall update task");

            // request_params is optional: null sends no request parameters, "{}" sends an empty
            // map, and anything else is parsed.
            String requestParamsStr = getInputData().getString("request_params");

            MediatorImpl mediatorImpl = (MediatorImpl) mediatorComp;
            WaterfallManager Manager = (WaterfallManager) mediatorImpl.waterfallManagerLazy.get();
            // Stays null unless a TelephonyManager is available and reading its operator name
            // succeeds.
            String networkOperatorName = null;
            Map paramsMap;
            if (requestParamsStr != null) {
                try {
                    if (!requestParamsStr.equals("{}")) {
                        // Parses "key=value" pairs separated by commas
                        Iterable items = Strings.split(requestParamsStr, new String[]{","});
                        int capacity = MapUtils.mapCapacity(CollectionHelper.sizeOrDefault(items));
                        // The initial capacity is never below 16, however few items the string
                        // holds.
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        paramsMap = new LinkedHashMap<>(initialCapacity);
                        for (String item : (Iterable<String>) items) {
                            // For "a=1,b=2" the loop puts a→1 and b→2; a repeated key keeps its
                            // last value because put overwrites.
                            List entry = Strings.split(item, new String[]{"="});
                            // An item without "=" has no second element, so get(1) throws and the
                            // catch below turns that into an invalid-params error.
                            paramsMap.put((String) entry.get(0), (String) entry.get(1));
                        }
                    } else {
                        paramsMap = EmptyMaps.INSTANCE;
                    }
                } catch (Exception e) {
                    // The whole raw parameter string and the underlying message are included in
                    // the error text.
                    throw new TapsellException("Invalid request params for " + requestParamsStr + ": " + e.getLocalizedMessage());
                }
            } else {
                paramsMap = null;
            }

            WaterfallRequester requester = Manager.requester;
            // The success callback carries the zone id, the manager and the dispatcher, and is
            // wrapped at enqueue time together with the zone id and the requester.
            WaterfallCallback callback = new WaterfallCallback(zoneId, Manager, taskDispatcher);
            DispatchLambda onFailure = new DispatchLambda(zoneId, 15, taskDispatcher);
            ApiService apiService = requester.apiService;
            DeviceInfoProvider deviceInfo = requester.deviceInfo;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) deviceInfo.telephonyManager.getValue();
                if (telephonyManager != null) {
                    networkOperatorName = telephonyManager.getNetworkOperatorName();
                }
            } catch (Throwable e) {
                // The operator name is optional
            }
            String installSource = requester.installSource.resolve().name();
            // Unlike the default request, the parsed parameters are passed here, or null when none
            // were given.
            ExtraParams params = new ExtraParams((Map) requester.extraParamsMap.getValue(), paramsMap);
            ApprovalState approvalState = PrivacyConfig.approvalState;
            boolean isApproved = PrivacyConfig.isApproved;
            String approvalSource = PrivacyConfig.approvalSource;
            PrivacySettings settings = new PrivacySettings(approvalState, isApproved, approvalSource);
            // Privacy values are read from PrivacyConfig just before this call, so the request
            // carries the consent state current at that time.
            CallHelper.enqueue(
                    apiService.updateWaterfall(zoneId, requestId, new WaterfallRequest(installSource, networkOperatorName, settings, params)),
                    new BillboardCallback(callback, 4, zoneId, requester),
                    onFailure);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
