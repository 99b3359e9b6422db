/*
 * Pairs the app-wide and per-request parameter maps; the constructor keeps the caller's own maps,
 * unchecked and uncopied, so later edits to them show through.
 */
package ir.tapsell.mediation.network.model;

import java.util.Map;

/** The app's own request parameters: those set for every request, and this request's. */
public final class ExtraParams {
    public final Map<String, String> global;
    public final Map<String, String> request;

    public ExtraParams(Map<String, String> global, Map<String, String> request) {
        this.global = global;
        this.request = request;
    }
}
