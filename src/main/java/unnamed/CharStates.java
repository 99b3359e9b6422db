/*
 * Turns a character from a stored consent string back into its status by matching it against every
 * status's code, so an unreadable character yields a status instead of failing.
 */
package unnamed;

/** Reads consent statuses back from their characters. */
public final class CharStates {
    /** The status with this character; an unknown one reads as UNINITIALIZED. */
    public static CharState fromChar(char c) {
        // values() returns a new array on each call and is scanned in declaration order; since
        // codes are distinct the first match is the only one, e.g. '1' gives GRANTED and '-'
        // reaches UNINITIALIZED by its own match.
        for (CharState state : CharState.values()) {
            if (state.code == c) {
                return state;
            }
        }
        return CharState.UNINITIALIZED;
    }
}
