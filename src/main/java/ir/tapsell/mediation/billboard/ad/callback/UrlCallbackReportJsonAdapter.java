/*
 * Maps UrlCallbackReport to a JSON object with suggestionId, tag, success and an optional,
 * nullable message, where the JSON name suggestionId is read into and written from the adId
 * property. When message appears in the input, the report is built with its four-argument
 * constructor. When message is absent, a reflected default-arguments constructor gets a bit mask
 * so the class can supply its own default. That constructor is looked up the first time it is
 * needed and then kept in a volatile field for later calls.
 */
package ir.tapsell.mediation.billboard.ad.callback;

import java.lang.reflect.Constructor;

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

public final class UrlCallbackReportJsonAdapter extends JsonAdapter {
    /**
     * The case numbers in fromJson follow this order, so suggestionId is 0 and message is 3.
     */
    public final Options options = Options.of("suggestionId", "tag", "success", "message");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;
    /**
     * message is the only property whose null value is kept instead of rejected.
     */
    public final JsonAdapter nullableStringAdapter;
    public volatile Constructor constructorCache;

    public UrlCallbackReportJsonAdapter(Moshi moshi) {
        super();
        Class stringClass = String.class;
        EmptySet annotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(stringClass, annotations, "adId");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "success");
        this.nullableStringAdapter = moshi.adapter(String.class, annotations, "message");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            String adId = null;
            String tag = null;
            Boolean success = null;
            String message = null;
            // bit mask of the optional properties; -9 once "message" was read
            int mask = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        adId = (String) this.stringAdapter.fromJson(reader);
                        if (adId == null) {
                            // The error names both the property adId and its JSON name
                            // suggestionId.
                            throw Util.unexpectedNull("adId", "suggestionId", reader);
                        }
                        break;
                    case 1:
                        tag = (String) this.stringAdapter.fromJson(reader);
                        if (tag == null) {
                            throw Util.unexpectedNull("tag", "tag", reader);
                        }
                        break;
                    case 2:
                        success = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (success == null) {
                            throw Util.unexpectedNull("success", "success", reader);
                        }
                        break;
                    case 3:
                        // There is no null check here, because an explicit null message is valid
                        // and still counts as present.
                        message = (String) this.nullableStringAdapter.fromJson(reader);
                        mask = -9;
                        break;
                    default:
                        break;
                }
            }

            reader.endObject();
            // With message present no default is needed, so the direct constructor is used and
            // reflection is skipped.
            if (mask == -9) {
                if (adId == null) {
                    throw Util.missingProperty("adId", "suggestionId", reader);
                } else if (tag == null) {
                    throw Util.missingProperty("tag", "tag", reader);
                } else if (success == null) {
                    throw Util.missingProperty("success", "success", reader);
                }
                return new UrlCallbackReport(adId, tag, success.booleanValue(), message);
            }

            // the synthetic constructor fills in the properties missing from the mask
            Constructor constructor = this.constructorCache;
            // Reflection runs on the first call that lacks message, and later calls reuse the
            // cached constructor.
            if (constructor == null) {
                // The parameters are the four properties, the int mask, and Moshi's marker type,
                // which tells this constructor apart from the regular one.
                constructor = UrlCallbackReport.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }

            if (adId == null) {
                throw Util.missingProperty("adId", "suggestionId", reader);
            } else if (tag == null) {
                throw Util.missingProperty("tag", "tag", reader);
            } else if (success == null) {
                throw Util.missingProperty("success", "success", reader);
            }
            // success is passed boxed and unboxed by reflection, and the trailing null fills the
            // marker parameter. Example: input without message keeps the mask at -1, so message
            // takes the class default.
            Object instance = constructor.newInstance(adId, tag, success, message, mask, null);
            return (UrlCallbackReport) instance;
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged and unwrapped, including the JsonDataException from
            // the checks above and reflection's checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        UrlCallbackReport report = (UrlCallbackReport) value;
        if (report != null) {
            writer.beginObject();
            writer.name("suggestionId");
            String adId = report.adId;
            this.stringAdapter.toJson(writer, adId);
            writer.name("tag");
            this.stringAdapter.toJson(writer, report.tag);
            writer.name("success");
            // writes the boolean, then the name of the next property
            JsonHelper.writeBooleanAndName(report.success, this.booleanAdapter, writer, "message");
            // Writes the message value, which may be null, for the name the helper opened.
            this.nullableStringAdapter.toJson(writer, report.message);
            writer.endObject();
        } else {
            // A null report is refused, and nullSafe() is needed to write one.
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public final String toString() {
        // 39 equals the label's character count.
        return StringUtil.build(39, "GeneratedJsonAdapter(UrlCallbackReport)");
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable escapes as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
