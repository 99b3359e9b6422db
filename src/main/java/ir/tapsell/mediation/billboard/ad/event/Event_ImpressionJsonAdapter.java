/*
 * Reads and writes Event.Impression as a JSON object with keys suggestionId, time and id. fromJson
 * reads keys in any order. When both time and id were read, it calls the three-argument
 * constructor directly. Otherwise a defaults-aware constructor, found by reflection and cached in
 * a volatile field, fills in the missing ones. toJson writes the three keys in fixed order from
 * suggestionId, time and eventId.
 */
package ir.tapsell.mediation.billboard.ad.event;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Asserts;
import unnamed.Task3;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class Event_ImpressionJsonAdapter extends JsonAdapter {
    /**
     * Used for both suggestionId and id.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter timeAdapter;

    /**
     * Set on the first read missing time or id and reused afterwards.
     */
    public volatile Constructor<Event.Impression> constructor;

    /**
     * selectName returns the index in this list: 0 is suggestionId, 1 is time, 2 is id.
     */
    public final Options options = Options.of("suggestionId", "time",
            "id");

    public Event_ImpressionJsonAdapter(Moshi moshi) {
        EmptySet annotation;
        Class<String> type;
        annotation = EmptySet.INSTANCE;
        type = String.class;
        stringAdapter = moshi.adapter(type, annotation, "adId");
        timeAdapter = moshi.adapter(Task3.class, annotation, "time");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.getClass();
            jsonReader.beginObject();
            // Starts as all ones. Reading time clears value 2 and reading id clears value 4,
            // leaving -7 when both arrive.
            int mask = -1;
            String adId = null;
            String id = null;
            Task3 time = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    // Other keys are skipped along with their values.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A JSON null is rejected, and a repeated key keeps the last value.
                        adId = (String) stringAdapter.fromJson(jsonReader);
                        if (adId == null) {
                            throw Util.unexpectedNull("adId", "suggestionId", jsonReader);
                        }
                        break;
                    case 1:
                        time = (Task3) timeAdapter.fromJson(jsonReader);
                        if (time == null) {
                            throw Util.unexpectedNull("time", "time", jsonReader);
                        }
                        mask = mask & (~2);
                        break;
                    case 2:
                        id = (String) stringAdapter.fromJson(jsonReader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", jsonReader);
                        }
                        mask = mask & (~4);
                        break;
                }
            }
            jsonReader.endObject();
            // The plain constructor applies only when both defaultable fields were read.
            if (mask == -7) {
                // suggestionId has no default and is checked in both branches.
                if (adId == null) {
                    throw Util.missingProperty("adId", "suggestionId", jsonReader);
                }
                //noinspection ConstantConditions
                return new Event.Impression(adId, ((Task3) Objects.requireNonNull(time)),
                        ((String) Objects.requireNonNull(id)));
            } else {
                Constructor<Event.Impression> localConstructor;
                localConstructor = constructor;
                if (localConstructor == null) {
                    // This constructor takes the three fields, the int mask and a marker argument
                    // that is passed null.
                    localConstructor =
                            Event.Impression.class.getDeclaredConstructor(String.class,
                                    Task3.class,
                                    String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructor = localConstructor;
                    //noinspection ConstantConditions
                    localConstructor.getClass();
                }
                //noinspection ConstantConditions
                if (adId == null) {
                    throw Util.missingProperty("adId", "suggestionId", jsonReader);
                }
                // Example: with only suggestionId, mask is -1 and time and id both default. With
                // suggestionId and id, mask is -5 and only time defaults.
                return localConstructor.newInstance(adId, time, id, mask, null);
            }
        } catch (Throwable throwable) {
            // Exceptions, including InvocationTargetException from the reflective call, leave
            // unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        Event.Impression impression = (Event.Impression) value;
        jsonWriter.getClass();
        // A null impression is not written and goes to Asserts.fail with the nullSafe hint.
        if (impression != null) {
            jsonWriter.beginObject();
            jsonWriter.name("suggestionId");
            stringAdapter.toJson(jsonWriter, impression.suggestionId);
            jsonWriter.name("time");
            timeAdapter.toJson(jsonWriter, impression.time);
            jsonWriter.name("id");
            stringAdapter.toJson(jsonWriter, impression.eventId);
            jsonWriter.endObject();
        } else {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values" +
                    ".");
        }
    }

    @Override
    public final String toString() {
        // 38 equals the label's length.
        return StringUtil.build(38, "GeneratedJsonAdapter(Event.Impression)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
