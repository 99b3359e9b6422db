package unnamed;

/** Parcel helpers of the request calls. */
public final class ParcelSupport {
    /** Read by callers before writing; it carries no value. */
    public static final int tag = 0;
}
