/*
 * Forwards one activity lifecycle event to the ScionListener held by the owner's ListenerImpl. The
 * constructor fixes the event kind and the activity. dispatch later wraps the activity with
 * ObjectWrapper and calls the listener method that callbackType picks, passing the inherited info
 * value.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ActivityLifecycleCallback extends BaseCallback {
    public final int callbackType;
    public final Activity activity;
    public final ScionListenerHolder owner;

    /**
     * Every branch of the switch stores the same activity and owner, so callbackType only matters
     * later, in dispatch. If owner.impl is not a ListenerImpl, the cast in the super call throws
     * ClassCastException.
     */
    public ActivityLifecycleCallback(ScionListenerHolder owner, Activity activity, int callbackType) {
        super((ListenerImpl) owner.impl, true);
        this.callbackType = callbackType;

        switch (callbackType) {
            case 1:
                this.activity = activity;
                this.owner = owner;
                break;
            case 2:
                this.activity = activity;
                this.owner = owner;
                break;
            case 3:
                this.activity = activity;
                this.owner = owner;
                break;
            case 4:
                this.activity = activity;
                this.owner = owner;
                break;
            default:
                this.activity = activity;
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void dispatch() {
        // callbackType 0 reports started, 1 resumed, 2 paused, 3 stopped, and any other value
        // destroyed. For example, 7 lands in the default branch and calls
        // onActivityDestroyedByScionActivityInfo.
        switch (this.callbackType) {
            case 0: {
                ScionListener listener = ((ListenerImpl) owner.impl).listener;
                // Throws NullPointerException when the ListenerImpl has no listener, before the
                // activity is wrapped.
                Preconditions.checkNotNull(listener);
                listener.onActivityStartedByScionActivityInfo(ObjectWrapper.wrap(activity), info);
                break;
            }
            case 1: {
                ScionListener listener = ((ListenerImpl) owner.impl).listener;
                Preconditions.checkNotNull(listener);
                listener.onActivityResumedByScionActivityInfo(ObjectWrapper.wrap(activity), info);
                break;
            }
            case 2: {
                ScionListener listener = ((ListenerImpl) owner.impl).listener;
                Preconditions.checkNotNull(listener);
                listener.onActivityPausedByScionActivityInfo(ObjectWrapper.wrap(activity), info);
                break;
            }
            case 3: {
                ScionListener listener = ((ListenerImpl) owner.impl).listener;
                Preconditions.checkNotNull(listener);
                listener.onActivityStoppedByScionActivityInfo(ObjectWrapper.wrap(activity), info);
                break;
            }
            default: {
                ScionListener listener = ((ListenerImpl) owner.impl).listener;
                Preconditions.checkNotNull(listener);
                listener.onActivityDestroyedByScionActivityInfo(ObjectWrapper.wrap(activity), info);
                break;
            }
        }
    }
}
