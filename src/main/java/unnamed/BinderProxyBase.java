/*
 * obtainData and transact are used as a pair. A caller takes a parcel already holding the token,
 * writes its arguments and hands it to transact, which sends it and recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy to a remote binder interface: one-way calls with the given transaction code. */
public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public BinderProxyBase(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel holding the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token goes first so the receiving side can check the interface before it reads the
        // arguments that callers append after it.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transact(Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply parcel: the call does not wait for the remote side,
            // and nothing comes back.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The data parcel is recycled even when transact throws, so callers must not touch it
            // after this call.
            data.recycle();
        }
    }
}
