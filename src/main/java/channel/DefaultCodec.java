/*
 * Encodes values as UTF-8 JSON text and decodes them with JSONTokener. Method calls are built on
 * top: encodeCall puts the method and arguments in an object and passes it to encodeValue, and
 * decodeCall reads that object back. Malformed input surfaces as IllegalArgumentException on every
 * decoding path.
 */
package channel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import messaging.Call;
import messaging.Codecs;

/**
 * The JSON method codec: values are JSON text, decoded to JSONObject, JSONArray and plain values.
 * A call is {"method": ..., "args": ...}; replies are JSON arrays as in the standard codec.
 */
public class DefaultCodec extends Codecs {
    public static final DefaultCodec INSTANCE = new DefaultCodec();

    @Override
    public ByteBuffer encodeCall(Call call) {
        try {
            return encodeValue(new JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public Call decodeCall(ByteBuffer message) {
        try {
            // A message that is valid JSON but not an object fails this cast and is reported as an
            // invalid call.
            JSONObject call = (JSONObject) decodeValue(message);
            Object arguments = call.opt("args");
            // opt gives null for a missing "args", and JSON null is mapped to null here too, so
            // both cases yield a null argument.
            return new Call(call.getString("method"), arguments == JSONObject.NULL ? null : arguments);
        } catch (JSONException | ClassCastException e) {
            throw new IllegalArgumentException("Invalid method call: " + e.getMessage(), e);
        }
    }

    @Override
    public ByteBuffer encodeValue(Object value) {
        // Strings are quoted here because JSONObject.wrap returns a String as it is, which would
        // be written without quotes; hi becomes "hi", and null becomes null.
        String text = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeValue(ByteBuffer message) {
        // Reads from the buffer's position to its limit, consuming it, so a second decode of the
        // same buffer sees empty text and fails.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
