/*
 * Gson date type whose deserialize returns the parsed Date as-is, for date fields of the given
 * class.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType {
    public IdentityDateAdapter(Class type) {
        super(type);
    }

    @Override
    public final Date deserialize(Date date) {
        return date;
    }
}
