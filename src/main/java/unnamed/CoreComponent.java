package unnamed;

/** The SDK core's component, registered under this type; adapters are built from it. */
public interface CoreComponent {
}
