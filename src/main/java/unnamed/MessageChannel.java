package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A queue of messages for suspending receivers. */
public class MessageChannel {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    /** Takes the next message, or gives the suspension marker when there is none yet. */
    public Object receiveResult(Object segment, int index, long position, Continuation continuation) {
        Object message = queue.poll();
        return message != null ? message : IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
