/*
 * Reads and writes Event.Failure as a JSON object with keys suggestionId, time, id and message,
 * sharing one String adapter among the three text fields. fromJson reads keys in any order, then
 * uses the four-argument constructor when both time and id were read. Otherwise it uses a
 * defaults-aware constructor found by reflection and cached. toJson writes the keys in fixed
 * order, taking message from the event's reason.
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

public final class Event_FailureJsonAdapter extends JsonAdapter {
    /**
     * Handles suggestionId, id and message in both directions.
     */
    public final JsonAdapter stringAdapter;

    public final JsonAdapter timeAdapter;

    /**
     * Filled once a read lacks time or id. The volatile field makes the cached reference visible
     * across threads.
     */
    public volatile Constructor<Event.Failure> constructor;

    /**
     * Index order here matches the switch cases: suggestionId 0, time 1, id 2, message 3.
     */
    public final Options options = Options.of("suggestionId", "time",
            "id", "message");

    public Event_FailureJsonAdapter(Moshi moshi) {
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
            // Each set bit marks a parameter to default. Reading time clears value 2 and reading
            // id clears value 4.
            int mask = -1;
            String adId = null;
            Task3 time = null;
            String id = null;
            String message = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    // Keys outside the options are ignored along with their values.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        adId = (String) stringAdapter.fromJson(jsonReader);
                        if (adId == null) {
                            throw Util.unexpectedNull("adId", "suggestionId", jsonReader);
                        }
                        break;
                    case 1:
                        // Only time and id touch the mask, since only they may be absent from the
                        // object.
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
                        // A null message in the JSON throws here. A missing message is caught only
                        // after the object ends.
                        message = (String) stringAdapter.fromJson(jsonReader);
                        if (message == null) {
                            throw Util.unexpectedNull("message", "message", jsonReader);
                        }
                        break;
                }
            }
            jsonReader.endObject();
            // No defaults are needed, so the plain constructor is used.
            if (mask == -7) {
                // suggestionId and message lack defaults, so their absence throws a
                // missing-property error here and in the other branch.
                if (adId == null) {
                    throw Util.missingProperty("adId", "suggestionId", jsonReader);
                }
                //noinspection ConstantConditions
                time.getClass();
                //noinspection ConstantConditions
                id.getClass();
                if (message == null) {
                    throw Util.missingProperty("message", "message", jsonReader);
                }
                return new Event.Failure(adId, time, id, message);
            } else {
                Constructor<Event.Failure> localConstructor;
                localConstructor = constructor;
                if (localConstructor == null) {
                    // Matches the constructor that takes the four fields, then the int mask and a
                    // marker passed as null.
                    localConstructor =
                            Event.Failure.class.getDeclaredConstructor(String.class,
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
                if (message == null) {
                    throw Util.missingProperty("message", "message", jsonReader);
                }
                // Example: an object with suggestionId, time and message gives mask -3, so only id
                // is defaulted.
                return localConstructor.newInstance(adId, time, id, message, mask, null);
            }
        } catch (Throwable throwable) {
            // Reflection wraps constructor exceptions in InvocationTargetException; everything is
            // rethrown as caught.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        Event.Failure failure = (Event.Failure) value;
        jsonWriter.getClass();
        // A null event is never written; it is handed to Asserts.fail with the nullSafe hint.
        if (failure != null) {
            jsonWriter.beginObject();
            jsonWriter.name("suggestionId");
            stringAdapter.toJson(jsonWriter, failure.suggestionId);
            jsonWriter.name("time");
            timeAdapter.toJson(jsonWriter, failure.time);
            jsonWriter.name("id");
            stringAdapter.toJson(jsonWriter, failure.eventId);
            jsonWriter.name("message");
            // The reason is written under the message key, the same key fromJson reads into this
            // parameter.
            stringAdapter.toJson(jsonWriter, failure.reason);
            jsonWriter.endObject();
        } else {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values" +
                    ".");
        }
    }

    @Override
    public final String toString() {
        // 35 is the length of the label.
        return StringUtil.build(35, "GeneratedJsonAdapter(Event.Failure)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
