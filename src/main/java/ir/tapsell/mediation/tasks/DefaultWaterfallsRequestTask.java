/*
 * Asks the server for the default waterfalls without waiting for the answer. The task takes the
 * mediator from the registry and uses its waterfall manager's requester. With it, the task builds
 * a request from the install source name, the network operator name when one can be read, the
 * current privacy settings and the requester's extra parameters. The call is enqueued with a
 * success callback that carries the manager, the task dispatcher and the requester. A failure
 * callback on the dispatcher handles errors. execute returns right after enqueueing, so the
 * outcome reaches taskDispatcher only through those callbacks.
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

import java.util.Map;

import unnamed.ApiService;
import unnamed.CallHelper;
import unnamed.ComponentRegistry;
import unnamed.DeviceInfoProvider;
import unnamed.DispatchLambda;
import unnamed.Logger;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.MultiTypeDispatcher;
import unnamed.PrivacyConfig;
import unnamed.ResultCallback;
import unnamed.WaterfallManager;
import unnamed.WaterfallRequester;

public final class DefaultWaterfallsRequestTask extends BasicTapsellTask {

    public DefaultWaterfallsRequestTask(Context context, WorkerParameters params) {
        super("DefaultWaterfallsRequest", context, params);
    }

    @Override
    public final void execute(MultiTypeDispatcher taskDispatcher) {
        try {
            Mediator mediatorComp = (Mediator) ComponentRegistry.getComponent(Mediator.class);
            if (mediatorComp == null)
                throw new TapsellException("Error trying to retrieve Mediator instance in default waterfalls request task");

            // The registered Mediator is assumed to be a MediatorImpl; any other implementation
            // ends in a ClassCastException that is rethrown.
            MediatorImpl mediatorImpl = (MediatorImpl) mediatorComp;
            WaterfallManager manager = (WaterfallManager) mediatorImpl.waterfallManagerLazy.get();
            Logger.INSTANCE.logMessage("Mediator", "Waterfall", "Requesting for default waterfall");
            WaterfallRequester requester = manager.requester;
            // This success callback carries the manager and the dispatcher; at enqueue time it is
            // wrapped again together with the requester.
            DispatchLambda onSuccess = new DispatchLambda(manager, 14, taskDispatcher);
            ResultCallback onFailure = new ResultCallback(taskDispatcher, 2);
            ApiService apiService = requester.apiService;
            DeviceInfoProvider deviceInfo = requester.deviceInfo;
            String networkOperatorName;
            // If there is no TelephonyManager or reading it throws, the operator name is left null
            // and the request still goes out.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) deviceInfo.telephonyManager.getValue();
                if (telephonyManager != null) {
                    networkOperatorName = telephonyManager.getNetworkOperatorName();
                } else {
                    networkOperatorName = null;
                }
            } catch (Throwable e) {
                // The operator name is optional
                networkOperatorName = null;
            }
            // The install source is resolved on every run, and the name() of the resolved value is
            // what is sent.
            String installSource = requester.installSource.resolve().name();
            // The second argument is null because a default request carries no request-specific
            // parameters.
            ExtraParams params = new ExtraParams((Map) requester.extraParamsMap.getValue(), null);
            // The privacy fields are read from the static PrivacyConfig at the moment of the call,
            // so the request reflects whatever consent state holds at that time.
            CallHelper.enqueue(
                    apiService.requestDefaultWaterfalls(new WaterfallRequest(installSource, networkOperatorName,
                            new PrivacySettings(PrivacyConfig.approvalState, PrivacyConfig.isApproved, PrivacyConfig.approvalSource),
                            params)),
                    new DispatchLambda(onSuccess, 7, requester), onFailure);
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
