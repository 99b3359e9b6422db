/*
 * Each prefix kind carries the fixed int that stores it, returned by getNumber: UNKNOWN_PREFIX is
 * 0 through CRUNCHY at 4.
 */
package unnamed;

/** The stored form of an output prefix, with its wire numbers. */
public enum OutputPrefixType {
    UNKNOWN_PREFIX(0),
    TINK(1),
    LEGACY(2),
    RAW(3),
    CRUNCHY(4);

    private final int number;

    OutputPrefixType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
