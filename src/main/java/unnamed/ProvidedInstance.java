package unnamed;

/** An object an InstanceProvider hands out, to be held by an InstanceHolder. */
public interface ProvidedInstance {
}
