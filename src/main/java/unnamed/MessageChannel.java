/*
 * Hands out queued messages in arrival order to receivers and to poll, and records a single close
 * with its cause; after a close without cancel, poll still drains what is left.
 */
package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A queue of messages for suspending receivers. */
public class MessageChannel {
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    /** Takes the next message, or gives the suspension marker when there is none yet. */
    public Object receiveResult(Object segment, int index, long position, Continuation continuation) {
        // ArrayDeque holds no nulls, so a null from poll always means the queue is empty.
        Object message = queue.poll();
        return message != null ? message : IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public boolean closed;
    public Throwable closeCause;

    /** Marks the channel closed with its cause; cancelling also drops the queued messages. */
    public boolean close(Throwable cause, boolean cancel) {
        // Only the first close counts and keeps its cause; later calls return false.
        if (closed) {
            return false;
        }
        closed = true;
        closeCause = cause;
        if (cancel) {
            queue.clear();
        }
        return true;
    }

    /** The next message, or a ChannelFailure when there is none. */
    public Object poll() {
        Object message = queue.poll();
        return message != null ? message : new ChannelFailure(closeCause);
    }
}
