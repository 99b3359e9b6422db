/*
 * Built on the first getInstance from the core component, which must by then be a ServiceComponent
 * or the cast throws.
 */
package unnamed;

/** The legacy native adapter, made once with the core component's context. */
public final class NativeAdapterHolder {
    private static NativeAdapter instance;

    public static NativeAdapter getInstance() {
        if (instance == null) {
            instance = new NativeAdapter(((ServiceComponent) LegacyCore.coreComponent).context);
        }
        return instance;
    }
}
