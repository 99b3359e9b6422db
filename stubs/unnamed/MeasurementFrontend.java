// Stands in for Play services measurement's frontend (measurement is not served): the trigger URIs
// waiting to be registered and the state of their registration.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MeasurementFrontend {
    public final MeasurementRuntime runtime;
    public final List<TriggerUriParcel> pending = new ArrayList<>();
    public final List<TriggerUriParcel> registered = new ArrayList<>();
    public boolean triggerRegistrationInProgress;
    public int retryDelaySeconds = 1;
    public DelayedRunnable retryTask;

    public MeasurementFrontend(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    /** The stand-in has no worker thread of its own: any thread may call it. */
    public void checkOnWorkerThread() {
    }

    public List<TriggerUriParcel> pendingTriggerUris() {
        return pending;
    }

    /** Takes the next pending URI as registered, unless one is under way. */
    public void registerNextTriggerUri() {
        if (triggerRegistrationInProgress || pending.isEmpty()) {
            return;
        }
        triggerRegistrationInProgress = true;
        registered.add(pending.remove(0));
    }
}
