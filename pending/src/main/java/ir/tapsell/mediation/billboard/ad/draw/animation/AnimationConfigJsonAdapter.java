package ir.tapsell.mediation.billboard.ad.draw.animation;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.SubtitleUtil;
import unnamed.Asserts;
import unnamed.gi1;
import unnamed.i41;
import unnamed.it3;
import unnamed.jp2;
import unnamed.RepeatMode;
import unnamed.p31;
import unnamed.Task3;
import unnamed.xc0;
import unnamed.y41;
import unnamed.InterpolatorType;

/**
 * Reads and writes AnimationConfig from a JSON object with duration, repeatCount, repeatMode and
 * interpolator. Each key may be absent, but none may be null.
 */
public final class AnimationConfigJsonAdapter extends p31 {
    /**
     * Looked up once on the first call that has an absent key, then reused.
     */
    public volatile Constructor constructorRef;
    public final it3 options = it3.F("duration", "repeatCount", "repeatMode", "interpolator");
    public final p31 durationAdapter;
    public final p31 repeatCountAdapter;
    public final p31 repeatModeAdapter;
    public final p31 interpolatorAdapter;

    public AnimationConfigJsonAdapter(gi1 moshi) {
        super();
        moshi.getClass();
        xc0 annotations = xc0.a;
        durationAdapter = moshi.b(Task3.class, annotations, "duration");
        // repeatCount uses the int adapter, and reads arrive boxed as Integer.
        this.repeatCountAdapter = moshi.b(int.class, annotations, "repeatCount");
        repeatModeAdapter = moshi.b(RepeatMode.class, annotations, "repeatMode");
        interpolatorAdapter = moshi.b(InterpolatorType.class, annotations, "interpolator");
    }

    @Override
    public final Object a(i41 reader) {
        try {
            int mask;
            Task3 duration;
            Integer repeatCount;
            RepeatMode repeatMode;
            InterpolatorType interpolator;
            reader.getClass();
            // Starts at 0 so the unboxing below never meets null. When the key is absent, this 0
            // is passed along with bit 1 still set.
            repeatCount = 0;
            reader.n();
            duration = null;
            repeatMode = null;
            interpolator = null;
            // Bits 0 to 3 track duration, repeatCount, repeatMode and interpolator, in that order.
            // A bit is cleared only after a non-null read.
            mask = -1;
            while (reader.U()) {
                switch (reader.p0(options)) {
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;

                    case 0:
                        duration = (Task3) durationAdapter.a(reader);
                        // An explicit null is rejected for every key, not only for absent ones.
                        if (duration == null) {
                            throw jp2.l("duration", "duration", reader);
                        }
                        mask &= ~1;
                        break;

                    case 1:
                        repeatCount = (Integer) this.repeatCountAdapter.a(reader);
                        if (repeatCount == null) {
                            throw jp2.l("repeatCount", "repeatCount", reader);
                        }
                        mask &= ~2;
                        break;

                    case 2:
                        repeatMode = (RepeatMode) repeatModeAdapter.a(reader);
                        if (repeatMode == null) {
                            throw jp2.l("repeatMode", "repeatMode", reader);
                        }
                        mask &= ~4;
                        break;

                    case 3:
                        interpolator = (InterpolatorType) interpolatorAdapter.a(reader);
                        if (interpolator == null) {
                            throw jp2.l("interpolator", "interpolator", reader);
                        }
                        mask &= ~8;
                }
            }

            reader.s();
            // Unboxed once. Safe because repeatCount is never null at this point.
            int repeatCount_ = repeatCount;
            // -1 & ~15 = -16, meaning all four keys were read. Each requireNonNull then holds,
            // because a bit is cleared only after a non-null value.
            if (mask == -16) {
                return new AnimationConfig(Objects.requireNonNull(duration), repeatCount_, Objects.requireNonNull(repeatMode), Objects.requireNonNull(interpolator));
            }
            // Some properties were absent: use the synthetic constructor that applies the defaults
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The six parameters are the four fields, then the int mask, then one more
                // trailing parameter.
                Class[] parameterTypes = new Class[6];
                parameterTypes[0] = Task3.class;
                parameterTypes[1] = int.class;
                Class cls = jp2.c;
                parameterTypes[2] = RepeatMode.class;
                parameterTypes[3] = InterpolatorType.class;
                parameterTypes[4] = int.class;
                parameterTypes[5] = cls;
                constructor = AnimationConfig.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // Absent object fields go in as null, and repeatCount goes in as 0. The set bits in
            // mask say which of them to replace.
            Object newInstance = constructor.newInstance(duration, repeatCount, repeatMode, interpolator, mask, null);
            newInstance.getClass();

            return (AnimationConfig) newInstance;
        } catch (Throwable p0) {
            throw rethrow(p0);
        }
    }

    @Override
    public final void f(y41 writer, Object obj) {
        AnimationConfig value_;
        value_ = (AnimationConfig) obj;
        writer.getClass();
        if (value_ != null) {
            writer.n();
            writer.d0("duration");
            this.durationAdapter.f(writer, value_.duration);
            writer.d0("repeatCount");
            // The primitive is boxed for the Integer-typed adapter.
            this.repeatCountAdapter.f(writer, Integer.valueOf(value_.repeatCount));
            writer.d0("repeatMode");
            this.repeatModeAdapter.f(writer, value_.repeatMode);
            writer.d0("interpolator");
            this.interpolatorAdapter.f(writer, value_.interpolator);
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 37 is the length of the text.
        return SubtitleUtil.buildString(37, "GeneratedJsonAdapter(AnimationConfig)");
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
