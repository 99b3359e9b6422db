/*
 * Plays two roles. The static subComponents list is what AdNetworkConfigProvider walks to start
 * networks. Each instance holds the adapters one initializer registers, and the mediator stores it
 * and looks adapters up by type.
 */
package unnamed;

import ir.tapsell.mediation.adnetwork.model.AdNetwork;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * One ad network's adapters by ad type, as its initializer registers them. The static list names
 * the networks the mediator knows; one whose classes are not in the app is skipped.
 */
public final class AdapterRegistry {
    public static final ArrayList<AdapterInfo> subComponents = new ArrayList<>(List.of(
            new AdapterInfo(AdNetwork.Legacy, "ir.tapsell.mediation.adapter.legacy.LegacyInitializer",
                    "ir.tapsell.mediation.adapter.legacy.LegacyGdprManager"),
            new AdapterInfo(AdNetwork.Billboard, "ir.tapsell.mediation.adapter.billboard.BillboardInitializer", null)));

    public final AdNetwork adNetwork;
    /**
     * An EnumMap keyed by type; registering the same type twice keeps the later adapter.
     */
    public final Map<AdType, AdNetworkAdapter> adapters = new EnumMap<>(AdType.class);

    public AdapterRegistry(AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void register(AdType type, AdNetworkAdapter adapter) {
        adapters.put(type, adapter);
    }
}
