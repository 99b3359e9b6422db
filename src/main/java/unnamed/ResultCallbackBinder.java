/*
 * Serves as the local endpoint a remote service calls back through the binder. The constructor
 * registers this object under the descriptor. onTransact decodes the single reply and completes
 * the shared TaskCompletionSource through TaskUtil, which sets the result on a success status and
 * otherwise fails the task with an ApiException.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A binder a Play services service answers on: its first transaction carries a status and, when
 * a result creator is given, a result, each as a null flag and body. They complete the task.
 */
public class ResultCallbackBinder extends Binder implements IInterface {
    private final String descriptor;
    private final Parcelable.Creator resultCreator;
    public final TaskCompletionSource completionSource;

    public ResultCallbackBinder(String descriptor, Parcelable.Creator resultCreator, TaskCompletionSource completionSource) {
        this.descriptor = descriptor;
        this.resultCreator = resultCreator;
        this.completionSource = completionSource;
        // attachInterface makes queryLocalInterface return this object for the descriptor, so an
        // in-process caller skips the parcel round trip.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes, such as the binder's own interface and dump transactions, get Binder's
        // default handling.
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // enforceInterface throws a SecurityException when the sender wrote another descriptor, so
        // a mismatched reply never completes the task.
        data.enforceInterface(descriptor);
        Status status = (Status) readTyped(data, Status.CREATOR);
        // The status is read before the result, in the order the sender wrote them; with no
        // creator, nothing more is read and the result is null.
        Object result = resultCreator == null ? null : readTyped(data, resultCreator);
        TaskUtil.setResultOrApiException(status, result, completionSource);
        return true;
    }

    private static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        // A leading int of 0 stands for null; any other value means the object's body follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
