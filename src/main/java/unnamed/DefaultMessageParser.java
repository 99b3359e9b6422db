/*
 * Stores the default instance as given, in a final field.
 */
package unnamed;

/** Parser that builds messages from a type's default instance. */
public final class DefaultMessageParser implements MessageParser {
    public final MessageBase defaultInstance;

    public DefaultMessageParser(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
