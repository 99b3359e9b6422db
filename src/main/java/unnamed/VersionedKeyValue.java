/*
 * Message class holding an int version (field 1) and a bytes value (field 3). A single default
 * instance, registered in the static block, serves as the prototype for builders, parsing and
 * schema. dynamicMethod answers the runtime's requests for new instances, builders, schema and
 * parser.
 */
package unnamed;

public final class VersionedKeyValue extends MessageBase {
   private int version_;
   private Bytes keyValue_;
   public static final int VERSION_FIELD_NUMBER = 1;
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   private static final VersionedKeyValue DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;

   public VersionedKeyValue() {
      // keyValue starts as Bytes.EMPTY, so the getter never returns null before a value is set.
      this.keyValue_ = Bytes.EMPTY;
   }

   public final int getVersion() {
      return this.version_;
   }

   public final Bytes getKeyValue() {
      return this.keyValue_;
   }

   public static VersionedKeyValueBuilder newBuilder() {
      return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(MessageMethod method) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new VersionedKeyValue();
         case BUILD_MESSAGE_INFO:
            // Names the two backing fields in field-number order for the schema.
            Object[] fields = new Object[]{"version_", "keyValue_"};
            return new MessageSchema(DEFAULT_INSTANCE, "", fields);
         case NEW_BUILDER:
            return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser parser = PARSER;
            // Double-checked locking on the volatile PARSER creates the parser once, even when
            // threads race here.
            if (parser == null) {
               Class obj = VersionedKeyValue.class;
               synchronized (obj) {
                  parser = PARSER;
                  if (parser == null) {
                     PARSER = parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                  }
               }

               return parser;
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            // Reports the message as initialized every time.
            return (byte) 1;
         default:
            // Any other method kind throws NullPointerException.
            throw null;
      }
   }

   public static VersionedKeyValue parseFrom(Bytes data, ExtensionLookup extensionRegistry) throws ProtoParseException {
      return (VersionedKeyValue) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static MessageParser parser() {
      return DEFAULT_INSTANCE.getParser();
   }

   static {
      VersionedKeyValue instance = new VersionedKeyValue();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(VersionedKeyValue.class, instance);
   }

   public static void setKeyValue(VersionedKeyValue message, LiteralBytes value) {
      // getClass null-checks the message before the assignment; the value itself is not checked.
      message.getClass();
      message.keyValue_ = value;
   }
}
