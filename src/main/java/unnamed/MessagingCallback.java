/*
 * Passes the ICloudMessagingCallbacks descriptor, Bundle's CREATOR and the call's completion
 * source to ResultCallbackBinder, and keeps the handler of the API the call came from.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The answer binder of a Cloud Messaging call: a status and a Bundle. */
public final class MessagingCallback extends ResultCallbackBinder {
    public final MessagingHandler handler;

    public MessagingCallback(MessagingHandler handler, TaskCompletionSource completionSource) {
        super("com.google.android.gms.cloudmessaging.internal.ICloudMessagingCallbacks", Bundle.CREATOR, completionSource);
        this.handler = handler;
    }
}
