/*
 * Ties each consent status to the one character that stands for it in a stored string; the four
 * characters are distinct, so a character maps back to at most one status.
 */
package unnamed;

/** A consent status with its character in a stored consent string. */
public enum CharState {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    CharState(char code) {
        this.code = code;
    }
}
