/*
 * Turns a list of Report objects into one JSON array string. The List<Report> adapter is asked
 * from the loader once, in the constructor, and every encode call reuses it.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;
import ir.tapsell.mediation.report.Report;

import java.util.List;

/** Reports as the JSON a report request carries. */
public final class PayloadEncoder {
    private final JsonAdapter<List<Report>> adapter;

    @SuppressWarnings("unchecked")
    public PayloadEncoder(AnnotationAdapterLoader moshi) {
        this.adapter = moshi.adapter(Types.newParameterizedType(List.class, Report.class));
    }

    public String encode(List<Report> reports) {
        return adapter.toJson(reports);
    }
}
