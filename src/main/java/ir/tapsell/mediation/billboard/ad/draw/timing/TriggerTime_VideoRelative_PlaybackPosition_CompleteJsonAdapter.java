/*
 * Reads and writes the complete playback position, an object whose only member is an optional
 * delay. fromJson uses the one-argument constructor when delay is present. Otherwise it uses a
 * defaults constructor, looked up once by reflection and cached, whose mask bit tells it to use
 * delay's default. toJson writes delay and nothing else.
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

public final class TriggerTime_VideoRelative_PlaybackPosition_CompleteJsonAdapter extends JsonAdapter {
    public final JsonAdapter delayAdapter;
    /**
     * volatile so a constructor cached by one thread is visible to others; concurrent first
     * lookups only repeat work.
     */
    public volatile Constructor constructorRef;
    public final Options options;

    public TriggerTime_VideoRelative_PlaybackPosition_CompleteJsonAdapter(Moshi moshi) {
        this.options = Options.of("delay");
        this.delayAdapter = moshi.adapter(Task3.class, EmptySet.INSTANCE, "delay");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // Bit 0 (value 1) stands for delay: the mask stays -1 if delay never appears and
            // becomes -2 once it is read.
            int mask = -1;
            Task3 delay = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    delay = (Task3) this.delayAdapter.fromJson(reader);
                    // An explicit null delay is an error, not a request for the default.
                    if (delay == null) {
                        throw Util.unexpectedNull("delay", "delay", reader);
                    }
                    mask &= -2;
                }
            }
            reader.endObject();
            if (mask == -2) {
                // requireNonNull cannot fail, because mask -2 is reached only after the null check
                // above.
                return new TriggerTime$VideoRelative$PlaybackPosition$Complete(Objects.requireNonNull(delay));
            }
            // The delay is missing: use the defaults constructor with the presence mask.
            Constructor<TriggerTime$VideoRelative$PlaybackPosition$Complete> constructor = this.constructorRef;
            // Reflection runs only for the first object read without delay.
            if (constructor == null) {
                constructor = TriggerTime$VideoRelative$PlaybackPosition$Complete.class.getDeclaredConstructor(Task3.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Here mask is -1, so bit 0 is set and the constructor uses delay's default.
            TriggerTime$VideoRelative$PlaybackPosition$Complete newInstance = constructor.newInstance(delay, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        // A null value is handed to Asserts.throwNullPointer with a hint to wrap the adapter in
        // nullSafe(); the return keeps the cast below from seeing null.
        if (obj == null) {
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        TriggerTime$VideoRelative$PlaybackPosition$Complete complete = (TriggerTime$VideoRelative$PlaybackPosition$Complete) obj;
        writer.beginObject();
        writer.name("delay");
        this.delayAdapter.toJson(writer, complete.delay);
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("TriggerTime.VideoRelative.PlaybackPosition.Complete");
        sb.append(')');
        return sb.toString();
    }

    /**
     * The generic cast lets any Throwable, checked or not, leave fromJson exactly as it was
     * caught.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
