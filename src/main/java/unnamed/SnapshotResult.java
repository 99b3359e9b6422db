package unnamed;

/** What a snapshot run produced. */
public final class SnapshotResult {
}
