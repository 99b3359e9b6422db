package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

/**
 * Runs one of three fixed actions on the stored object; the int tag chosen at construction picks
 * which.
 */
public final class b implements Runnable {
    public final int a;
    public final Object b;
    public b(Object o, int n) {
        this.a = n;
        this.b = o;
    }

    @Override
    public final void run() {
        int n = this.a;
        Object object = this.b;
        // Tag 0 leaves the switch and reaches the call below, 1 runs the adapter call, and any
        // other value treats b as a Callable.
        switch (n) {
            default: {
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
