/*
 * Unchecked like its parent, so throwing it needs no throws clause; only a message is kept.
 */
package ir.tapsell.mediation.billboard.ad.state;

/** A command reached an ad in a state that does not take it. */
public final class IllegalAdStateException extends IllegalStateException {
    public IllegalAdStateException(String message) {
        super(message);
    }
}
