/*
 * Gathers one-line guards: each fail variant always throws, checkNotNull and checkProvided reject
 * null, and the remaining methods hand off to Equality and NullChecks.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Failure helpers for checks that do not hold; each one throws. */
public final class Checks {
    /**
     * Declared void though it always throws, so a caller that needs a value afterwards must still
     * return or throw for the compiler.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The message is prefix followed by the value's string form, e.g. prefix "bad size: " and
     * value 3 give "bad size: 3"; a null value appears as "null". The exception is checked, so
     * callers must catch or declare it.
     */
    public static void fail(Object value, String prefix) throws GeneralSecurityException {
        throw new GeneralSecurityException(prefix + value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Equality.areEqual(first, second);
    }

    /** The value, which may not be null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Returns the same reference it was given, so the check can wrap an expression inline.
        return value;
    }

    /** A value a provider of the graph gives may not be null. */
    public static void checkProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void throwUninitialized(String propertyName) {
        NullChecks.throwUninitialized(propertyName);
    }
}
