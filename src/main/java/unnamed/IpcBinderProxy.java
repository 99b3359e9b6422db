/*
 * BinderProxyBase subclass passing its binder, string and int to the base.
 */
package unnamed;

import android.os.IBinder;

public final class IpcBinderProxy extends BinderProxyBase {
    public IpcBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
