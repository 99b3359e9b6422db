package unnamed;

/** An operation waiting in a data store. */
public interface PendingOperation {
}
