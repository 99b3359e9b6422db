/*
 * An abstract provider of shared parts: subclasses supply each part through the abstract
 * accessors, while the client factory supplier is given at construction.
 */
package unnamed;

/** The app-level component the referral and user-endpoint graph reads its shared parts from. */
public abstract class AppComponent {
    public final ValueSupplier clientFactoryProvider;

    protected AppComponent(ValueSupplier clientFactoryProvider) {
        this.clientFactoryProvider = clientFactoryProvider;
    }

    public abstract SettingsStore settingsStore();

    public abstract ScopeHolder scopeHolder();

    public abstract CryptoHelper cryptoHelper();

    public abstract ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader moshiAdapter();

    public abstract ConfigStore configStore();
}
