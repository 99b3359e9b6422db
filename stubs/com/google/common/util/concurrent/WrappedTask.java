// Stands in for Guava's callable-to-task wrapper in the form the app's R8 lambdas call (c).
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
