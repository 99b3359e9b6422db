/*
 * Reads and writes Event.Closure as a JSON object with keys suggestionId, time, id and
 * completionState. The last key is a list of Boolean, handled by a parameterized List<Boolean>
 * adapter. fromJson accepts keys in any order and uses the four-argument constructor when both
 * time and id were read. Otherwise it uses a defaults-aware constructor found by reflection and
 * cached. toJson writes the four keys in fixed order from suggestionId, time, eventId and items.
 */
package ir.tapsell.mediation.billboard.ad.event;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;

import unnamed.Asserts;
import unnamed.Task3;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class Event_ClosureJsonAdapter extends JsonAdapter {
    public final JsonAdapter stringAdapter;

    public final JsonAdapter timeAdapter;

    /**
     * Typed as List<Boolean> through Types.newParameterizedType, so list elements are read and
     * written as booleans.
     */
    public final JsonAdapter completionStateAdapter;

    /**
     * Cached on the first read that lacks time or id. A race between threads only repeats the
     * reflective lookup.
     */
    public volatile Constructor<Event.Closure> constructor;

    /**
     * Each key's position here is the index selectName returns, so reordering the keys would remap
     * the switch cases.
     */
    public final Options options = Options.of("suggestionId", "time",
            "id", "completionState");

    public Event_ClosureJsonAdapter(Moshi moshi) {
        Type type;
        EmptySet annotation;
        Class<String> type0;
        annotation = EmptySet.INSTANCE;
        type0 = String.class;
        stringAdapter = moshi.adapter(type0, annotation, "adId");
        timeAdapter = moshi.adapter(Task3.class, annotation, "time");
        Class<List> rawType = List.class;
        Class<Boolean> type1 = Boolean.class;
        type = Types.newParameterizedType(rawType, type1);
        completionStateAdapter = moshi.adapter(type, annotation, "completionState");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            jsonReader.getClass();
            jsonReader.beginObject();
            // All bits start set. Reading time clears value 2 and reading id clears value 4, so
            // reading both gives -1 & ~2 & ~4 = -7.
            int mask = -1;
            String adId = null;
            Task3 time = null;
            String id = null;
            List completionState = null;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(options)) {
                    // Unmatched keys and their values are skipped.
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
                        // A JSON null list is rejected. An empty list is accepted and yields no
                        // completion states.
                        completionState = (List) completionStateAdapter.fromJson(jsonReader);
                        if (completionState == null) {
                            throw Util.unexpectedNull("completionState", "completionState",
                                    jsonReader);
                        }
                        break;
                }
            }
            jsonReader.endObject();
            // -7 means both defaultable fields were read, so no defaults are needed and the plain
            // constructor applies.
            if (mask == -7) {
                // suggestionId and completionState have no default and must be present.
                if (adId == null) {
                    throw Util.missingProperty("adId", "suggestionId", jsonReader);
                }
                //noinspection ConstantConditions
                time.getClass();
                //noinspection ConstantConditions
                id.getClass();
                if (completionState == null) {
                    throw Util.missingProperty("completionState", "completionState",
                            jsonReader);
                }
                return new Event.Closure(adId, time, id, completionState);
            } else {
                Constructor<Event.Closure> localConstructor;
                localConstructor = constructor;
                if (localConstructor == null) {
                    // Looks up the constructor that takes the four fields, the int mask and a
                    // marker argument, which receives null.
                    localConstructor =
                            Event.Closure.class.getDeclaredConstructor(String.class,
                                    Task3.class,
                                    String.class,
                                    List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructor = localConstructor;
                    //noinspection ConstantConditions
                    localConstructor.getClass();
                }
                //noinspection ConstantConditions
                if (adId == null) {
                    // The same two required keys are checked here because the mask only covers
                    // time and id.
                    throw Util.missingProperty("adId", "suggestionId", jsonReader);
                }
                if (completionState == null) {
                    throw Util.missingProperty("completionState", "completionState",
                            jsonReader);
                }
                // Example: with only suggestionId and completionState, mask stays -1 and both time
                // and id take defaults. With id also read, mask is -5 and only time is defaulted.
                return localConstructor.newInstance(adId, time, id, completionState, mask,
                        null);
            }
        } catch (Throwable throwable) {
            // Reflective failures arrive as InvocationTargetException and IOExceptions pass
            // through, neither wrapped again.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        Event.Closure closure = (Event.Closure) value;
        jsonWriter.getClass();
        // A null value is not written; Asserts.fail receives the nullSafe hint instead.
        if (closure != null) {
            jsonWriter.beginObject();
            jsonWriter.name("suggestionId");
            stringAdapter.toJson(jsonWriter, closure.suggestionId);
            jsonWriter.name("time");
            timeAdapter.toJson(jsonWriter, closure.time);
            jsonWriter.name("id");
            stringAdapter.toJson(jsonWriter, closure.eventId);
            jsonWriter.name("completionState");
            // The event's items list is written under completionState.
            completionStateAdapter.toJson(jsonWriter, closure.items);
            jsonWriter.endObject();
        } else {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values" +
                    ".");
        }
    }

    @Override
    public final String toString() {
        // 35 equals the label's length.
        return StringUtil.build(35, "GeneratedJsonAdapter(Event.Closure)");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
