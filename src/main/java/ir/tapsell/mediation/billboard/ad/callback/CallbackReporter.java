/*
 * Turns one callback's settings into a queued report request for an ad. The single static method
 * builds a retry policy from the callback's try count, a key joining the ad id and tag with '~',
 * and a map of input-data entries, then passes them to SettingsReader.enqueue along with the
 * reporter's networkClient.
 */
package ir.tapsell.mediation.billboard.ad.callback;

import ir.tapsell.mediation.billboard.ad.draw.timing.AdTimingScheduler;
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;

import unnamed.AdDataSource;
import unnamed.AdRegistry;
import kotlin.Pair;
import unnamed.RetryPolicy;
import unnamed.SettingsReader;
import unnamed.Validator;

public final class CallbackReporter {
    public final AdStateNotifier adStateNotifier;
    public final AdDataSource dispatcher;
    public final AdRegistry clock;
    public final AdTimingScheduler timing;
    public final SettingsReader networkClient;

    public CallbackReporter(AdStateNotifier adStateNotifier, AdDataSource dispatcher, AdRegistry clock, AdTimingScheduler timing, SettingsReader networkClient) {
        super();
        this.adStateNotifier = adStateNotifier;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.timing = timing;
        this.networkClient = networkClient;
    }

    /**
     * The method is static and takes the reporter explicitly, and it reads only the networkClient
     * field.
     */
    public static final void sendCallbackReport(final CallbackReporter callbackReporter, final String adId, final Callback callback) {
        // Example: ad id "a1" with tag "click" gives the key "a1~click", and the same two values
        // also go into the map as input-data-ad-id and input-data-tag.
        SettingsReader.enqueue(callbackReporter.networkClient, new RetryPolicy(callback.tryCount), adId + '~' + callback.tag, Validator.mapOf(new Pair[]{new Pair("input-data-ad-id", adId), new Pair("input-data-tag", callback.tag), new Pair("input-data-url", callback.url), new Pair("input-data-failure-report", callback.failureReport), new Pair("input-data-success-report", callback.successReport)}), null, 8);
    }
}
