/*
 * Reads and writes an exact trigger time with a delay and an id. delay is optional; when it is
 * absent, a defaults constructor supplies it. That constructor is found by reflection, cached in
 * constructorRef and given the presence mask. id is optional too, but it is set on the built
 * object rather than passed to a constructor. Present members holding JSON null are rejected.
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

public final class TriggerTime_ExactJsonAdapter extends JsonAdapter {
    public final JsonAdapter delayAdapter;
    public final JsonAdapter idAdapter;
    /**
     * volatile so a constructor cached by one thread is seen by others; concurrent first calls at
     * worst repeat the lookup.
     */
    public volatile Constructor constructorRef;
    public final Options options;

    public TriggerTime_ExactJsonAdapter(Moshi moshi) {
        this.options = Options.of("delay", "id");
        this.delayAdapter = moshi.adapter(Task3.class, EmptySet.INSTANCE, "delay");
        this.idAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bit 0 (value 1) stands for delay and is cleared once delay is read, so -2 below
            // means delay was present and non-null.
            int mask = -1;
            Task3 delay = null;
            String id = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // An unknown name is not consumed by selectName, so it is skipped together with
                // its value.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    delay = (Task3) this.delayAdapter.fromJson(reader);
                    if (delay == null) {
                        throw Util.unexpectedNull("delay", "delay", reader);
                    }
                    mask &= -2;
                } else if (index == 1) {
                    id = (String) this.idAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                }
            }
            reader.endObject();
            TriggerTime$Exact exact;
            if (mask == -2) {
                exact = new TriggerTime$Exact(Objects.requireNonNull(delay));
            } else {
                // The delay is missing: use the defaults constructor with the presence mask.
                Constructor<TriggerTime$Exact> constructor = this.constructorRef;
                // Looked up only on the first input without delay, then reused.
                if (constructor == null) {
                    constructor = TriggerTime$Exact.class.getDeclaredConstructor(Task3.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // mask is -1 here, so bit 0 tells the constructor to use delay's default.
                exact = constructor.newInstance(delay, Integer.valueOf(mask), null);
            }
            // A missing id leaves the constructor's id in place by reading it back and reassigning
            // it; a given id overwrites it.
            if (id == null) {
                id = exact.id;
            }
            exact.id = id;
            return exact;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        // Null input is passed to Asserts.throwNullPointer, whose message points to nullSafe();
        // the return keeps the cast below from seeing null.
        if (obj == null) {
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        TriggerTime$Exact exact = (TriggerTime$Exact) obj;
        writer.beginObject();
        writer.name("delay");
        this.delayAdapter.toJson(writer, exact.delay);
        writer.name("id");
        this.idAdapter.toJson(writer, exact.id);
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("TriggerTime.Exact");
        sb.append(')');
        return sb.toString();
    }

    /**
     * Rethrows the caught Throwable unchanged, so checked exceptions from reflection are not
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
