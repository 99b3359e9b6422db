package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the Flutter host's method codec interface: method calls and reply envelopes. */
public interface MethodCallCodec {
    MethodCallData decodeMethodCall(ByteBuffer buffer);

    ByteBuffer encodeMethodCall(MethodCallData methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeGenericError(String code, String message);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    Object decodeEnvelope(ByteBuffer buffer);
}
