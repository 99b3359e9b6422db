/*
 * Stores two longs set once in the constructor; age lets a reader judge how stale value is.
 */
package unnamed;

/** The synced time now (value), with the age of the snapshot it came from. */
public final class ClockOffset {
    public final long age;
    public final long value;

    public ClockOffset(long age, long value) {
        this.age = age;
        this.value = value;
    }
}
