package unnamed;

/** A service a ServiceHolder2 builds. */
public abstract class ServiceBase {
}
