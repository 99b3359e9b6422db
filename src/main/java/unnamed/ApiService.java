/*
 * A Retrofit interface for the mediation endpoints: network configs, waterfalls for all zones or
 * for one zone, and report upload.
 */
package unnamed;

import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig;
import ir.tapsell.mediation.network.model.WaterfallRequest;
import ir.tapsell.mediation.network.model.WaterfallResponse;
import ir.tapsell.mediation.report.Report;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The SDK server's mediation API. */
public interface ApiService {
    @GET("mediation/ad-networks")
    Call<Map<String, AdNetworkConfig>> getAdNetworkConfigs();

    @POST("mediation/waterfalls")
    Call<Map<String, WaterfallResponse>> requestDefaultWaterfalls(@Body WaterfallRequest request);

    /**
     * The zone id goes into the path and the request id into the query string.
     */
    @POST("mediation/waterfalls/{zoneId}")
    Call<WaterfallResponse> updateWaterfall(@Path("zoneId") String zoneId, @Query("requestId") String requestId, @Body WaterfallRequest request);

    /**
     * Retrofit leaves out a header whose value is null, so each boxed header is optional; the
     * primitive time header is always sent.
     */
    @POST("mediation/reports")
    Call<ResponseBody> postReports(@Header("X-Time") long time, @Header("X-Config-Updated-At") Long updatedAt,
            @Header("X-Session-Started-At") Long startedAt, @Header("X-Tag") String tag, @Header("X-Consent") Boolean consent,
            @Header("X-Opted-Out") Boolean optedOut, @Body List<Report> reports);
}
