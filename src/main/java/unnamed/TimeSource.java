/*
 * Declares the trusted time lookup; its boxed Long lets it answer null before any time is known.
 */
package unnamed;

/** A trusted time source: the current time in milliseconds, or null while it has none. */
public interface TimeSource {
    Long currentTime();
}
