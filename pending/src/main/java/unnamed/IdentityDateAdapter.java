package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends com.google.gson.internal.bind.a {
    public IdentityDateAdapter(Class type) {
        super(type);
    }

    @Override
    public final Date b(Date date) {
        return date;
    }
}
