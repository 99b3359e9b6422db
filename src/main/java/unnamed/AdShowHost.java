package unnamed;

/** Where full-screen shows run, one zone's shows after one another. */
public interface AdShowHost {
    /** Told when a show of the zone is over, so the zone's next show may start. */
    void onShowFinished(String zoneId);
}
