/*
 * Holds printf flag characters and an upper-case switch; a appends the flags exactly as stored,
 * and c reports the switch.
 */
package unnamed;

/** Printf options: the flag characters, and whether output is upper-cased. */
public final class FormatOptions {
    public final String flags;
    public final boolean upperCase;

    public FormatOptions(String flags, boolean upperCase) {
        this.flags = flags;
        this.upperCase = upperCase;
    }

    /** Appends the flags to a format string. */
    public void a(StringBuilder sb) {
        sb.append(flags);
    }

    public boolean c() {
        return upperCase;
    }
}
