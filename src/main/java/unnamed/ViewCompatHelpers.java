package unnamed;

/** The view helpers for this platform. */
public final class ViewCompatHelpers {
    public static final ViewHelperImpl IMPL = new ViewHelperImpl();
}
