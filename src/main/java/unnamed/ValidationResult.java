/*
 * Declares what a key check reports: a boxed result code that may be null, and the key spec that
 * was checked.
 */
package unnamed;

/** A key checked against its parameters. */
public abstract class ValidationResult {
    public abstract Integer getResultCode();

    public abstract KeySpecBase getKeySpec();
}
