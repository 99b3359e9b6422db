/*
 * Keeps the info string and the objects array that MessageBase.parseMessage searches for field
 * names, and passes the default instance and info to SchemaInfo; writeTo casts the message to
 * SerializableMessage, which writes itself.
 */
package unnamed;

/** A message's info string and the field names and helpers it refers to. */
public final class MessageSchema extends SchemaInfo {
    public final String info;
    public final Object[] objects;

    public MessageSchema(MessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info);
        this.info = info;
        this.objects = objects;
    }

    /** Writes a message's fields through the writer; the message writes its own fields. */
    public void writeTo(Object message, MessageWriter writer) throws java.io.IOException {
        ((SerializableMessage) message).writeTo(writer);
    }
}
