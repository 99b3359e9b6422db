/*
 * Builds a dependency graph for the mediation core from one Context and exposes its parts through
 * getters and factory methods. The constructor wires each ValueSupplier in order, each one after
 * the suppliers it takes, some through Providers.of and others wrapped by Memoizer.memoize. The
 * get methods return a supplier's value cast to the expected type. The create methods build a new
 * object on each call from supplier values and the context.
 */
package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class ServiceComponent implements Component, CoreComponent {
    public final ValueSupplier adapterProvider;
    public final ValueSupplier clockProvider;
    public final Context context;
    public final ValueSupplier configProvider;
    public final ValueSupplier httpClientProvider;
    public final ValueSupplier jsonProvider;
    public final ValueSupplier moshiProvider;
    public final ValueSupplier networkProvider;
    public final ValueSupplier repositoryProvider;
    public final ValueSupplier requestFactoryProvider;
    public final ValueSupplier serviceProvider;
    public final ValueSupplier storageProvider;
    // What the core's users read: the manifest settings, the log handler, the WorkManager check,
    // the Play services check and the SDK-config provider.
    public final ValueSupplier manifestConfig;
    public final ValueSupplier logHandler;
    public final ValueSupplier workerManagerInitChecker;
    public final ValueSupplier googleServicesHelper;
    public final ValueSupplier tapsellConfigProvider;

    public ServiceComponent(Context context) {
        this.context = context;
        this.clockProvider = Providers.of(ClockFactory.INSTANCE);
        this.moshiProvider = Providers.of(Checks2.INSTANCE);
        // contextModule is shared by the factories on the following lines that take a context; the
        // lambdas further down capture context directly instead.
        ValueHolder contextModule = ValueHolder.of(context);
        // applicationModule combines the Moshi supplier and the context holder, and it feeds the
        // config, storage and JSON suppliers.
        ProviderFactory applicationModule = new ProviderFactory(this.moshiProvider, contextModule, 1);
        this.configProvider = Memoizer.memoize(new MessageInfoFactory(applicationModule, 14));
        this.httpClientProvider = Providers.of(new ProviderFactory(contextModule, this.configProvider));
        this.storageProvider = Memoizer.memoize(new TaskSlot(contextModule, 9, this.clockProvider, applicationModule));
        // schedulerFactory is used twice: by requestFactoryProvider and, wrapped again, by
        // adapterProvider.
        PluginDispatcher schedulerFactory = new PluginDispatcher(contextModule, 21);
        this.requestFactoryProvider = Memoizer.memoize(new DispatchHolder(contextModule, 6, schedulerFactory));
        this.jsonProvider = Providers.of(new MultiTypeDispatcher(this.moshiProvider, 18, applicationModule));
        this.adapterProvider = Providers.of(new PluginDispatcher(schedulerFactory, 17));
        this.networkProvider = Providers.of(new DelegatingProvider(this.jsonProvider, 0));
        this.repositoryProvider = Memoizer.memoize(new ProviderFactory(this.clockProvider, contextModule, 2));
        // lifecycleModule reads the clock, config, storage and JSON suppliers, so it must come
        // after all four are set.
        CompositeProvider lifecycleModule = new CompositeProvider(this.clockProvider, this.configProvider, this.storageProvider, this.jsonProvider, 0);
        ValueSupplier dispatchers2 = this.jsonProvider;
        this.serviceProvider = Memoizer.memoize(new SupplierFactory(this.storageProvider, dispatchers2, this.clockProvider, lifecycleModule, 29));
        this.manifestConfig = Memoizer.memoize(() -> new ManifestConfig(new InstallerResolver(context)));
        this.logHandler = Memoizer.memoize(LogHandler::new);
        this.workerManagerInitChecker = Memoizer.memoize(() -> new WorkerManagerInitChecker(context));
        this.googleServicesHelper = Memoizer.memoize(() -> new GoogleServicesHelper(context));
        // An alias of serviceProvider, not a second supplier: both fields point at the one object.
        this.tapsellConfigProvider = this.serviceProvider;
    }

    /**
     * Each call builds a new helper and new service, loader and resolver objects around the
     * context; only the device details come from requestFactoryProvider.
     */
    public final AdapterUpdateHelper createRequestFactory() {
        Context ctx = this.context;
        return new AdapterUpdateHelper(new ScreenInfoProvider(ctx), new AppContextHolder(ctx), new InstallerResolver(ctx), (DeviceDetails) this.requestFactoryProvider.get(), this.context);
    }

    public final PluginDispatcher createHttpClient() {
        // Each call wraps the supplier's OkHttpClient in a new PluginDispatcher.
        return new PluginDispatcher((OkHttpClient) this.httpClientProvider.get());
    }

    public final MoshiBackedRequest getConfig() {
        // Returns the JSON supplier's value, not configProvider's; a value of another type throws
        // ClassCastException.
        return (MoshiBackedRequest) this.jsonProvider.get();
    }

    public final ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader getMoshi() {
        return (ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader) this.moshiProvider.get();
    }

    public final PrefsEditor createJsonAdapter() {
        // A new PrefsEditor on each call, over the Moshi holder and the context.
        return new PrefsEditor((ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader) this.moshiProvider.get(), this.context);
    }

    public final SettingsReader getStorage() {
        return (SettingsReader) this.storageProvider.get();
    }

    public final RepositoryImpl createRepository() {
        // Built fresh on each call from the clock, config, storage and JSON supplier values.
        return new RepositoryImpl((Clock) this.clockProvider.get(), (IdHolder) this.configProvider.get(), (SettingsReader) this.storageProvider.get(), (MoshiBackedRequest) this.jsonProvider.get());
    }

    /** The user id's provider; each call gives a new one over the same id holder. */
    public final UserIdProvider userIdProvider() {
        return createRepository();
    }

    /** The core's Moshi holder and store, under the names the billboard's graph reads. */
    public final ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader moshi() {
        return getMoshi();
    }

    /**
     * Delegates to createJsonAdapter, so each call yields a new PrefsEditor.
     */
    public final PrefsEditor sharedStore() {
        return createJsonAdapter();
    }
}
