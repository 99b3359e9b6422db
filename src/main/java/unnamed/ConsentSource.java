/*
 * Maps each origin of a consent setting to one character; the characters are distinct but not
 * consecutive, and they are read only through code().
 */
package unnamed;

/** Where a consent setting came from, with its character in the consent string. */
public enum ConsentSource {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    private final char code;

    ConsentSource(char code) {
        this.code = code;
    }

    public char code() {
        return code;
    }
}
