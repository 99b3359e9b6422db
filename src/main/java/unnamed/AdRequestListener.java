/*
 * The callback through which an adapter answers each load, tagged by request id.
 */
package unnamed;

/** How an adapter answers a load: onLoaded with the request id, or onResult with why it failed. */
public interface AdRequestListener {
    void onLoaded(String requestId);

    void onResult(String requestId, String message);
}
