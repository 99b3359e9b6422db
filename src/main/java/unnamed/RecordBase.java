package unnamed;

/** Base of the plain records. */
public abstract class RecordBase {
}
