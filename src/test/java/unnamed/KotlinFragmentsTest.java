/*
 * Exercises, from Java, small pieces written against the Kotlin coroutine and collection runtime.
 * These are context objects and job states, continuation state machines that mark re-entry by
 * making a label or flag field negative, and emitters and callbacks that hand values back to a
 * Continuation. A read-only list iterator over an index-based collection is also covered, along
 * with a random source whose bits must match Kotlin's wrapper around java.util.Random.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class KotlinFragmentsTest {
    /**
     * Keeps every raw result passed to resumeWith. A test can then compare a success value
     * directly, or unwrap a failure with ResultKt.throwOnFailure.
     */
    static final class Recorder implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    @Test
    public void contextsAndJobStates() {
        EmptyContext empty = EmptyContext.INSTANCE;
        // The empty context has no element to fold, so the initial value comes back and the
        // operation is never called.
        assertEquals("start", empty.fold("start", (acc, element) -> "changed"));
        assertNull(empty.get(ContinuationInterceptor.Key));
        assertSame(empty, empty.minusKey(ContinuationInterceptor.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, empty.plus(EmptyCoroutineContext.INSTANCE));
        // Runnable::run executes the block on the caller's thread, so dispatch finishes the block
        // before it returns.
        Executor executor = Runnable::run;
        CloseableDispatcher dispatcher = new CloseableDispatcher() {
            @Override
            public Executor getExecutor() {
                return executor;
            }

            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                getExecutor().execute(block);
            }

            @Override
            public void close() {
            }
        };
        // The dispatcher is its own ContinuationInterceptor element, so looking up that key in it
        // returns the dispatcher itself.
        assertSame(dispatcher, dispatcher.get(ContinuationInterceptor.Key));
        assertEquals(0, DefaultFlags.DEFAULT_FLAG);
        // The boolean picks the starting state: true gives an active empty state, false a new one
        // with no handlers.
        EmptyState active = (EmptyState) new DeferredWrapper(empty, true).getState();
        EmptyState fresh = (EmptyState) new DeferredWrapper(empty, false).getState();
        assertTrue(active.isActive());
        assertFalse(fresh.isActive());
        assertEquals("Empty{Active}", active.toString());
        assertEquals("Empty{New}", fresh.toString());
        assertNull(fresh.getHandlers());
        assertNotSame(Sentinel.FIRST, Sentinel.SECOND);
    }

    @Test
    public void continuationsReenterTheirOwnersWithTheResumeBit() {
        // This marker is what a suspending step returns when it cannot finish now.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        MessageChannel channel = new MessageChannel();
        FetchContinuation fetch = new FetchContinuation(channel, null);
        // With nothing queued the fetch suspends. Once a message is queued, the same continuation
        // returns it wrapped in ReceiveResult, and its flags field turns negative.
        assertSame(suspended, fetch.invokeSuspend("r"));
        channel.queue.add("message");
        assertEquals("message", ((ReceiveResult) fetch.invokeSuspend("r")).value);
        assertTrue(fetch.suspendFlags < 0);

        List<Object> seen = new ArrayList<>();
        // Each recording lambda stores the continuation it was handed, so the seen list shows
        // which continuations passed themselves to their owner.
        EmitContinuation emit = new EmitContinuation((value, c) -> seen.add(c), null);
        // This body suspends only when given a null continuation. Getting "done" back therefore
        // shows that run passed itself in, even though it records nothing in seen.
        SuspendContinuation run = new SuspendContinuation(c -> c == null ? suspended : "done", null);
        SuspendTaskContinuation execute = new SuspendTaskContinuation((value, c) -> seen.add(c), null);
        SuspendStateMachine machine = new SuspendStateMachine((value, c) -> seen.add(c), null);
        emit.invokeSuspend(1);
        assertEquals("done", ((ResultValue) run.invokeSuspend(2)).value);
        execute.invokeSuspend(3);
        machine.invokeSuspend(4);
        assertEquals(List.of(emit, execute, machine), seen);
        assertTrue(emit.resultState < 0 && run.label < 0 && execute.resumeLabel < 0 && machine.label < 0);
        // The value given to invokeSuspend is kept in the machine's result field.
        assertEquals(4, machine.result);
        // A body that always suspends makes invokeSuspend pass the marker straight back to its
        // caller.
        assertSame(suspended, new SuspendContinuation(c -> suspended, null).invokeSuspend(5));
    }

    @Test
    public void emittersAndCallbacks() {
        EmitHolder holder = new EmitHolder();
        ThrowingEmitter emitter = new ThrowingEmitter(0, holder);
        // The emitter stores the value in the holder before aborting, and the exception names the
        // emitter as its owner.
        CollectAbortException abort = assertThrows(CollectAbortException.class, () -> emitter.emit("first", null));
        assertSame(emitter, abort.owner);
        assertEquals("first", holder.value);
        List<Object> got = new ArrayList<>();
        BoundCallback callback = new BoundCallback(value -> got.add(value), holder);
        // The callback reads holder.emitted when invoked, not when built, so the value set after
        // construction is the one delivered.
        holder.emitted = "late";
        assertSame(Unit.INSTANCE, callback.invoke());
        assertEquals(List.of("late"), got);

        Recorder recorder = new Recorder();
        ContinuationOutcomeReceiver receiver = new ContinuationOutcomeReceiver(recorder);
        // After a result has been delivered, a later error is ignored, so the continuation is
        // resumed only once. toString reports the delivered flag.
        receiver.onResult("ok");
        receiver.onError(new IllegalStateException());
        assertEquals(List.of("ok"), recorder.results);
        assertEquals("ContinuationOutcomeReceiver(outcomeReceived = true)", receiver.toString());
        Recorder failed = new Recorder();
        // An error on its own resumes with a failure result holding that same exception, which
        // throwOnFailure then rethrows.
        new ContinuationOutcomeReceiver(failed).onError(new IllegalStateException("no"));
        assertEquals("no", assertThrows(IllegalStateException.class, () -> ResultKt.throwOnFailure(failed.results.get(0))).getMessage());
    }

    @Test
    public void iteratorsAndRandom() {
        IndexedCollection items = new IndexedCollection() {
            @Override
            public int size() {
                return 2;
            }

            @Override
            public Object get(int index) {
                return "item" + index;
            }
        };
        // Starts at index 1 of a two-item collection, so the first next returns the last item.
        ListItr it = new ListItr(items, 1);
        assertEquals("item1", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals("item1", it.previous());
        assertEquals("item0", it.previous());
        // Two previous calls move the cursor back to 0, so previousIndex is -1 and a further
        // previous throws.
        assertEquals(-1, it.previousIndex());
        assertThrows(NoSuchElementException.class, it::previous);
        assertThrows(UnsupportedOperationException.class, () -> it.set("x"));
        // A start index past the size is refused, and the message gives both numbers.
        assertEquals("index: 3, size: 2", assertThrows(IndexOutOfBoundsException.class, () -> new ListItr(items, 3)).getMessage());

        List<Object> walked = new ArrayList<>();
        new DataIterable(new ItemSequence(List.of(1, 2).iterator())).forEach(walked::add);
        assertEquals(List.of(1, 2), walked);

        RandomIntSource random = new RandomIntSource() {
            @Override
            public Random getRandom() {
                // A fresh generator seeded with 7 is made on every call. A single draw therefore
                // matches the first bounded draw of java.util.Random seeded the same way.
                return new Random(7);
            }

            @Override
            public int nextBits(int bits) {
                // Keeps the top bits of a 32-bit int; for example, bits 4 shifts right by 28,
                // leaving a value from 0 to 15.
                return getRandom().nextInt() >>> (32 - bits);
            }
        };
        assertEquals(new Random(7).nextInt(10), random.nextInt(10));
        assertThrows(IllegalArgumentException.class, () -> random.nextInt(0));
        assertEquals(0, SdkVersion.INSTANCE.compareTo(new SdkVersion()));
        assertEquals("2.4.0", SdkVersion.INSTANCE.toString());
    }

    @Test
    public void randomIntSourceTakesItsBitsFromTheJavaRandomAsThePlatformRandom() {
        RandomIntSource random = new RandomIntSource() {
            // One generator is kept across calls, so successive draws advance the sequence in step
            // with the Kotlin wrapper built from the same seed.
            final Random seeded = new Random(7);

            @Override
            public Random getRandom() {
                return seeded;
            }
        };
        kotlin.random.Random platform = kotlin.random.PlatformRandomKt.asKotlinRandom(new Random(7));
        // Covers full width, partial widths and the 0-bit edge. Each call advances both generators
        // by one int.
        for (int bits : new int[] {32, 5, 1, 0}) {
            assertEquals(platform.nextBits(bits), random.nextBits(bits));
        }
        // Both generators have consumed the same draws at this point, so nextInt and nextDouble
        // must continue to agree.
        assertEquals(platform.nextInt(), random.nextInt());
        assertEquals(platform.nextDouble(), random.nextDouble(), 0);
    }
}
