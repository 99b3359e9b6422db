package unnamed;

/** What a request asks for. */
public interface RequestSpec {
}
