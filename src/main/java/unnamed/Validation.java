/*
 * Records a key manager step's kind number and offers a helper that rejects an adapter update op.
 */
package unnamed;

/** A key manager's construction step, named by its kind number. */
public final class Validation {
    public final int kind;

    public Validation(int kind) {
        this.kind = kind;
    }

    /** An adapter update op that the step at hand cannot take. */
    public static void failOp(UpdateOp op, String message) {
        // The op's text is appended with no separator, so the message "bad op " with an add of 2
        // at 1 reads "bad op UpdateOp[1,s:1c:2,p:null]".
        throw new IllegalArgumentException(message + op);
    }
}
