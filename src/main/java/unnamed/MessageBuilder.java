/*
 * Each builder asks the default instance for a new mutable instance of its own, so every builder
 * holds a separate instance beside the default one.
 */
package unnamed;

/** Builder over a fresh mutable instance of the default instance's type. */
public class MessageBuilder {
    public final MessageBase defaultInstance;
    public final MessageBase instance;

    public MessageBuilder(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageBase) defaultInstance.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
    }
}
