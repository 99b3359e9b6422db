/*
 * A JobState that holds no handler list and only an active flag; toString labels the flag "Active"
 * or "New".
 */
package unnamed;

public final class EmptyState implements JobState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override // unnamed.JobState
    public final HandlerList getHandlers() {
        // Callers must be ready for a null handler list here.
        return null;
    }

    @Override // unnamed.JobState
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
