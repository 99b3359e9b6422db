/*
 * Builds on JsonMessageCodec. Calls and envelopes become JSONObject or JSONArray trees that it
 * encodes, and decoding reads its JSON value and then checks the shape. decodeEnvelope returns a
 * success result or throws MethodCallException for an error envelope, and any other shape becomes
 * IllegalArgumentException. unwrap maps JSONObject.NULL to null wherever a value is read out.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encodes method calls and reply envelopes as JSON: a call is {"method", "args"}, a success
 * envelope [result] and an error envelope [code, message, details]. Arguments and results arrive
 * as JSON values (JSONObject, JSONArray, ...), with JSON null read as null.
 */
public final class JsonMethodCodec implements MethodCallCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    @Override
    public MethodCallData decodeMethodCall(ByteBuffer buffer) {
        Object json = JsonMessageCodec.INSTANCE.decodeMessage(buffer);
        // A call needs a JSON object whose method member is a string. A missing or numeric method,
        // or a top-level array, is rejected. Missing args read as null.
        if (json instanceof JSONObject && ((JSONObject) json).opt("method") instanceof String) {
            JSONObject call = (JSONObject) json;
            return new MethodCallData(call.optString("method"), unwrap(call.opt("args")));
        }
        throw new IllegalArgumentException("Invalid method call: " + json);
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCallData methodCall) {
        JSONObject call = new JSONObject();
        try {
            // The arguments are wrapped, so maps and lists become JSON objects and arrays before
            // the call object is encoded.
            call.put("method", methodCall.method).put("args", JSONObject.wrap(methodCall.arguments));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
        return JsonMessageCodec.INSTANCE.encodeMessage(call);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // The result is wrapped, so null becomes JSON null and the envelope is always a
        // one-element array.
        return JsonMessageCodec.INSTANCE.encodeMessage(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeGenericError(String code, String message) {
        // A generic error is an error envelope whose details are null.
        return encodeErrorEnvelope(code, message, null);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        // The code is put as it is, while the message and details are wrapped. For example, ("E",
        // null, null) encodes as ["E",null,null].
        return JsonMessageCodec.INSTANCE.encodeMessage(
                new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
    }

    @Override
    public Object decodeEnvelope(ByteBuffer buffer) {
        Object json = JsonMessageCodec.INSTANCE.decodeMessage(buffer);
        if (json instanceof JSONArray) {
            JSONArray envelope = (JSONArray) json;
            // A single element is always read as a success result, even when it is a string.
            if (envelope.length() == 1) {
                return unwrap(envelope.opt(0));
            }
            Object code = envelope.opt(0);
            Object message = unwrap(envelope.opt(1));
            // An error needs exactly three elements, a string code and a message that is a string
            // or null. For example, ["E","bad",{}] throws MethodCallException with code E, message
            // bad and the details object.
            if (envelope.length() == 3 && code instanceof String && (message == null || message instanceof String)) {
                throw new MethodCallException((String) code, (String) message, unwrap(envelope.opt(2)));
            }
        }
        // Non-arrays, empty arrays, two-element arrays and malformed three-element arrays all end
        // up here.
        throw new IllegalArgumentException("Invalid envelope: " + json);
    }

    static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }
}
