/*
 * Reads and writes Event.Click as a JSON object with keys suggestionId, time, id and elementTag.
 * One shared String adapter serves the text fields, and a Task3 adapter serves time. fromJson
 * collects the fields in any order, then builds the event with the four-argument constructor. When
 * time or id is absent, it instead uses a defaults-aware constructor found by reflection and
 * cached in a volatile field. toJson writes the same four keys in fixed order from suggestionId,
 * time, eventId and data.
 */
package ir.tapsell.mediation.billboard.ad.event;

import java.lang.reflect.Constructor;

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

public final class Event_ClickJsonAdapter extends JsonAdapter {
    /**
     * Shared by suggestionId, id and elementTag in both directions.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter timeAdapter;

    /**
     * Filled lazily on the first read that lacks time or id. It is volatile so other threads see
     * the stored reference, and a race only repeats the lookup.
     */
    public volatile Constructor<Event.Click> constructor;

    /**
     * Key order fixes the indices selectName returns to the switch in fromJson: suggestionId is 0
     * and elementTag is 3.
     */
    public final Options options = Options.of("suggestionId", "time",
            "id", "elementTag");

    public Event_ClickJsonAdapter(Moshi moshi) {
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
            // Starts with every bit set. Reading time clears bit value 2 and reading id clears bit
            // value 4, so any bit still set tells the defaults constructor to use that parameter's
            // default.
            int mask = -1;
            String adId = null;
            String id = null;
            String elementTag = null;
            Task3 time = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    // Unknown keys are skipped along with their values rather than failing the
                    // read.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        // A JSON null throws rather than being stored. A repeated key simply
                        // overwrites the earlier value.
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
                    case 3:
                        elementTag = (String) stringAdapter.fromJson(jsonReader);
                        if (elementTag == null) {
                            throw Util.unexpectedNull("elementTag", "elementTag",
                                    jsonReader);
                        }
                        break;
                }
            }
            jsonReader.endObject();
            // Both defaultable values were read, so the plain constructor is used.
            if (mask == -7) {
                // suggestionId and elementTag have no default, so their absence is reported as a
                // missing property in either branch.
                if (adId == null) {
                    throw Util.missingProperty("adId", "suggestionId", jsonReader);
                }
                //noinspection ConstantConditions
                time.getClass();
                //noinspection ConstantConditions
                id.getClass();
                if (elementTag == null) {
                    throw Util.missingProperty("elementTag", "elementTag", jsonReader);
                }
                return new Event.Click(adId, time, id, elementTag);
            } else {
                Constructor<Event.Click> localConstructor;
                localConstructor = constructor;
                if (localConstructor == null) {
                    // The signature takes the four fields, then the int mask and the marker class,
                    // which is passed as null below.
                    localConstructor =
                            Event.Click.class.getDeclaredConstructor(String.class,
                                    Task3.class,
                                    String.class,
                                    String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructor = localConstructor;
                    //noinspection ConstantConditions
                    localConstructor.getClass();
                }
                //noinspection ConstantConditions
                if (adId == null) {
                    throw Util.missingProperty("adId", "suggestionId", jsonReader);
                }
                if (elementTag == null) {
                    throw Util.missingProperty("elementTag", "elementTag", jsonReader);
                }
                // Example: an object with only suggestionId and elementTag keeps mask -1, so time
                // and id are both defaulted. With time also present, mask is -3 and only id is
                // defaulted.
                return localConstructor.newInstance(adId, time, id, elementTag, mask,
                        null);
            }
        } catch (Throwable throwable) {
            // Exceptions from reading, or from newInstance (which wraps constructor failures in
            // InvocationTargetException), are rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        Event.Click click = (Event.Click) value;
        jsonWriter.getClass();
        // A null event writes nothing and is passed to Asserts.fail with the nullSafe hint.
        if (click != null) {
            jsonWriter.beginObject();
            jsonWriter.name("suggestionId");
            stringAdapter.toJson(jsonWriter, click.suggestionId);
            jsonWriter.name("time");
            timeAdapter.toJson(jsonWriter, click.time);
            jsonWriter.name("id");
            stringAdapter.toJson(jsonWriter, click.eventId);
            jsonWriter.name("elementTag");
            stringAdapter.toJson(jsonWriter, click.data);
            jsonWriter.endObject();
        } else {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values" +
                    ".");
        }
    }

    @Override
    public final String toString() {
        // 33 is the length of the adapter label.
        return StringUtil.build(33, "GeneratedJsonAdapter(Event.Click)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
