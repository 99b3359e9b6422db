package unnamed;

/** Constants of the window path helpers. */
public final class WebkitConstants {
    /** Read by callers before use; it carries no value. */
    public static final int level = 0;
}
