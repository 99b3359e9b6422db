/*
 * Binder callback that completes a Task from a Status. TaskUtil sets a null result on success, or
 * fails the task with an ApiException built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends IStatusCallback.Stub {

    public final TaskCompletionSource completionSource;

    public TaskStatusCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, this.completionSource);
    }
}
