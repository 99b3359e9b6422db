package unnamed;

/** How one message type is read and written. */
public interface ProtoSchema {
}
