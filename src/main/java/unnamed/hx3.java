package unnamed;

import java.util.Locale;

/** The locale messages are formatted in. */
public final class hx3 {
    public static final Locale a = Locale.ROOT;
}
