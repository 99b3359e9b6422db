package unnamed;

/** The element type of ProtoMessage's repeated entries field. */
public final class EntryMessage {
}
