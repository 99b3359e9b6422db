/*
 * Sends Play services binder calls: obtainParcel gives a token-prefixed parcel, transact waits for
 * the reply and rethrows its exception, transactOneway does not wait, and both recycle the parcels
 * they were given.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Play services binder interface on the client side. Parcels start with the interface token; a
 * two-way call rethrows the exception the service wrote into the reply, a one-way call does not wait.
 * A RemoteException reaches the caller undeclared: the remote calls that send through here declare
 * none, and the Play services task runner that calls them handles it.
 */
public class RemoteServiceProxy extends BinderProxyBase {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, IBinder.FIRST_CALL_TRANSACTION);
    }

    public final Parcel obtainParcel() {
        return obtainData();
    }

    public final void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows, as a runtime exception, any exception the service wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            RemoteServiceProxy.<RuntimeException>rethrow(e);
        } finally {
            // Both parcels are recycled whatever happens, so callers must not touch data after the
            // call.
            data.recycle();
            reply.recycle();
        }
    }

    public final void transactOneway(int code, Parcel data) {
        try {
            // A null reply suffices because FLAG_ONEWAY returns without waiting for one.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            RemoteServiceProxy.<RuntimeException>rethrow(e);
        } finally {
            data.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable e) throws E {
        // E is erased, so the cast checks nothing and the checked exception leaves unchanged while
        // the compiler sees a RuntimeException.
        throw (E) e;
    }
}
