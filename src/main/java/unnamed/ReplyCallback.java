/*
 * One call hands the reply object back to the sender of a channel message.
 */
package unnamed;

/** Sends a reply back to the caller of a channel message. */
public interface ReplyCallback {
    void success(Object reply);
}
