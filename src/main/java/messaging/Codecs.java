/*
 * Turns method calls, replies and single values into byte buffers and back. encodeValue writes
 * through a DataOutputStream and recurses into lists and maps. decodeValue reads the same layout
 * from the buffer's current position and advances it. Strings and byte arrays carry a 4-byte
 * length before their bytes, and lists and maps carry a 4-byte count before their items or
 * key-value pairs.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A method codec. This class is the binary standard codec: a value is a type byte followed by
 * its data, big-endian. A call is the list [method, arguments], a success reply the list
 * [result], an error reply the list [code, message, details].
 */
public class Codecs {
    /**
     * The class keeps no instance state, so this one shared instance can serve every caller.
     */
    public static Codecs standard = new Codecs();

    /**
     * These are the type bytes written before each value; decodeValue switches on the same
     * numbers, so the write and read sides must stay in step.
     */
    private static final int NULL = 0;
    private static final int TRUE = 1;
    private static final int FALSE = 2;
    private static final int INT = 3;
    private static final int LONG = 4;
    private static final int DOUBLE = 5;
    private static final int STRING = 6;
    private static final int BYTES = 7;
    private static final int LIST = 8;
    private static final int MAP = 9;

    public ByteBuffer encodeCall(Call call) {
        return encodeValue(Arrays.asList(call.method, call.arguments));
    }

    public Call decodeCall(ByteBuffer message) {
        List<?> call = (List<?>) decodeValue(message);
        // The decoded value must be a list of at least two items with a String first; any other
        // shape throws ClassCastException or IndexOutOfBoundsException.
        return new Call((String) call.get(0), call.get(1));
    }

    public ByteBuffer encodeSuccess(Object result) {
        // A null result still encodes as a one-item list that holds the null type byte.
        return encodeValue(Collections.singletonList(result));
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return encodeValue(Arrays.asList(code, message, details));
    }

    public ByteBuffer encodeValue(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), value);
        } catch (IOException e) {
            // A ByteArrayOutputStream does not fail.
            throw new IllegalStateException(e);
        }
        // toByteArray's array is wrapped, so the buffer starts at position 0 and its limit is the
        // written length.
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeValue(ByteBuffer message) {
        // An empty buffer throws BufferUnderflowException here, and an unknown type byte falls to
        // default.
        switch (message.get()) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                // Each number comes back as the boxed type that write chose from its type byte, so
                // a Long never decodes as an Integer.
                return message.getInt();
            case LONG:
                return message.getLong();
            case DOUBLE:
                return message.getDouble();
            case STRING:
                return new String(readBytes(message), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(message);
            case LIST: {
                int size = message.getInt();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(decodeValue(message));
                }
                return list;
            }
            case MAP: {
                int size = message.getInt();
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is decoded before the
                    // value, matching write's order; a repeated key keeps the later value.
                    map.put(decodeValue(message), decodeValue(message));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Unknown value type in the message");
        }
    }

    private static byte[] readBytes(ByteBuffer message) {
        // Reads the 4-byte length and then that many bytes; a length beyond the remaining bytes
        // throws BufferUnderflowException.
        byte[] bytes = new byte[message.getInt()];
        message.get(bytes);
        return bytes;
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean) {
            // A boolean needs no data, because the type byte alone is the value.
            out.writeByte((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            out.writeByte(STRING);
            // The length counts UTF-8 bytes, not chars: for example, "é" writes length 2.
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.writeByte(BYTES);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof List) {
            out.writeByte(LIST);
            // The size is written before the items so that decodeValue knows how many to read
            // back.
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) value).size());
            // Entries are written in the map's iteration order, and the decoded HashMap may
            // iterate in a different order.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // Other types, such as Float or Short, are rejected rather than widened.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
