/*
 * value is a boxed Long, so it may be null.
 */
package unnamed;

/** A point in time, in milliseconds since the epoch. */
public final class Instant {
    public final Long value;

    public Instant(Long value) {
        this.value = value;
    }
}
