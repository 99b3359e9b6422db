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
 * Reads and writes TriggerTime$Exact, which has an optional delay with a constructor default and
 * an id set after construction.
 */
public final class TriggerTime_ExactJsonAdapter extends JsonCodec {
    public final JsonCodec delayAdapter;
    public final JsonCodec idAdapter;
    public volatile Constructor constructorRef;
    public final NameOptions options;

    public TriggerTime_ExactJsonAdapter(CodecRegistry moshi) {
        this.options = NameOptions.of("delay", "id");
        this.delayAdapter = moshi.lookup(Delay.class, EmptyQualifiers.INSTANCE, "delay");
        this.idAdapter = moshi.lookup(String.class, EmptyQualifiers.INSTANCE, "id");
    }

    @Override
    public final Object read(JsonInput reader) {
        try {
            reader.beginObject();
            // Bit 0 marks delay as seen, and -1 & ~1 is -2, meaning it was given.
            int mask = -1;
            Delay delay = null;
            String id = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    delay = (Delay) this.delayAdapter.read(reader);
                    if (delay == null) {
                        // A JSON null for delay is rejected instead of being treated as an absent
                        // key.
                        throw CodecSupport.unexpectedNull("delay", "delay", reader);
                    }
                    mask &= -2;
                } else if (index == 1) {
                    id = (String) this.idAdapter.read(reader);
                    if (id == null) {
                        throw CodecSupport.unexpectedNull("id", "id", reader);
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
                if (constructor == null) {
                    constructor = TriggerTime$Exact.class.getDeclaredConstructor(Delay.class, Integer.TYPE, CodecSupport.CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // Reached only without a "delay" key, so the constructor fills in its default
                // delay.
                exact = constructor.newInstance(delay, Integer.valueOf(mask), null);
            }
            // id is not a constructor argument, so when it is absent the constructor's value is
            // kept.
            if (id == null) {
                id = exact.id;
            }
            exact.id = id;
            return exact;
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
        TriggerTime$Exact exact = (TriggerTime$Exact) obj;
        writer.beginObject();
        writer.name("delay");
        this.delayAdapter.write(writer, exact.delay);
        writer.name("id");
        this.idAdapter.write(writer, exact.id);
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
