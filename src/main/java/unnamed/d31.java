package unnamed;

/** A handler run when a job completes or is cancelled. */
public interface d31 {
}
