/*
 * Holds one service chosen by kind at construction: kind 1 gives a FirstService, any other kind a
 * SecondService built with 17.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceHolder2 {

    public final int kind;

    public final ServiceBase service;

    public ServiceHolder2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                service = new FirstService();
                // these instances are created but not kept
                new ConcurrentHashMap<>();
                new ThreadLocal<>();
                new LocalCache();
                break;
            default:
                service = new SecondService(17);
                new ConcurrentHashMap<>();
        }
    }
}
