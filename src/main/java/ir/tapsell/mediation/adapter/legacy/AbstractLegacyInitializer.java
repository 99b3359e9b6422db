/*
 * Sets up the Tapsell SDK as the Legacy network inside mediation. buildComponent requires a
 * registered SessionComponent and then stores the core component in LegacyCore's static field,
 * where adapter creation reads it later. initialize starts the SDK with the configured app key. It
 * then reports to the listener either the registry built by the subclass's createAdapterRegistry
 * or a failure message.
 */
package ir.tapsell.mediation.adapter.legacy;

import android.app.Application;
import android.content.Context;

import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.adnetwork.model.AdNetwork;
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;
import ir.tapsell.sdk.Tapsell;

import unnamed.AdapterComponentFactory;
import unnamed.AdapterInitCallback;
import unnamed.AdapterRegistry;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.InitListener;
import unnamed.LegacyComponent;
import unnamed.LegacyComponentImpl;
import unnamed.LegacyCore;
import unnamed.SessionComponent;
import kotlin.Unit;

public abstract class AbstractLegacyInitializer extends AdapterInitializer<LegacyComponent> {

    @Override
    public final LegacyComponent buildComponent(CoreComponent coreComponent, AdapterComponentFactory componentFactory)
            throws ComponentNotAvailableException {
        coreComponent.getClass();
        componentFactory.getClass();
        // Without a registered SessionComponent the build throws ComponentNotAvailableException,
        // and LegacyCore.coreComponent keeps its earlier value.
        if ((SessionComponent) ComponentRegistry.get(SessionComponent.class) == null) {
            throw new ComponentNotAvailableException("Could not obtain Tapsell component ".concat("Session"));
        }
        // This is a static field, so each successful build replaces the core component for every
        // reader.
        LegacyCore.coreComponent = coreComponent;
        return new LegacyComponentImpl();
    }

    @Override
    public final AdNetwork getAdNetwork() {
        return this.adNetwork;
    }

    @Override
    public final Class<LegacyComponent> getComponentType() {
        return this.componentClass;
    }

    @Override
    public final void initialize(Context context, AdNetworkConfig adNetworkConfig, final InitListener initListener) {
        Unit unit;
        context.getClass();
        adNetworkConfig.getClass();
        initListener.getClass();
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext() can return a Context that is not an Application; application
        // then stays null and the failure branch runs.
        Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
        // initListener must be an AdapterInitCallback, or the casts below throw
        // ClassCastException.
        if (application != null) {
            Tapsell.initialize(application, adNetworkConfig.appKey);
            final AdapterRegistry createAdapterRegistry = createAdapterRegistry();
            ((AdapterInitCallback) initListener).onInitialized(createAdapterRegistry);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when no Application was found, so the listener gets onInitialized or
        // onFailed, never both.
        if (unit == null) {
            ((AdapterInitCallback) initListener).onFailed("Could not get application context needed to initialize.");
        }
    }

    public final AdNetwork adNetwork = AdNetwork.Legacy;
    public final Class<LegacyComponent> componentClass = LegacyComponent.class;

    public abstract AdapterRegistry createAdapterRegistry();
}
