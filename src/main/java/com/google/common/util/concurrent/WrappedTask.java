package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

/** Runs a callable as a task: an unchecked failure is rethrown as is, a checked one wrapped. */
public final class WrappedTask {
    public static void c(Callable callable) {
        try {
            callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
