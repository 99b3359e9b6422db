package unnamed;

/** A stored snapshot's bytes. */
public final class SnapshotBlob {
}
