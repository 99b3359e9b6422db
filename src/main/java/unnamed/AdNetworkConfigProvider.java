/*
 * The constructor restores the configs from shared preferences. applyConfigs merges received
 * configs in, saves the merged map and starts adapters. Each known network is matched to a config
 * by name, its initializer is created by reflection and started with a Callback. The started set
 * keeps a network from starting twice; a network leaves the set when its start throws or its
 * initialization fails, so the next applyConfigs retries it.
 */
package unnamed;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer;
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.adnetwork.model.AdNetwork;
import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;

import java.io.IOException;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * The ad networks' configs by network name, kept in the store. Applying them starts each known
 * network's adapter that has a config and is not started yet; a started network's adapters join
 * the mediator once its initialization answers.
 */
public final class AdNetworkConfigProvider {
    public final MediatorImpl mediator;
    public final Context context;
    /**
     * Insertion-ordered, so when several keys match one network in applyConfigs, the match latest
     * in iteration order wins.
     */
    public final Map<String, AdNetworkConfig> configs = new LinkedHashMap<>();
    /**
     * Networks whose initializer was started and has not failed, including those still waiting for
     * their answer.
     */
    public final EnumSet<AdNetwork> started = EnumSet.noneOf(AdNetwork.class);
    private final JsonAdapter<Map<String, AdNetworkConfig>> adapter;
    /** The core's lifecycle, whose ready event requests the configs, and the scheduler of that request. */
    public final CoreLifecycle lifecycle = CoreLifecycle.shared;
    public final SettingsReader taskScheduler;

    @SuppressWarnings("unchecked")
    public AdNetworkConfigProvider(MediatorImpl mediator) {
        this.mediator = mediator;
        this.context = mediator.context;
        this.taskScheduler = new SettingsReader(mediator.context);
        this.adapter = mediator.moshi.adapter(Types.newParameterizedType(Map.class, String.class, AdNetworkConfig.class));
        // Configs saved by an earlier applyConfigs are restored here; the constructor starts no
        // adapter itself.
        String stored = mediator.prefs.prefs.getString("tapsell_ad_network_configs", null);
        try {
            if (stored != null) {
                configs.putAll(adapter.fromJson(stored));
            }
        } catch (IOException e) {
            Logger.INSTANCE.error("Mediator", "Stored ad network configs could not be read", e);
        }
    }

    public void applyConfigs(Map<String, AdNetworkConfig> received) {
        // Received entries replace stored ones with the same key, and stored keys missing from
        // received are kept.
        configs.putAll(received);
        // The whole merged map is saved, not only the received part, so the next construction
        // restores every network's config.
        mediator.prefs.prefs.edit().putString("tapsell_ad_network_configs", adapter.toJson(configs)).apply();
        for (AdapterInfo info : AdapterRegistry.subComponents) {
            AdNetworkConfig config = null;
            for (Map.Entry<String, AdNetworkConfig> entry : configs.entrySet()) {
                // The loop has no break, so when several keys match the enum name, the last one in
                // map order is used.
                if (StringMatcher.namesMatch(entry.getKey(), info.adNetwork.name())) {
                    config = entry.getValue();
                }
            }
            // Skipping started networks lets applyConfigs be called repeatedly without starting
            // any network twice.
            if (config == null || started.contains(info.adNetwork)) {
                continue;
            }
            AdapterInitializer<?> initializer;
            try {
                // Loading the initializer by name means a network whose adapter classes are absent
                // is only logged and skipped.
                initializer = (AdapterInitializer<?>) Class.forName(info.initializerClassName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Logger.INSTANCE.debug("Mediator", "Adapter", "Ad network adapter is not in the app", new Pair<>("AdNetwork", info.adNetwork));
                continue;
            }
            // The mark is set before start, so an onFailed that arrives during start can still
            // remove it.
            started.add(info.adNetwork);
            try {
                initializer.start(mediator.core, mediator, context, config, new Callback(info.adNetwork));
            } catch (ComponentNotAvailableException e) {
                // Undoing the mark lets a later applyConfigs retry this network.
                started.remove(info.adNetwork);
                Logger.INSTANCE.warn("Mediator", "Adapter", e.getMessage(), new Pair<>("AdNetwork", info.adNetwork));
            }
        }
    }

    /**
     * Ties one initialization's answer back to its network.
     */
    final class Callback implements AdapterInitCallback {
        final AdNetwork adNetwork;

        Callback(AdNetwork adNetwork) {
            this.adNetwork = adNetwork;
        }

        @Override
        public void onInitialized(AdapterRegistry registry) {
            // Keyed by the registry's own network, which AdRequestListenerImpl looks up for each
            // waterfall step.
            mediator.adapters.put(registry.adNetwork, registry);
            Logger.INSTANCE.info("Mediator", "Adapter", "Adapter registration completed", new Pair<>("Available Adapters", registry.adapters.keySet()));
        }

        @Override
        public void onFailed(String message) {
            // Clearing the mark lets the next applyConfigs start this network again.
            started.remove(adNetwork);
            Logger.INSTANCE.warn("Mediator", "Adapter", "Ad network initialization failed: " + message, new Pair<>("AdNetwork", adNetwork));
        }
    }
}
