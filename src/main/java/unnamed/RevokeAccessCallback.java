/*
 * Implements the IStatusCallback binder stub so a remote service can send its status back; each
 * reply goes straight to the task this callback was made with.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The status answer of a revoke-access call: it completes the task, or fails it with the status. */
public final class RevokeAccessCallback extends IStatusCallback.Stub {
    public final RevokeAccessHandler handler;
    public final TaskCompletionSource completionSource;

    public RevokeAccessCallback(RevokeAccessHandler handler, TaskCompletionSource completionSource) {
        this.handler = handler;
        this.completionSource = completionSource;
    }

    @Override
    public void onResult(Status status) {
        // A success status completes the task with null, since the call has no value to return;
        // any other status fails it with an ApiException carrying that status.
        TaskUtil.setResultOrApiException(status, null, completionSource);
    }
}
