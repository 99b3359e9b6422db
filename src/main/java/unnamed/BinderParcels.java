/*
 * Only the interface's binder is written, so a reader gets back an IBinder, not the interface
 * object.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Writes a binder interface into a parcel (null stays null). */
public final class BinderParcels {
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
