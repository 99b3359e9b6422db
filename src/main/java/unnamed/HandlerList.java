package unnamed;

/** The completion handlers registered on a job. */
public final class HandlerList {
}
