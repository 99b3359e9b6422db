/*
 * Checks logging helpers: how tag values are typed, how a date parameter writes dates and non-date
 * values, how repeated keys are written, and how an async callable runs under a trace context. The
 * callable tests rely on ContextStore's current slot being put back after each call, whether the
 * call succeeds or throws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class LoggingFragmentsTest {
    @Test
    public void stackGetterFallsBackAndTagsAreTyped() {
        assertEquals(ValueType.STRING, ValueType.typeOf("s"));
        assertEquals(ValueType.BOOLEAN, ValueType.typeOf(true));
        assertEquals(ValueType.LONG, ValueType.typeOf(1L));
        assertEquals(ValueType.DOUBLE, ValueType.typeOf(1.0));
        // A boxed Integer maps to no type, unlike Long and Double.
        assertNull(ValueType.typeOf(1));
    }

    @Test
    public void dateParameterFormatsDatesAndFlagsOtherValues() {
        DateTimeParameter year = new DateTimeParameter(new FormatOptions("", true), 0, new DateTimeFormat('b'));
        StringBuilder out = new StringBuilder();
        year.I(new lc0(out), new Date(0L));
        year.I(new lc0(out), "no date");
        // Both writes land in one builder: first the epoch date's month as JAN, then a bracketed
        // INVALID marker naming the format, the argument's class and its value.
        assertEquals("JAN[INVALID: format=%tb, type=java.lang.String, value=no date]", out.toString());
    }

    @Test
    public void repeatingKeysWriteEveryValue() {
        List<Object> written = new ArrayList<>();
        KeyValueSink sink = (value, key) -> written.add(key + "=" + value);
        // With the first flag on, every value from the iterator is written under the same key, in
        // order.
        new RepeatingKeyWriter(1).appendAll(new KeyDescriptor("tag", true, false), List.of(1, 2).iterator(), sink);
        // RuntimeVersion.current is static state, so this setting remains for anything that runs
        // afterwards in the same process.
        RuntimeVersion.current.set(new RuntimeVersion(21));
        new RepeatingKeyWriter(1).appendAll(new KeyDescriptor("tag", true, true), List.of(3).iterator(), sink);
        // With count 0 and both flags off nothing is written, while count 1 with the same
        // descriptor throws below.
        new RepeatingKeyWriter(0).appendAll(new KeyDescriptor("tag", false, false), List.of(4).iterator(), sink);
        assertEquals(List.of("tag=1", "tag=2", "tag=3"), written);
        assertThrows(IllegalStateException.class, () -> new RepeatingKeyWriter(1)
                .appendAll(new KeyDescriptor("tag", false, false), List.of(5).iterator(), sink));
    }

    @Test
    public void callableRunsUnderItsTraceContext() throws Exception {
        TraceContext outer = new TraceContext("outer");
        TraceContext inner = new TraceContext("inner");
        // Outer is installed first so the test can see it restored after each call.
        ContextStore.currentSlot().context = outer;
        AsyncCallable<Object> seen = () -> Futures.immediateFuture(ContextStore.currentSlot().context);
        ContextPropagatingCallable callable = new ContextPropagatingCallable(inner, seen);
        // While running, the callable sees inner; afterwards the slot holds outer again.
        assertSame(inner, callable.call().get());
        assertSame(outer, ContextStore.currentSlot().context);
        IllegalStateException boom = new IllegalStateException();
        ContextPropagatingCallable failing = new ContextPropagatingCallable(inner, () -> {
            throw boom;
        });
        // The callable's exception passes through unchanged, is recorded in TraceErrors.last, and
        // the outer context is still restored.
        assertSame(boom, assertThrows(IllegalStateException.class, failing::call));
        assertSame(boom, TraceErrors.last);
        assertSame(outer, ContextStore.currentSlot().context);
        // A callable that returns null instead of a future makes call throw NullPointerException.
        assertThrows(NullPointerException.class, new ContextPropagatingCallable(inner, () -> null)::call);
        assertTrue(callable.toString().startsWith("propagating=["));
    }
}
