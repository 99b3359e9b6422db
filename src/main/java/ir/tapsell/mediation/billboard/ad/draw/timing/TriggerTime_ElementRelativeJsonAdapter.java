/*
 * Reads and writes an element-relative trigger time with the members elementTag, state, delay and
 * id. elementTag and state are required. delay is optional; when it is missing, a defaults
 * constructor supplies it through a presence mask. id is not a constructor argument and is
 * assigned to the object after it is built. A member that is present but holds JSON null is
 * rejected for all four.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Task3;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.Asserts;

public final class TriggerTime_ElementRelativeJsonAdapter extends JsonAdapter {
    public final JsonAdapter delayAdapter;
    /**
     * Also reads and writes id, which is a String too.
     */
    public final JsonAdapter elementTagAdapter;
    public volatile Constructor constructorRef;
    public final Options options;
    public final JsonAdapter stateAdapter;

    public TriggerTime_ElementRelativeJsonAdapter(Moshi moshi) {
        this.options = Options.of("elementTag", "state", "delay", "id");
        this.elementTagAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "elementTag");
        // The ElementState enum values come through this Moshi adapter; a JSON null is rejected
        // after the call.
        this.stateAdapter = moshi.adapter(TriggerTime$ElementRelative.ElementState.class, EmptySet.INSTANCE, "state");
        this.delayAdapter = moshi.adapter(Task3.class, EmptySet.INSTANCE, "delay");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Only delay is tracked, by bit 2 (value 4); elementTag and state are checked for null
            // directly, and id is set after construction.
            int mask = -1;
            String elementTag = null;
            TriggerTime$ElementRelative.ElementState elementState = null;
            Task3 delay = null;
            String id = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    String readTag = (String) this.elementTagAdapter.fromJson(reader);
                    if (readTag == null) {
                        throw Util.unexpectedNull("elementTag", "elementTag", reader);
                    }
                    elementTag = readTag;
                } else if (index == 1) {
                    // A present state must be non-null; a missing one is reported after the loop
                    // as a missing property instead.
                    elementState = (TriggerTime$ElementRelative.ElementState) this.stateAdapter.fromJson(reader);
                    if (elementState == null) {
                        throw Util.unexpectedNull("state", "state", reader);
                    }
                } else if (index == 2) {
                    delay = (Task3) this.delayAdapter.fromJson(reader);
                    if (delay == null) {
                        throw Util.unexpectedNull("delay", "delay", reader);
                    }
                    mask &= -5;
                } else if (index == 3) {
                    id = (String) this.elementTagAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                }
            }
            reader.endObject();
            TriggerTime$ElementRelative elementRelative;
            // -5 is -1 with bit 2 cleared, so delay was read and passed its null check; the
            // required members are still checked below in both branches.
            if (mask == -5) {
                if (elementTag == null) {
                    throw Util.missingProperty("elementTag", "elementTag", reader);
                }
                if (elementState == null) {
                    throw Util.missingProperty("state", "state", reader);
                }
                elementRelative = new TriggerTime$ElementRelative(elementTag, elementState, Objects.requireNonNull(delay));
            } else {
                // The delay is missing: use the defaults constructor with the presence mask.
                Constructor<TriggerTime$ElementRelative> constructor = this.constructorRef;
                // Cached after the first reflective lookup and reused by later inputs that lack
                // delay.
                if (constructor == null) {
                    constructor = TriggerTime$ElementRelative.class.getDeclaredConstructor(String.class, TriggerTime$ElementRelative.ElementState.class, Task3.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                if (elementTag == null) {
                    throw Util.missingProperty("elementTag", "elementTag", reader);
                }
                if (elementState == null) {
                    throw Util.missingProperty("state", "state", reader);
                }
                // Here mask is -1, so bit 2 is still set and the constructor supplies delay's
                // default.
                elementRelative = constructor.newInstance(elementTag, elementState, delay, Integer.valueOf(mask), null);
            }
            // Without an id member, the id the constructor gave the object is read back and stored
            // again, so it stays unchanged; a given id replaces it.
            if (id == null) {
                id = elementRelative.id;
            }
            elementRelative.id = id;
            return elementRelative;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        TriggerTime$ElementRelative elementRelative = (TriggerTime$ElementRelative) obj;
        writer.beginObject();
        writer.name("elementTag");
        this.elementTagAdapter.toJson(writer, elementRelative.elementTag);
        writer.name("state");
        this.stateAdapter.toJson(writer, elementRelative.state);
        writer.name("delay");
        this.delayAdapter.toJson(writer, elementRelative.delay);
        writer.name("id");
        // id is written like any other member, so an object read without id writes back its
        // constructor-given id.
        this.elementTagAdapter.toJson(writer, elementRelative.id);
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("TriggerTime.ElementRelative");
        sb.append(')');
        return sb.toString();
    }

    /**
     * Throws any caught Throwable as it is, letting checked reflection exceptions leave fromJson
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
