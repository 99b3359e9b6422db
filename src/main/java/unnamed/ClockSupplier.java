package unnamed;

/** The clock a TimeProvider reads. */
public interface ClockSupplier {
}
