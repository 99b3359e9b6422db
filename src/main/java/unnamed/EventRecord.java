/*
 * Holds an analytics event's name, origin, parameter Bundle and two timestamps, and converts to
 * and from AnalyticsEvent. toEvent wraps a new Bundle copied from the stored one, not the stored
 * instance.
 */
package unnamed;

import android.os.Bundle;

public final class EventRecord {
    public final String name;

    public final String origin;

    public final Bundle params;

    public final long timeMillis;

    public final long elapsedMillis;

    public EventRecord(String name, String origin, Bundle params, long timeMillis, long elapsedMillis) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timeMillis = timeMillis;
        this.elapsedMillis = elapsedMillis;
    }

    public static EventRecord fromEvent(AnalyticsEvent event) {
        return new EventRecord(event.name, event.origin, event.params.toBundle(), event.timeMillis, event.elapsedMillis);
    }

    public final AnalyticsEvent toEvent() {
        return new AnalyticsEvent(this.name, new Params(new Bundle(this.params)), this.origin, this.timeMillis, this.elapsedMillis);
    }

    @Override
    public final String toString() {
        String bundle = this.params.toString();
        String str = this.origin;
        String str2 = this.name;
        // The capacity is the lengths of the origin, the name and the bundle text, plus 21 for the
        // three labels. For example, origin "app", name "open" and "{}" give 3+13+4+8+2 = 30.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 13 + String.valueOf(str2).length() + 8 + bundle.length());
        sb.append("origin=");
        sb.append(str);
        sb.append(",name=");
        sb.append(str2);
        sb.append(",params=");
        sb.append(bundle);
        return sb.toString();
    }
}
