/*
 * A mutable holder; ntpServers is null until something assigns it.
 */
package ir.tapsell.mediation.clock;

import java.util.List;

/** The "clock" entry of the SDK config: the NTP servers to sync with, in the order to try them. */
public final class ClockConfig$ClockConfigModel {
    public List<String> ntpServers;
}
