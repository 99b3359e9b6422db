/*
 * Starts the mediation component. initialize requires the Core, Sentry and Clock components from
 * ComponentRegistry, then builds a MediatorImpl from the context and Core and stores a provider
 * for each of its eight factories in this object's fields. It then configures the Moshi instance,
 * registers the component under "Mediator", records the current platform and posts a follow-up
 * task to the main thread. The getters expose those providers and throw while a field is still
 * null, so they work only after initialize or the matching setter has run. Setters accept any
 * non-null provider, so a caller can swap one in.
 */
package ir.tapsell.mediation;

import android.content.Context;

import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;
import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;

import java.util.List;

import unnamed.AdapterInfo;
import unnamed.AdapterRegistry;
import unnamed.ClockHolder;
import unnamed.ComponentInitializer;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.DispatchLambda2;
import unnamed.MainThread;
import unnamed.Mediator;
import unnamed.MediatorImpl;
import unnamed.MoshiConfigs;
import unnamed.NullChecks;
import unnamed.Platform;
import unnamed.PlatformHolder;
import unnamed.ScopedProviders;
import unnamed.SentryComponent;
import unnamed.StringMatcher;
import unnamed.ValueProvider;

public final class MediatorInitializer extends ComponentInitializer {
    /**
     * Each of these eight fields starts null and is filled by initialize or by its setter; the
     * matching getter throws while it is null.
     */
    public ValueProvider tapsellMoshi;
    public ValueProvider proxyManager;
    public ValueProvider sentryDataProvider;
    public ValueProvider adNetworkConfigProvider;
    public ValueProvider waterfallProvider;
    public ValueProvider adStateHolder;
    public ValueProvider reportManager;
    public ValueProvider mediatorLifecycle;

    public final ValueProvider getAdNetworkConfigProvider() {
        ValueProvider provider = this.adNetworkConfigProvider;
        if (provider != null) {
            return provider;
        }
        // Reached only while the field is still null; throw null makes sure the call ends in an
        // exception even if the helper returns.
        NullChecks.throwUninitialized("adNetworkConfigProvider");
        throw null;
    }

    public final ValueProvider getAdStateHolder() {
        ValueProvider provider = this.adStateHolder;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("adStateHolder");
        throw null;
    }

    public final ValueProvider getMediatorLifecycle() {
        ValueProvider provider = this.mediatorLifecycle;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("mediatorLifecycle");
        throw null;
    }

    public final ValueProvider getProxyManager() {
        ValueProvider provider = this.proxyManager;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("proxyManager");
        throw null;
    }

    public final ValueProvider getReportManager() {
        ValueProvider provider = this.reportManager;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("reportManager");
        throw null;
    }

    public final ValueProvider getSentryDataProvider() {
        ValueProvider provider = this.sentryDataProvider;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("sentryDataProvider");
        throw null;
    }

    @Override
    public List<AdapterInfo> getSubComponents() {
        // Returns the shared AdapterRegistry list itself rather than a list built here.
        return AdapterRegistry.subComponents;
    }

    public final ValueProvider getTapsellMoshi() {
        ValueProvider provider = this.tapsellMoshi;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("tapsellMoshi");
        throw null;
    }

    public final ValueProvider getWaterfallProvider() {
        ValueProvider provider = this.waterfallProvider;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("waterfallProvider");
        throw null;
    }

