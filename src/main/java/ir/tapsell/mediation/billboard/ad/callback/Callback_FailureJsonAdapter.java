/*
 * Converts Callback.Failure objects to and from JSON objects holding a tag, a url, an int tryCount
 * and the successReport and failureReport booleans. fromJson gathers the five properties in any
 * order, skips unknown names, and builds the object only after checking that each one was present.
 * toJson writes them back in a fixed order with the same three adapters that the constructor
 * obtains.
 */
package ir.tapsell.mediation.billboard.ad.callback;

import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.JsonHelper;
import unnamed.StringUtil;

public final class Callback_FailureJsonAdapter extends JsonAdapter {
    /**
     * The index selectName returns for a name is its place in this list, and the case labels 0 to
     * 4 rely on that.
     */
    public final Options options = Options.of("tag", "url", "tryCount", "successReport", "failureReport");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter booleanAdapter;

    public Callback_FailureJsonAdapter(Moshi moshi) {
        super();
        Class stringClass = String.class;
        EmptySet annotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(stringClass, annotations, "tag");
        // These are primitive int and boolean adapters, but their results are still cast to
        // Integer and Boolean so that the null checks can run.
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "tryCount");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "successReport");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // A null local marks a property that has not been seen yet.
        Integer tryCount = null;
        Boolean successReport = null;
        String tag = null;
        String url = null;
        Boolean failureReport = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // A name outside the options list is skipped together with its value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    tag = (String) this.stringAdapter.fromJson(reader);
                    // A tag that is present but null is a different error from a missing tag, so
                    // it is caught here and not after the loop.
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader);
                    }
                    break;
                case 1:
                    url = (String) this.stringAdapter.fromJson(reader);
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader);
                    }
                    break;
                case 2:
                    tryCount = (Integer) this.intAdapter.fromJson(reader);
                    if (tryCount == null) {
                        throw Util.unexpectedNull("tryCount", "tryCount", reader);
                    }
                    break;
                case 3:
                    successReport = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (successReport == null) {
                        throw Util.unexpectedNull("successReport", "successReport", reader);
                    }
                    break;
                case 4:
                    failureReport = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (failureReport == null) {
                        throw Util.unexpectedNull("failureReport", "failureReport", reader);
                    }
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        // The checks run in the order tag, url, tryCount, successReport, failureReport, and only
        // the first absent property is reported.
        if (tag == null) {
            throw Util.missingProperty("tag", "tag", reader);
        } else if (url == null) {
            throw Util.missingProperty("url", "url", reader);
        } else if (tryCount == null) {
            throw Util.missingProperty("tryCount", "tryCount", reader);
        } else if (successReport == null) {
            throw Util.missingProperty("successReport", "successReport", reader);
        } else if (failureReport == null) {
            throw Util.missingProperty("failureReport", "failureReport", reader);
        } else {
            // All five values are known to be non-null at this point.
            return new Callback.Failure(tag, url, tryCount, successReport, failureReport);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Callback.Failure failure = (Callback.Failure) value;
        if (failure != null) {
            writer.beginObject();
            writer.name("tag");
            String tag = failure.tag;
            this.stringAdapter.toJson(writer, tag);
            writer.name("url");
            this.stringAdapter.toJson(writer, failure.url);
            writer.name("tryCount");
            Integer tryCount = failure.tryCount;
            this.intAdapter.toJson(writer, tryCount);
            writer.name("successReport");
            // writes the boolean, then the name of the next property
            JsonHelper.writeBooleanAndName(failure.successReport, this.booleanAdapter, writer, "failureReport");
            this.booleanAdapter.toJson(writer, failure.failureReport);
            writer.endObject();
        } else {
            // Writing null throws, and the adapter must be wrapped with nullSafe() to allow it.
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        // 38 is the character count of the label this builds.
        return StringUtil.build(38, "GeneratedJsonAdapter(Callback.Failure)");
    }
}
