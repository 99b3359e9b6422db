/*
 * A single-method interface, so a lambda or a method reference fits it.
 */
package unnamed;

/** Takes the errors of a call made through a function reference. */
public interface ErrorSink {
    void onError(Throwable error);
}
