/*
 * Builds a request's device model from fresh helpers on each call, so nothing but the telephony
 * service is cached.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The device services the requests read, looked up once on first use. */
public final class DeviceInfoProvider {
    public final Context context;
    public final Lazy<TelephonyManager> telephonyManager;

    public DeviceInfoProvider(Context context) {
        this.context = context;
        // getSystemService runs only on the first access to the value.
        this.telephonyManager = LazyKt.lazy(() -> (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /** The device as a request describes it, read now. */
    public final ir.tapsell.mediation.core.network.model.DeviceInfoModel getDeviceInfo() {
        // The same resolver goes to DeviceDetails and to the builder, so both read one
        // InstallerResolver.
        InstallerResolver resolver = new InstallerResolver(context);
        return new AdapterUpdateHelper(new ScreenInfoProvider(context), new AppContextHolder(context), resolver,
                new DeviceDetails(context, resolver), context).buildDeviceInfo();
    }
}
