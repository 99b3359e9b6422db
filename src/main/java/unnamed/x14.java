package unnamed;

/** A date/time conversion, by its printf suffix character. */
public final class x14 {
    public final char suffix;

    public x14(char suffix) {
        this.suffix = suffix;
    }

    public char zza() {
        return suffix;
    }
}
