/*
 * A single static slot holding the core component, shared across the process.
 */
package unnamed;

/** The SDK core's component the legacy adapter was built from; its adapters take their context from it. */
public final class LegacyCore {
    public static CoreComponent coreComponent;
}
