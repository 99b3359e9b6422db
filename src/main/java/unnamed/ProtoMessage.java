/*
 * A protocol-buffer message holding a status that starts at 1 and a list of EntryMessage entries,
 * initially the shared empty list. The static block creates the default instance and registers it
 * with MessageBase before any other use. dynamicMethod serves the runtime's numbered requests:
 * initialization state, schema, new instance, builder, default instance and parser.
 */
package unnamed;

public final class ProtoMessage extends MessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    /**
     * Volatile so the lazily built parser is safely published under double-checked locking.
     */
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int status_ = 1;
    private ProtoList entries_ = ProtoArrayList.EMPTY;

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        MessageBase.registerDefaultInstance(ProtoMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1, so i - 1 indexes the cases; unlisted numbers fall to
        // default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", EnumVerifiers.STATUS_VERIFIER, "", EntryMessage.class};
                return new MessageSchema(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // throw null raises NullPointerException for any unsupported request.
                throw null;
        }
    }
}
