package unnamed;

/** The legacy network adapter's component, registered under the network's name when it starts. */
public interface LegacyComponent {
}
