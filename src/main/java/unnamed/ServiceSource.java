package unnamed;

/** Where the bound billing service comes from; the connection takes it but uses none of it. */
public interface ServiceSource {
}
