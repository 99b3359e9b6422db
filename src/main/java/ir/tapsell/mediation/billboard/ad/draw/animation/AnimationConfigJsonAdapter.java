/*
 * Converts AnimationConfig to and from JSON objects with the keys duration, repeatCount,
 * repeatMode and interpolator, using one nested Moshi adapter per property. All four keys are
 * optional, and each one read clears its own bit in a mask. An explicit JSON null for any of them
 * is rejected. If all four keys are present the public constructor is called. If any is absent,
 * the cached reflective mask constructor substitutes defaults for the missing ones. toJson always
 * writes every key in the same order.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Asserts;
import unnamed.RepeatMode;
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
import unnamed.InterpolatorType;

public final class AnimationConfigJsonAdapter extends JsonAdapter {
    /**
     * Holds the mask constructor once it has been found. It is volatile so other threads see the
     * stored value, and a racing lookup just repeats the same work.
     */
    public volatile Constructor constructorRef;
    /**
     * selectName gives 0 duration, 1 repeatCount, 2 repeatMode, 3 interpolator, and -1 for any
     * other key.
     */
    public final Options options = Options.of("duration", "repeatCount", "repeatMode", "interpolator");
    public final JsonAdapter durationAdapter;
    public final JsonAdapter repeatCountAdapter;
    public final JsonAdapter repeatModeAdapter;
    public final JsonAdapter interpolatorAdapter;

    public AnimationConfigJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        EmptySet annotations = EmptySet.INSTANCE;
        durationAdapter = moshi.adapter(Task3.class, annotations, "duration");
        // Requested for the primitive int type. Values come back as Integer and are boxed again
        // before writing.
        this.repeatCountAdapter = moshi.adapter(int.class, annotations, "repeatCount");
        repeatModeAdapter = moshi.adapter(RepeatMode.class, annotations, "repeatMode");
        interpolatorAdapter = moshi.adapter(InterpolatorType.class, annotations, "interpolator");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            int mask;
            Task3 duration;
            Integer repeatCount;
            RepeatMode repeatMode;
            InterpolatorType interpolator;
            reader.getClass();
            // Starting at 0 keeps the later unboxing from hitting null when the key is absent. The
            // mask constructor then replaces this 0 with its own default anyway.
            repeatCount = 0;
            reader.beginObject();
            duration = null;
            repeatMode = null;
            interpolator = null;
            // Bits 1, 2, 4 and 8 belong to duration, repeatCount, repeatMode and interpolator.
            // Each starts set and is cleared when its key is read.
            mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Unknown keys are discarded along with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;

                    case 0:
                        duration = (Task3) durationAdapter.fromJson(reader);
                        // A JSON null fails immediately with unexpectedNull and does not fall back
                        // to the default. Only an absent key gets the default.
                        if (duration == null) {
                            throw Util.unexpectedNull("duration", "duration", reader);
                        }
                        mask &= ~1;
                        break;

                    case 1:
                        repeatCount = (Integer) this.repeatCountAdapter.fromJson(reader);
                        if (repeatCount == null) {
                            throw Util.unexpectedNull("repeatCount", "repeatCount", reader);
                        }
                        mask &= ~2;
                        break;

                    case 2:
                        repeatMode = (RepeatMode) repeatModeAdapter.fromJson(reader);
                        if (repeatMode == null) {
                            throw Util.unexpectedNull("repeatMode", "repeatMode", reader);
                        }
                        mask &= ~4;
                        break;

                    case 3:
                        interpolator = (InterpolatorType) interpolatorAdapter.fromJson(reader);
                        if (interpolator == null) {
                            throw Util.unexpectedNull("interpolator", "interpolator", reader);
                        }
                        mask &= ~8;
                }
            }

            reader.endObject();
            // repeatCount cannot be null here, because it starts at 0 and null reads are rejected,
            // so unboxing cannot throw.
            int repeatCount_ = repeatCount;
            // -16 is -1 with the low four bits cleared, meaning every key was read. For example,
            // {"duration":…,"repeatCount":3} leaves -4 and goes to the mask constructor.
            if (mask == -16) {
                // All four values were read and null-checked in the loop, so these requireNonNull
                // calls pass.
                return new AnimationConfig(Objects.requireNonNull(duration), repeatCount_, Objects.requireNonNull(repeatMode), Objects.requireNonNull(interpolator));
            }
            // Some properties were absent: use the synthetic constructor that applies the defaults
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The entries must follow the mask constructor's declared order: Task3, int,
                // RepeatMode, InterpolatorType, int mask, marker class.
                Class[] parameterTypes = new Class[6];
                parameterTypes[0] = Task3.class;
                parameterTypes[1] = int.class;
                Class cls = Util.DEFAULT_CONSTRUCTOR_MARKER;
                parameterTypes[2] = RepeatMode.class;
                parameterTypes[3] = InterpolatorType.class;
                parameterTypes[4] = int.class;
                parameterTypes[5] = cls;
                constructor = AnimationConfig.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // Absent objects are passed as null and an absent repeatCount as 0. The mask bits make
            // the constructor replace each of them.
            Object newInstance = constructor.newInstance(duration, repeatCount, repeatMode, interpolator, mask, null);
            newInstance.getClass();

            return (AnimationConfig) newInstance;
        } catch (Throwable p0) {
            throw rethrow(p0);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        AnimationConfig value_;
        value_ = (AnimationConfig) obj;
        writer.getClass();
        // For a null value nothing is written and Asserts.fail is called; wrap with nullSafe() to
        // write null.
        if (value_ != null) {
            writer.beginObject();
            writer.name("duration");
            this.durationAdapter.toJson(writer, value_.duration);
            writer.name("repeatCount");
            // The int field is boxed because the nested adapter takes an object.
            this.repeatCountAdapter.toJson(writer, Integer.valueOf(value_.repeatCount));
            writer.name("repeatMode");
            this.repeatModeAdapter.toJson(writer, value_.repeatMode);
            writer.name("interpolator");
            this.interpolatorAdapter.toJson(writer, value_.interpolator);
            writer.endObject();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return StringUtil.build(37, "GeneratedJsonAdapter(AnimationConfig)");
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
