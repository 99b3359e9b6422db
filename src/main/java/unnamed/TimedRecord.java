/*
 * Plain mutable record holding a timestamp, an Asserts payload and an enabled flag.
 */
package unnamed;

public final class TimedRecord extends RecordBase {

    public long timestamp;
    public Asserts payload;
    public boolean enabled;
}
