/*
 * Pairs the handler for unknown fields with the message prototype used to read and write
 * message-set messages; both are fixed at construction.
 */
package unnamed;

/** Schema of a message-set message, built from its default instance. */
public final class PrototypeSchema implements ProtoSchema {
    public final UnknownFieldHandler unknownFields;
    public final MessagePrototype prototype;

    public PrototypeSchema(UnknownFieldHandler unknownFields, MessagePrototype prototype) {
        this.unknownFields = unknownFields;
        this.prototype = prototype;
    }
}
