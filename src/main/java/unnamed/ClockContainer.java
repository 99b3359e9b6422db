/*
 * Pairs the sync controller with the tick source, a function giving a long on each call; both are
 * supplied by the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The clock's NTP side: its controller and tick source. */
public final class ClockContainer {
    public final ClockController controller;
    public final Function0<Long> ticker;

    public ClockContainer(ClockController controller, Function0<Long> ticker) {
        this.controller = controller;
        this.ticker = ticker;
    }
}
