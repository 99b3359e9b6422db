/*
 * A checked exception, so an initializer that may throw it must declare it, as
 * SentryInitializer.initialize does when Core is missing.
 */
package ir.tapsell.mediation.core.internal.init;

/** Thrown by an initializer whose required component is not registered yet. */
public final class ComponentNotAvailableException extends Exception {
    public ComponentNotAvailableException(String message) {
        super(message);
    }
}
