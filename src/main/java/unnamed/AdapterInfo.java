/*
 * One network's entry in AdapterRegistry's known list; AdNetworkConfigProvider loads the
 * initializer class by this name.
 */
package unnamed;

import ir.tapsell.mediation.adnetwork.model.AdNetwork;

/** An ad network the mediator knows, with the class names of its initializer and consent manager. */
public final class AdapterInfo {
    public final AdNetwork adNetwork;
    public final String initializerClassName;
    /**
     * Null when the network has no consent manager, as for Billboard.
     */
    public final String gdprManagerClassName;

    public AdapterInfo(AdNetwork adNetwork, String initializerClassName, String gdprManagerClassName) {
        this.adNetwork = adNetwork;
        this.initializerClassName = initializerClassName;
        this.gdprManagerClassName = gdprManagerClassName;
    }
}
