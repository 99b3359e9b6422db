/*
 * Sends a CallbackData over a binder: sendCallback writes it through ParcelHelper into the parcel
 * from obtainData, then hands that same parcel to transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackBinderProxy extends BinderProxyBase implements RemoteCallback {
    public CallbackBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void sendCallback(CallbackData info) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, info);
        transact(parcel);
    }
}
