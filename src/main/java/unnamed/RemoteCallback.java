/*
 * Delivers callback data across a process boundary, so each send may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

/** A remote callback that takes callback data. */
public interface RemoteCallback {
    void sendCallback(CallbackData info) throws RemoteException;
}
