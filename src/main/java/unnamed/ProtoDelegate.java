package unnamed;

/** What a ProtoBase wraps. */
public interface ProtoDelegate {
}
