/*
 * Adapts a RemoteTarget to CallbackStub by reporting the target's identity and forwarding each
 * callback to it as a logEvent call.
 */
package unnamed;

import android.os.Bundle;

public final class CustomTabsCallbackWrapper extends CallbackStub {

    public final RemoteTarget target;

    public CustomTabsCallbackWrapper(RemoteTarget originalCallback) {
        this.target = originalCallback;
    }

    @Override
    public final int getIdentityHash() {
        return System.identityHashCode(this.target);
    }

    /**
     * The target must be an EventListenerTarget, or the cast throws ClassCastException.
     */
    @Override
    public final void forwardCallback(String eventName, String screenName, Bundle params, long callId) {
        ((EventListenerTarget) this.target).logEvent(eventName, screenName, params, callId);
    }
}
