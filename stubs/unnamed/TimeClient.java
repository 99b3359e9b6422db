package unnamed;

/** Stand-in for Play services' trusted-time client, which the trusted-time API gives once connected. */
public final class TimeClient {
}
