package ir.tapsell.mediation.billboard.ad.draw.timing;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.CodecRegistry;
import unnamed.CodecSupport;
import unnamed.Delay;
import unnamed.EmptyQualifiers;
import unnamed.Failures;
import unnamed.JsonCodec;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.NameOptions;

/**
 * Reads and writes PlaybackPosition$Complete, whose only field, delay, may be omitted in favour of
 * the constructor default.
 */
public final class TriggerTime_VideoRelative_PlaybackPosition_CompleteJsonAdapter extends JsonCodec {
    public final JsonCodec delayAdapter;
    public volatile Constructor constructorRef;
    public final NameOptions options;

    public TriggerTime_VideoRelative_PlaybackPosition_CompleteJsonAdapter(CodecRegistry moshi) {
        this.options = NameOptions.of("delay");
        this.delayAdapter = moshi.lookup(Delay.class, EmptyQualifiers.INSTANCE, "delay");
    }

    @Override
    public final Object read(JsonInput reader) {
        try {
            reader.beginObject();
            // Bit 0 marks delay as seen, and -1 & ~1 is -2, meaning it was given.
            int mask = -1;
            Delay delay = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    delay = (Delay) this.delayAdapter.read(reader);
                    if (delay == null) {
                        // An explicit null is an error, which is distinct from omitting the key.
                        throw CodecSupport.unexpectedNull("delay", "delay", reader);
                    }
                    mask &= -2;
                }
            }
            reader.endObject();
            if (mask == -2) {
                return new TriggerTime$VideoRelative$PlaybackPosition$Complete(Objects.requireNonNull(delay));
            }
            // The delay is missing: use the defaults constructor with the presence mask.
            Constructor<TriggerTime$VideoRelative$PlaybackPosition$Complete> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = TriggerTime$VideoRelative$PlaybackPosition$Complete.class.getDeclaredConstructor(Delay.class, Integer.TYPE, CodecSupport.CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Reached only when "delay" was absent. The mask asks the constructor for its default,
            // and null fills the marker.
            TriggerTime$VideoRelative$PlaybackPosition$Complete newInstance = constructor.newInstance(delay, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Checked reflection exceptions are rethrown unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        if (obj == null) {
            Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        TriggerTime$VideoRelative$PlaybackPosition$Complete complete = (TriggerTime$VideoRelative$PlaybackPosition$Complete) obj;
        writer.beginObject();
        writer.name("delay");
        this.delayAdapter.write(writer, complete.delay);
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
