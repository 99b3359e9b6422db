package unnamed;

import kotlin.Unit;

/** kotlin.Unit under the name the compiled SDK gives it: a is Unit.INSTANCE. */
public final class bn2 {
    public static final Unit a = Unit.INSTANCE;

    private bn2() {
    }
}
