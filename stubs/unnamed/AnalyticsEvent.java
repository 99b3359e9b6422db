// Stands in for the measurement SDK's event parcel (measurement is not served).
package unnamed;

public final class AnalyticsEvent {
    public final String name;
    public final Params params;
    public final String origin;
    public final long timeMillis;
    public final long elapsedMillis;

    public AnalyticsEvent(String name, Params params, String origin, long timeMillis, long elapsedMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
        this.elapsedMillis = elapsedMillis;
    }
}
