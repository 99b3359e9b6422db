/*
 * A Play services status callback binder. onResult hands the status to TaskUtil, which sets a null
 * result on success or fails the task with an ApiException built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The status answer of a listener registration: it completes the task, or fails it with the status. */
public final class ListenerBinder extends IStatusCallback.Stub {
    public final ListenerRequest request;
    public final TaskCompletionSource completionSource;

    public ListenerBinder(ListenerRequest request, TaskCompletionSource completionSource) {
        this.request = request;
        this.completionSource = completionSource;
    }

    @Override
    public void onResult(Status status) {
        // The result on success is always null, since null is the only result passed in.
        TaskUtil.setResultOrApiException(status, null, completionSource);
    }
}
