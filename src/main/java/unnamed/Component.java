package unnamed;

/** A part of the SDK that the registry holds. */
public interface Component {
}
