package unnamed;

/** A key manager's construction step, named by its kind number. */
public final class Validation {
    public final int kind;

    public Validation(int kind) {
        this.kind = kind;
    }
}
