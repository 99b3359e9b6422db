/*
 * Holds a numeric failure code and no message, so getMessage is null and toString gives the only
 * description.
 */
package unnamed;

/**
 * A billing failure. Each kind is a one-line subclass named as the code names it, and reads as
 * that name with its code, e.g. BillingError(3).
 */
public class BillingException extends Exception {
    public final int code;

    public BillingException(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + code + ")";
    }
}
