/*
 * Reads a Click by letting an Impression adapter parse the object and copying its five fields into
 * a new Click. Writes by copying a Click into an Impression and writing that, so both classes
 * share one JSON shape.
 */
package ir.tapsell.mediation.billboard.ad.callback;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

/** Callback.Click has the same JSON form as Callback.Impression, so this adapter reuses its adapter. */
public final class Callback_ClickJsonAdapter extends JsonAdapter<Callback.Click> {
    private final Callback_ImpressionJsonAdapter fields;

    public Callback_ClickJsonAdapter(Moshi moshi) {
        // Built directly for each instance rather than asked of the Moshi instance.
        this.fields = new Callback_ImpressionJsonAdapter(moshi);
    }

    @Override
    public Callback.Click fromJson(JsonReader reader) throws IOException {
        Callback c = (Callback) fields.fromJson(reader);
        return new Callback.Click(c.tag, c.url, c.tryCount, c.successReport, c.failureReport);
    }

    @Override
    public void toJson(JsonWriter writer, Callback.Click c) throws IOException {
        fields.toJson(writer, c == null ? null : new Callback.Impression(c.tag, c.url, c.tryCount, c.successReport, c.failureReport));
    }
}
