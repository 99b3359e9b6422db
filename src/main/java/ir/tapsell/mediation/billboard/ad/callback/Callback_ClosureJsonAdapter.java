/*
 * Mirrors the Click adapter for Closure. Parsing goes through an Impression adapter, and its
 * result's fields are copied into a Closure. Writing first turns a Closure into an Impression with
 * the same fields. A null Closure is passed on as null.
 */
package ir.tapsell.mediation.billboard.ad.callback;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

/** Callback.Closure has the same JSON form as Callback.Impression, so this adapter reuses its adapter. */
public final class Callback_ClosureJsonAdapter extends JsonAdapter<Callback.Closure> {
    private final Callback_ImpressionJsonAdapter fields;

    public Callback_ClosureJsonAdapter(Moshi moshi) {
        this.fields = new Callback_ImpressionJsonAdapter(moshi);
    }

    @Override
    public Callback.Closure fromJson(JsonReader reader) throws IOException {
        // The parsed object is an Impression; only its fields carry over into the Closure.
        Callback c = (Callback) fields.fromJson(reader);
        return new Callback.Closure(c.tag, c.url, c.tryCount, c.successReport, c.failureReport);
    }

    @Override
    public void toJson(JsonWriter writer, Callback.Closure c) throws IOException {
        fields.toJson(writer, c == null ? null : new Callback.Impression(c.tag, c.url, c.tryCount, c.successReport, c.failureReport));
    }
}