    @Override
    public void initialize(Context context) throws ComponentNotAvailableException {
        // Rejects a null context with a NullPointerException before any registry lookup.
        context.getClass();
        // Core, Sentry and Clock are checked in that order, and the first missing one ends
        // initialization with ComponentNotAvailableException before any field is assigned or
        // anything is registered.
        CoreComponent core = (CoreComponent) ComponentRegistry.getComponent(CoreComponent.class);
        if (core == null) {
            throw new ComponentNotAvailableException("Could not obtain Tapsell component Core");
        }
        SentryComponent sentry = (SentryComponent) ComponentRegistry.getComponent(SentryComponent.class);
        if (sentry == null) {
            throw new ComponentNotAvailableException("Could not obtain Tapsell component Sentry");
        }
        ClockHolder clock = (ClockHolder) ComponentRegistry.getComponent(ClockHolder.class);
        if (clock == null) {
            throw new ComponentNotAvailableException("Could not obtain Tapsell component Clock");
        }
        MediatorImpl component = new MediatorImpl(context, core);
        // Each factory is wrapped with ScopedProviders.cached before being stored, and all eight
        // fields are set before the Moshi configuration below reads tapsellMoshi, whose getter
        // would otherwise throw.
        this.tapsellMoshi = ScopedProviders.cached(component.moshiFactory);
        this.proxyManager = ScopedProviders.cached(component.proxyManagerFactory);
        this.sentryDataProvider = ScopedProviders.cached(component.sentryDataProviderFactory);
        this.adNetworkConfigProvider = ScopedProviders.cached(component.adNetworkConfigProviderFactory);
        this.waterfallProvider = ScopedProviders.cached(component.waterfallProviderFactory);
        this.adStateHolder = ScopedProviders.cached(component.adStateHolderFactory);
        this.reportManager = ScopedProviders.cached(component.reportManagerFactory);
        // The next steps depend on this order: Moshi is configured through the tapsellMoshi
        // provider first, and only afterwards is the component registered, so anything that
        // fetches it from the registry finds Moshi already configured.
        this.mediatorLifecycle = ScopedProviders.cached(component.mediatorLifecycleFactory);
        ((AnnotationAdapterLoader) getTapsellMoshi().get()).configure(MoshiConfigs.mediator);
        // From here on, other components can fetch this one under Mediator.
        ComponentRegistry.registerComponent("Mediator", Mediator.class, component);
        Platform previousPlatform = PlatformHolder.current;
        Platform.Companion.getClass();
        // Pick the platform named "flutter", or Invalid when none matches.
        Platform[] platforms = Platform.values();
        // The loop checks values in declaration order and stops at the first name that
        // StringMatcher.namesMatch accepts. If none matches, i reaches length and platform stays
        // null, which the assignment below turns into Platform.Invalid.
        int length = platforms.length;
        int i = 0;
        Platform platform;
        while (true) {
            if (i >= length) {
                platform = null;
                break;
            }
            platform = platforms[i];
            if (StringMatcher.namesMatch(platform.name(), "flutter")) {
                break;
            }
            i++;
        }
        PlatformHolder.current = platform == null ? Platform.Invalid : platform;
        // Runs last, after the component is registered and the platform is set, handing MainThread
        // a DispatchLambda2 bound to this initializer.
        MainThread.post(new DispatchLambda2(this, 18));
    }

    /**
     * Setters reject null through getClass(), so a getter can only throw before a provider has
     * been stored, never after a setter call.
     */
    public final void setAdNetworkConfigProvider(ValueProvider provider) {
        provider.getClass();
        this.adNetworkConfigProvider = provider;
    }

    public final void setAdStateHolder(ValueProvider provider) {
        provider.getClass();
        this.adStateHolder = provider;
    }

    public final void setMediatorLifecycle(ValueProvider provider) {
        provider.getClass();
        this.mediatorLifecycle = provider;
    }

    public final void setProxyManager(ValueProvider provider) {
        provider.getClass();
        this.proxyManager = provider;
    }

    public final void setReportManager(ValueProvider provider) {
        provider.getClass();
        this.reportManager = provider;
    }

    public final void setSentryDataProvider(ValueProvider provider) {
        provider.getClass();
        this.sentryDataProvider = provider;
    }

    public final void setTapsellMoshi(ValueProvider provider) {
        provider.getClass();
        this.tapsellMoshi = provider;
    }

    public final void setWaterfallProvider(ValueProvider provider) {
        provider.getClass();
        this.waterfallProvider = provider;
    }
}
