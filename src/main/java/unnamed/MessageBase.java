/*
 * Keeps one default-instance registry for lite messages, answers builder and parser requests
 * through dynamicMethod, and parses wire bytes by reflection. parseMessage reads each tag with
 * readVarint, turns its field number into a declared Java field with fieldFor, and sets the value
 * read.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. A message overrides one form of dynamicMethod, by MessageMethod or by
 * its ordinal + 1; each form falls back to the other.
 */
public abstract class MessageBase extends LiteMessageBase {
    /**
     * Registering a type again replaces its instance; a null type or instance throws
     * NullPointerException.
     */
    public static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, MessageBase instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * The two forms call each other, so a subclass must override one or a call recurses until
     * StackOverflowError; 5 maps to values()[4], NEW_BUILDER, and 0 or 8 throws.
     */
    public Object dynamicMethod(int method) {
        return dynamicMethod(MessageMethod.values()[method - 1]);
    }

    public Object dynamicMethod(MessageMethod method) {
        return dynamicMethod(method.ordinal() + 1);
    }

    public final MessageBuilder createBuilder() {
        return (MessageBuilder) dynamicMethod(MessageMethod.NEW_BUILDER);
    }

    public final MessageParser getParser() {
        return (MessageParser) dynamicMethod(MessageMethod.GET_PARSER);
    }

    /**
     * Reads a message from its wire form. The info string is empty, so each named field's number
     * comes from the message's NAME_FIELD_NUMBER constant; varint fields fill int or long fields,
     * length-delimited ones Bytes fields, and other fields are skipped.
     */
    public static MessageBase parseMessage(MessageBase defaultInstance, Bytes data, ExtensionLookup extensions)
            throws ProtoParseException {
        // Values go into a fresh mutable instance, never the default one; the schema's objects
        // array supplies the names fieldFor searches.
        MessageBase message = (MessageBase) defaultInstance.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
        Object[] names = ((MessageSchema) defaultInstance.dynamicMethod(MessageMethod.BUILD_MESSAGE_INFO)).objects;
        ByteArrayInputStream in = new ByteArrayInputStream(data.bytes);
        while (in.available() > 0) {
            // A tag is field number << 3 | wire type: byte 0x12 is field 2, wire type 2.
            long tag = readVarint(in);
            Object value;
            switch ((int) tag & 7) {
                case 0:
                    value = readVarint(in);
                    break;
                case 2:
                    byte[] bytes = new byte[(int) readVarint(in)];
                    if (in.read(bytes, 0, bytes.length) < bytes.length) {
                        throw truncated();
                    }
                    value = new LiteralBytes(bytes);
                    break;
                case 1:
                case 5:
                    // Wire type 1 is fixed 64-bit and 5 fixed 32-bit; their bytes are skipped, so
                    // no field gets a value from them.
                    int width = ((int) tag & 7) == 1 ? 8 : 4;
                    if (in.skip(width) < width) {
                        throw truncated();
                    }
                    continue;
                default:
                    throw new ProtoParseException("Protocol message contained an invalid tag.");
            }
            Field field = fieldFor(message.getClass(), names, (int) (tag >>> 3));
            try {
                if (field == null) {
                    continue;
                } else if (field.getType() == int.class && value instanceof Long) {
                    field.setInt(message, (int) (long) (Long) value);
                } else {
                    field.set(message, value);
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new ProtoParseException("Wrong wire type for field " + field.getName());
            }
        }
        return message;
    }

    private static Field fieldFor(Class<?> type, Object[] names, int number) {
        for (Object name : names) {
            String field = String.valueOf(name);
            // userId_ loses its trailing underscore, becomes user_Id, then USER_ID_FIELD_NUMBER,
            // read as a static int; names without that public constant, including non-string
            // objects, are passed over.
            String constant = field.replaceAll("_$", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2");
            try {
                if (!field.isEmpty() && type.getField(constant.toUpperCase(Locale.ROOT) + "_FIELD_NUMBER").getInt(null) == number) {
                    Field found = type.getDeclaredField(field);
                    found.setAccessible(true);
                    return found;
                }
            } catch (ReflectiveOperationException e) {
                // A name with no field-number constant is not on the wire.
            }
        }
        return null;
    }

    /**
     * Seven bits per byte, low group first, while the high bit is set: 0xAC 0x02 gives 44 + (2 <<
     * 7) = 300; a varint still going after ten bytes is malformed.
     */
    private static long readVarint(ByteArrayInputStream in) throws ProtoParseException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = in.read();
            if (b < 0) {
                throw truncated();
            }
            value |= (long) (b & 0x7f) << shift;
            if (b < 0x80) {
                return value;
            }
        }
        throw new ProtoParseException("CodedInputStream encountered a malformed varint.");
    }

    private static ProtoParseException truncated() {
        return new ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
