package ir.tapsell.mediation.billboard.ad.draw.animation;

import java.util.List;

import unnamed.SubtitleUtil;
import unnamed.Asserts;
import unnamed.fp2;
import unnamed.gi1;
import unnamed.i41;
import unnamed.it3;
import unnamed.jp2;
import unnamed.ms3;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * Reads and writes Animation$Fade. Both values and config are required and have no defaults, so
 * there is no mask and no reflective constructor.
 */
public final class Animation_FadeJsonAdapter extends p31 {
    public final it3 options = it3.F("values", "config");
    public final p31 valuesAdapter;
    public final p31 configAdapter;

    public Animation_FadeJsonAdapter(gi1 moshi) {
        super();
        moshi.getClass();
        // A List<Float> type, so values is read as a list of floats.
        fp2 type = ms3.o(List.class, Float.class);
        xc0 annotations = xc0.a;
        valuesAdapter = moshi.b(type, annotations, "values");
        this.configAdapter = moshi.b(AnimationConfig.class, annotations, "config");
    }

    @Override
    public final Object a(i41 reader) {
        reader.getClass();
        reader.n();
        List values;
        AnimationConfig config;
        values = null;
        config = null;
        while (reader.U()) {
            switch (reader.p0(options)) {
                case -1:
                    reader.r0();
                    reader.s0();
                    break;

                case 0:
                    values = (List) valuesAdapter.a(reader);
                    // Rejects an explicit null as soon as it is read.
                    if (values == null) {
                        throw jp2.l("values", "values", reader);
                    }
                    break;

                case 1:
                    config = (AnimationConfig) this.configAdapter.a(reader);
                    if (config == null) {
                        throw jp2.l("config", "config", reader);
                    }
            }
        }
        reader.s();
        // Rejects a key that never appeared. The check at read time covers only keys that were
        // present.
        if (values == null) {
            throw jp2.f("values", "values", reader);
        }
        if (config == null) {
            throw jp2.f("config", "config", reader);
        }
        // Both arguments are non-null here.
        return new Animation$Fade(values, config);
    }


    @Override // unnamed.p31
    public final void f(y41 writer, Object obj) {
        Animation$Fade value_;
        value_ = (Animation$Fade) obj;
        writer.getClass();
        if (value_ != null) {
            writer.n();
            writer.d0("values");
            this.valuesAdapter.f(writer, value_.values);
            writer.d0("config");
            this.configAdapter.f(writer, value_.config);
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

    }

    @Override // java.lang.Object
    public final String toString() {
        // 36 is the length of the text.
        return SubtitleUtil.buildString(36, "GeneratedJsonAdapter(Animation.Fade)");
    }
}
