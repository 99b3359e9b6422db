/*
 * Encodes Java values to a tagged binary form and decodes them back. writeValue recurses through
 * lists and maps, writing one type byte per value and size prefixes through writeSize, and
 * readValue mirrors it from a ByteBuffer. Alignment is measured from the message start on both
 * sides, by the output's size when writing and the buffer's position when reading, so the buffer
 * must begin at the message's first byte.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard binary value format: a type byte, then the value in little-endian order; sizes take
 * one byte below 254, else 254 and two bytes, else 255 and four bytes; 8-byte and 4-byte numbers
 * in arrays and doubles are aligned to their size from the start of the message.
 */
public class ValueCodec {
    public static final ValueCodec INSTANCE = new ValueCodec();

    /**
     * Code 5 is not assigned, so reading it falls through to the corrupted-message error.
     */
    static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 6, STRING = 7,
            BYTE_ARRAY = 8, INT_ARRAY = 9, LONG_ARRAY = 10, DOUBLE_ARRAY = 11, LIST = 12, MAP = 13;

    public void writeValue(ByteOutput stream, Object value) {
        if (value == null) {
            stream.write(NULL);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Short and Byte widen to INT and read back as Integer. Ints and longs are written
            // without alignment.
            stream.write(INT);
            writeLittleEndian(stream, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            stream.write(LONG);
            writeLittleEndian(stream, (Long) value, 8);
        } else if (value instanceof Float || value instanceof Double) {
            // Float widens to double and reads back as Double. The padding goes after the type
            // byte and before the eight value bytes.
            stream.write(DOUBLE);
            align(stream, 8);
            writeLittleEndian(stream, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof CharSequence) {
            stream.write(STRING);
            // The size counts UTF-8 bytes, not characters, so "hé" is written with size 3.
            writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            stream.write(BYTE_ARRAY);
            writeBytes(stream, (byte[]) value);
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            stream.write(INT_ARRAY);
            // Example: as the first value, two ints put the type byte at offset 0 and the size at
            // 1, pad offsets 2 and 3, and fill offsets 4 to 11.
            writeSize(stream, array.length);
            align(stream, 4);
            for (int n : array) {
                writeLittleEndian(stream, n, 4);
            }
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            stream.write(LONG_ARRAY);
            writeSize(stream, array.length);
            align(stream, 8);
            for (long n : array) {
                writeLittleEndian(stream, n, 8);
            }
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            stream.write(DOUBLE_ARRAY);
            writeSize(stream, array.length);
            align(stream, 8);
            for (double d : array) {
                writeLittleEndian(stream, Double.doubleToLongBits(d), 8);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(LIST);
            writeSize(stream, list.size());
            // Each element carries its own type byte, so a list can mix types and nest.
            for (Object item : list) {
                writeValue(stream, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            stream.write(MAP);
            writeSize(stream, map.size());
            // Entries go out in the map's iteration order, each key before its value.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            // Any other type, such as a Set or a Character, is rejected before a type byte is
            // written for it.
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    public Object readValue(ByteBuffer buffer) {
        // An empty buffer and an unknown type byte raise the same exception.
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        byte type = buffer.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                // getInt, getLong, getChar and the array views use the buffer's byte order, so the
                // caller must set it to little-endian to match the writer.
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                align(buffer, 8);
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTE_ARRAY:
                return readBytes(buffer);
            case INT_ARRAY: {
                int[] array = new int[readSize(buffer)];
                align(buffer, 4);
                // A view buffer does not move its parent's position, so the next line skips past
                // the elements by hand.
                buffer.asIntBuffer().get(array);
                buffer.position(buffer.position() + 4 * array.length);
                return array;
            }
            case LONG_ARRAY: {
                long[] array = new long[readSize(buffer)];
                align(buffer, 8);
                buffer.asLongBuffer().get(array);
                buffer.position(buffer.position() + 8 * array.length);
                return array;
            }
            case DOUBLE_ARRAY: {
                double[] array = new double[readSize(buffer)];
                align(buffer, 8);
                buffer.asDoubleBuffer().get(array);
                buffer.position(buffer.position() + 8 * array.length);
                return array;
            }
            case LIST: {
                int size = readSize(buffer);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = readSize(buffer);
                // A HashMap drops the written order, and a repeated key keeps the later value.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    static void writeLittleEndian(ByteOutput stream, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Byte i is the value shifted right by 8·i bits, least significant first.
            stream.write((int) (value >>> (8 * i)));
        }
    }

    static void writeSize(ByteOutput stream, int size) {
        // Sizes up to 253 fit one byte. 254 through 65,535 take the 254 marker plus two bytes, so
        // 300 becomes 254 then 300. 65,536 and up take 255 plus four bytes.
        if (size < 254) {
            stream.write(size);
        } else if (size <= 0xffff) {
            stream.write(254);
            writeLittleEndian(stream, size, 2);
        } else {
            stream.write(255);
            writeLittleEndian(stream, size, 4);
        }
    }

    static void writeBytes(ByteOutput stream, byte[] bytes) {
        writeSize(stream, bytes.length);
        stream.write(bytes, 0, bytes.length);
    }

    static void align(ByteOutput stream, int alignment) {
        // Pads with zero bytes: at size 10 with alignment 8, six are written to reach 16.
        while (stream.size() % alignment != 0) {
            stream.write(0);
        }
    }

    static int readSize(ByteBuffer buffer) {
        // Masks so the first byte reads unsigned, since the markers 254 and 255 are negative as
        // Java bytes.
        int first = buffer.get() & 0xff;
        if (first < 254) {
            return first;
        }
        // getChar reads two bytes as an unsigned 16-bit number, which covers the whole two-byte
        // range.
        return first == 254 ? buffer.getChar() : buffer.getInt();
    }

    static byte[] readBytes(ByteBuffer buffer) {
        byte[] bytes = new byte[readSize(buffer)];
        // Throws BufferUnderflowException when fewer bytes remain than the size asks for.
        buffer.get(bytes);
        return bytes;
    }

    static void align(ByteBuffer buffer, int alignment) {
        // Position 5 with alignment 8 gives misalignment 5, so the position moves forward by 3 to
        // 8.
        int misalignment = buffer.position() % alignment;
        if (misalignment != 0) {
            buffer.position(buffer.position() + alignment - misalignment);
        }
    }
}
