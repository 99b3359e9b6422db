/*
 * start is the one path a caller uses. It makes the component through the subclass's
 * buildComponent and registers it in ComponentRegistry, keyed by the enum constant's name and
 * getComponentType. Only then does it call initialize, passing the callback as its InitListener.
 * If buildComponent throws, nothing is registered, initialize never runs, and the exception
 * reaches start's caller.
 */
package ir.tapsell.mediation.adnetwork.adapter.init;

import android.content.Context;

import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.adnetwork.model.AdNetwork;
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;

import unnamed.AdapterComponentFactory;
import unnamed.AdapterInitCallback;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.InitListener;

/**
 * Starts one ad network's adapter: builds its component, then initializes the network, which
 * answers the callback with the network's adapter registry or a failure.
 */
public abstract class AdapterInitializer<T> {
    private T component;

    public abstract T buildComponent(CoreComponent core, AdapterComponentFactory factory) throws ComponentNotAvailableException;

    public abstract AdNetwork getAdNetwork();

    public abstract Class<T> getComponentType();

    public abstract void initialize(Context context, AdNetworkConfig config, InitListener listener);

    /** The component buildComponent made, or null before start. */
    public T getComponent() {
        return component;
    }

    /** Builds and registers the component under the network's name, then initializes the network. */
    public final void start(CoreComponent core, AdapterComponentFactory factory, Context context, AdNetworkConfig config,
            AdapterInitCallback callback) throws ComponentNotAvailableException {
        // Kept before registering, so getComponent returns it from here on.
        component = buildComponent(core, factory);
        ComponentRegistry.register(getAdNetwork().name(), getComponentType(), component);
        // Runs last, so the component is already in the registry while the network starts.
        initialize(context, config, callback);
    }
}
