package unnamed;

/** Stand-in for the Flutter engine's text-input target: its kind and the client or platform view id. */
public class TargetDescriptor {
    public final TargetKind type;
    public final int id;

    public TargetDescriptor(TargetKind type, int id) {
        this.type = type;
        this.id = id;
    }
}
