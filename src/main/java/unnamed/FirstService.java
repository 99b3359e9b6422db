package unnamed;

/** The service of kind 1. */
public final class FirstService extends ServiceBase {
}
