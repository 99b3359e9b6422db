/*
 * Converts method calls and result envelopes to and from ByteBuffers, writing and reading each
 * value with a ValueCodec. A call is the method name followed by its arguments. An envelope starts
 * with a flag byte: 0 is followed by the result, 1 by code, message and details. Encoders build
 * the bytes in a ByteOutput and copy exactly size() bytes into a new direct buffer. Decoders
 * switch the buffer to native byte order and report corruption through Asserts.fail when input is
 * malformed or bytes are left over.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MessageMethodCodec implements MethodCallCodec
{
    public final ValueCodec messageCodec;

    public MessageMethodCodec(ValueCodec messageCodec)
    {
        this.messageCodec = messageCodec;
    }

    @Override
    public final MethodCallData decodeMethodCall(ByteBuffer buffer)
    {
        buffer.order(ByteOrder.nativeOrder());
        Object method = messageCodec.readValue(buffer);
        Object arguments = messageCodec.readValue(buffer);
        // The call is accepted only if the method is a String and every byte was consumed;
        // otherwise null follows the failure report.
        if (method instanceof String && !buffer.hasRemaining())
        {
            return new MethodCallData((String)method, arguments);
        }
        else
        {
            Asserts.fail("Method call corrupted");
            return null;
        }
    }

    @Override
    public final ByteBuffer encodeMethodCall(MethodCallData methodCall)
    {
        ByteOutput stream = new ByteOutput();
        messageCodec.writeValue(stream, methodCall.method);
        messageCodec.writeValue(stream, methodCall.arguments);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        // Only the first size() bytes of rawBytes are copied into the direct buffer.
        buffer.put(stream.rawBytes(), 0, stream.size());
        return buffer;
    }

    @Override
    public final ByteBuffer encodeSuccessEnvelope(Object result)
    {
        ByteOutput stream = new ByteOutput();
        stream.write(0);
        messageCodec.writeValue(stream, result);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.rawBytes(), 0, stream.size());
        return buffer;
    }

    @Override
    public final ByteBuffer encodeGenericError(String code, String message)
    {
        ByteOutput stream = new ByteOutput();
        stream.write(1);
        messageCodec.writeValue(stream, "error");
        messageCodec.writeValue(stream, code);
        messageCodec.writeValue(stream, null);
        messageCodec.writeValue(stream, message);
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.rawBytes(), 0, stream.size());
        return buffer;
    }

    @Override
    public final ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails)
    {
        ByteOutput stream = new ByteOutput();
        stream.write(1);
        messageCodec.writeValue(stream, errorCode);
        messageCodec.writeValue(stream, errorMessage);
        // A Throwable is sent as its stack-trace string rather than as the object itself.
        if (errorDetails instanceof Throwable)
        {
            messageCodec.writeValue(stream, Log.getStackTraceString((Throwable)errorDetails));
        }
        else
        {
            messageCodec.writeValue(stream, errorDetails);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.rawBytes(), 0, stream.size());
        return buffer;
    }

    @Override
    public final Object decodeEnvelope(ByteBuffer buffer)
    {
        Object result;
readError:
        {
            buffer.order(ByteOrder.nativeOrder());
            // The first byte selects the envelope kind; any value other than 0 or 1 is reported as
            // corrupted.
            byte flag = buffer.get();
            switch (flag)
            {
            default:
                Asserts.fail("Envelope corrupted");
                return null;

            case 0: // '\0'
                result = messageCodec.readValue(buffer);
                // If bytes remain after a success result, this break leaves only the switch, so
                // decoding goes on to read code, message and details from the remaining bytes.
                if (buffer.hasRemaining())
                {
                    break;
                }
                return result;

            case 1: // '\001'
                break readError;
            }
        }
        Object code = messageCodec.readValue(buffer);
        Object message = messageCodec.readValue(buffer);
        Object details = messageCodec.readValue(buffer);
        // An error envelope is valid only when the code is a String, the message is null or a
        // String, and no bytes remain.
        if (!(code instanceof String) || message != null && !(message instanceof String) || buffer.hasRemaining())
        {
            Asserts.fail("Envelope corrupted");
            return null;
        } else
        {
            // A valid error envelope is thrown as a MethodCallException, never returned.
            throw new MethodCallException((String)code, (String)message, details);
        }
    }

    public static final MessageMethodCodec DEFAULT = new MessageMethodCodec(ValueCodec.INSTANCE);

}
