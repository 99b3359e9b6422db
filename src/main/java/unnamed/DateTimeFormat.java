/*
 * Wraps one conversion character, and zza returns it unchanged for the pattern after %t or %T.
 */
package unnamed;

/** A date/time conversion, by its printf suffix character. */
public final class DateTimeFormat {
    public final char suffix;

    public DateTimeFormat(char suffix) {
        this.suffix = suffix;
    }

    public char zza() {
        return suffix;
    }
}
