/*
 * Implements the show host by only logging each finished zone; its ShowQueue is created eagerly
 * and returned by a getter.
 */
package unnamed;

public final class AdShowHostImpl implements AdShowHost {
    private final ShowQueue showQueue = new ShowQueue();

    public final ShowQueue getShowQueue() {
        return showQueue;
    }

    @Override
    public void onShowFinished(String zoneId) {
        Logger.INSTANCE.debug("Mediator", "Show", "Show finished", new kotlin.Pair("zoneId", zoneId));
    }
}
