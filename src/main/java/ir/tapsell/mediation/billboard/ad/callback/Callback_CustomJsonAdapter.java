/*
 * Converts Callback.Custom objects to and from JSON objects with six properties: tag and url
 * strings, an int tryCount, the successReport and failureReport booleans, and a TriggerTime. The
 * constructor gets one adapter per value type from Moshi, and both fromJson and toJson reuse them
 * for each property. Reading accepts the properties in any order and ignores unknown ones, but all
 * six must appear with non-null values. Writing emits them in a fixed order and needs a non-null
 * object.
 */
package ir.tapsell.mediation.billboard.ad.callback;

import unnamed.Asserts;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime;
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

public final class Callback_CustomJsonAdapter extends JsonAdapter {
    /**
     * selectName returns a name's position in this list, so the case numbers in fromJson must
     * follow this order, with tag as 0 and triggerTime as 5.
     */
    public final Options options = Options.of("tag", "url", "tryCount", "successReport", "failureReport", "triggerTime");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter triggerTimeAdapter;

    public Callback_CustomJsonAdapter(Moshi moshi) {
        super();
        Class stringClass = String.class;
        EmptySet annotations = EmptySet.INSTANCE;
        // This string adapter serves both tag and url, and the boolean adapter below serves both
        // report flags.
        this.stringAdapter = moshi.adapter(stringClass, annotations, "tag");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "tryCount");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "successReport");
        this.triggerTimeAdapter = moshi.adapter(TriggerTime.class, annotations, "triggerTime");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Each local stays null until its property is read, which lets the checks after the loop
        // tell an absent property from a present one.
        Integer tryCount = null;
        Boolean successReport = null;
        String tag = null;
        String url = null;
        Boolean failureReport = null;
        TriggerTime triggerTime = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unknown name is consumed together with its value, so the loop can go on
                    // to the next property.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    tag = (String) this.stringAdapter.fromJson(reader);
                    // An explicit JSON null fails at once with unexpectedNull, while a repeated
                    // name simply overwrites the earlier value.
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
                case 5:
                    triggerTime = (TriggerTime) this.triggerTimeAdapter.fromJson(reader);
                    if (triggerTime == null) {
                        throw Util.unexpectedNull("triggerTime", "triggerTime", reader);
                    }
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        // Missing properties are reported in declaration order, so an object that lacks both url
        // and tryCount fails on url.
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
        } else if (triggerTime == null) {
            throw Util.missingProperty("triggerTime", "triggerTime", reader);
        } else {
            // Only reached when all six locals were filled.
            return new Callback.Custom(tag, url, tryCount, successReport, failureReport, triggerTime);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Callback.Custom custom = (Callback.Custom) value;
        if (custom != null) {
            writer.beginObject();
            writer.name("tag");
            String tag = custom.tag;
            this.stringAdapter.toJson(writer, tag);
            writer.name("url");
            this.stringAdapter.toJson(writer, custom.url);
            writer.name("tryCount");
            Integer tryCount = custom.tryCount;
            this.intAdapter.toJson(writer, tryCount);
            // Each name must come right before its value. The helper calls below finish
            // successReport and failureReport and then open the next name, so these steps cannot
            // be reordered one by one.
            writer.name("successReport");
            // writes the boolean, then the name of the next property
            JsonHelper.writeBooleanAndName(custom.successReport, this.booleanAdapter, writer, "failureReport");
            JsonHelper.writeBooleanAndName(custom.failureReport, this.booleanAdapter, writer, "triggerTime");
            // Supplies the value for the "triggerTime" name that the previous helper call left
            // open, then closes the object.
            this.triggerTimeAdapter.toJson(writer, custom.triggerTime);
            writer.endObject();
        } else {
            // A null value is rejected instead of being written as JSON null, and the message
            // points callers to nullSafe().
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        // 37 equals the length of the label string passed with it.
        return StringUtil.build(37, "GeneratedJsonAdapter(Callback.Custom)");
    }
}
