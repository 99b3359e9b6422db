package ir.tapsell.mediation.billboard.ad.draw;

import java.lang.reflect.Constructor;

import unnamed.SubtitleUtil;
import unnamed.Asserts;
import unnamed.gi1;
import unnamed.ColorSpec;
import unnamed.i41;
import unnamed.SizeSpec;
import unnamed.it3;
import unnamed.jp2;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * Reads and writes Placeholder$Circular as a JSON object with the keys color, backgroundColor and
 * size. Any other key is skipped.
 */
public final class Placeholder_CircularJsonAdapter extends p31 {
    /**
     * Filled on first use, so the reflective lookup runs once per adapter. It is volatile so other
     * threads see the stored reference. A race between threads only repeats the lookup.
     */
    public volatile Constructor constructorRef;
    public final it3 options = it3.F("color", "backgroundColor", "size");
    public final p31 colorAdapter;
    public final p31 sizeAdapter;

    public Placeholder_CircularJsonAdapter(gi1 moshi) {
        super();
        moshi.getClass();
        xc0 annotations = xc0.a;
        // One adapter serves both color and backgroundColor.
        colorAdapter = moshi.b(ColorSpec.class, annotations, "color");
        this.sizeAdapter = moshi.b(SizeSpec.class, annotations, "size");
    }

    @Override
    public final Object a(i41 reader) {
        try {
            int mask;
            ColorSpec color;
            ColorSpec backgroundColor;
            SizeSpec size;
            reader.getClass();

            reader.n();
            color = null;
            backgroundColor = null;
            size = null;
            // All bits start set, and a bit is cleared when its key is read: bit 1 for
            // backgroundColor, bit 2 for size. Reading color clears no bit.
            mask = -1;
            while (reader.U()) {
                switch (reader.p0(options)) {
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;

                    case 0:
                        color = (ColorSpec) colorAdapter.a(reader);
                        break;

                    case 1:
                        backgroundColor = (ColorSpec) colorAdapter.a(reader);
                        mask &= ~2;
                        break;

                    case 2:
                        size = (SizeSpec) this.sizeAdapter.a(reader);
                        mask &= ~4;
                }
            }

            reader.s();
            // -1 & ~2 & ~4 = -7, so this holds only when both backgroundColor and size were
            // present.
            if (mask == -7) {
                return new Placeholder$Circular(color, backgroundColor, size);
            }
            // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class[] parameterTypes = {ColorSpec.class, ColorSpec.class, SizeSpec.class, int.class, jp2.c};
                constructor = Placeholder$Circular.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // Bits still set in mask mark the arguments that were absent. The trailing null fills
            // the last parameter.
            Object newInstance = constructor.newInstance(color, backgroundColor, size, mask, null);
            newInstance.getClass();

            return (Placeholder$Circular) newInstance;
        } catch (Throwable p0) {
            // Checked exceptions from reflection or reading propagate as they are, without a
            // wrapper.
            throw rethrow(p0);
        }
    }

    @Override
    public final void f(y41 writer, Object value) {
        Placeholder$Circular value_;
        value_ = (Placeholder$Circular) value;
        writer.getClass();

        if (value_ != null) {
            writer.n();
            writer.d0("color");
            this.colorAdapter.f(writer, value_.color);
            writer.d0("backgroundColor");
            this.colorAdapter.f(writer, value_.backgroundColor);
            writer.d0("size");
            this.sizeAdapter.f(writer, value_.size);
            writer.w();
            return;
        }
        // Reached only when value is null; nothing is written for it.
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

    }

    @Override
    public final String toString() {

        // 42 equals the length of the text passed with it.
        return SubtitleUtil.buildString(42, "GeneratedJsonAdapter(Placeholder.Circular)");

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
