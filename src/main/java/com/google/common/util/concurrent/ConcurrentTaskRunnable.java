/*
 * Lets one Runnable type dispatch to three static entry points, chosen by the tag fixed at
 * construction, with b cast to the type the chosen entry point takes.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

/**
 * Runs one of three fixed actions on the stored object; the int tag chosen at construction picks
 * which.
 */
public final class ConcurrentTaskRunnable implements Runnable {
    /**
     * Both fields are final, so neither the action nor its target can change once the runnable
     * exists.
     */
    public final int tag;
    public final Object b;
    public ConcurrentTaskRunnable(Object o, int n) {
        this.tag = n;
        this.b = o;
    }

    @Override
    public final void run() {
        int n = this.tag;
        Object object = this.b;
        // Tag 0 leaves the switch and reaches the call below, 1 runs the adapter call, and any
        // other value treats b as a Callable.
        switch (n) {
            default: {
                // A tag other than 0 or 1 whose b is not a Callable throws ClassCastException here
                // when run.
                WrappedTask.c((Callable)object);
                return;
            }
            case 1: {
                ListenableFutureAdapter.U((ListenableFutureAdapter)object);
                return;
            }
            case 0: 
        }
        ExecutionThreadService.b((ExecutionThreadService)object);
    }
}
