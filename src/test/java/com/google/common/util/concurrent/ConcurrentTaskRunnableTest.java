/*
 * Checks three ways code gets run: ConcurrentTaskRunnable over a Callable, ConcurrentTaskRunnable
 * over a ListenableFutureAdapter, and an ExecutionThreadService. With a Callable and 2 as its
 * second argument, run calls the callable once, and a checked exception comes out wrapped in a
 * RuntimeException whose cause is the same object. With an adapter and 1, run fires the adapter's
 * listeners even though the wrapped task failed. A service's run is executed by startAsync, and a
 * checked exception from it becomes failureCause while awaitTerminated throws
 * IllegalStateException. One counter is shared by every step, so each check expects a running
 * total.
 */
package com.google.common.util.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ConcurrentTaskRunnableTest {
    @Test
    public void eachTagRunsItsAction() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        new ConcurrentTaskRunnable((Callable) calls::incrementAndGet, 2).run();
        assertEquals(1, calls.get());
        IOException checked = new IOException();
        assertSame(checked, assertThrows(RuntimeException.class, () -> new ConcurrentTaskRunnable((Callable) () -> {
            throw checked;
        }, 2).run()).getCause());

        FutureTask<Object> failed = new FutureTask<>(() -> {
            throw new IOException();
        });
        // The FutureTask is run before it is adapted, so it is already done with an IOException;
        // the listener added next then moves calls from 1 to 2.
        failed.run();
        ListenableFutureAdapter adapter = new ListenableFutureAdapter(failed);
        adapter.executionList.add(calls::incrementAndGet, MoreExecutors.directExecutor());
        new ConcurrentTaskRunnable(adapter, 1).run();
        assertEquals(2, calls.get());

        ExecutionThreadService service = new ExecutionThreadService() {
            @Override
            protected void run() {
                calls.incrementAndGet();
            }
        };
        service.startAsync().awaitTerminated();
        assertEquals(3, calls.get());
        ExecutionThreadService failing = new ExecutionThreadService() {
            @Override
            protected void run() throws IOException {
                throw checked;
            }
        };
        assertThrows(IllegalStateException.class, () -> failing.startAsync().awaitTerminated());
        assertSame(checked, failing.failureCause());
    }
}
