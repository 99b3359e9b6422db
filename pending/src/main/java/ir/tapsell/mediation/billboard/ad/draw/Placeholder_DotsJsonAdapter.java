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
 * Reads and writes Placeholder$Dots as a JSON object with the keys color, backgroundColor and
 * size. Unknown keys are skipped.
 */
public final class Placeholder_DotsJsonAdapter extends p31 {
    /**
     * Resolved lazily and then reused. With volatile, a concurrent first call at worst repeats the
     * lookup.
     */
    public volatile Constructor constructorRef;
    public final it3 options = it3.F("color", "backgroundColor", "size");
    public final p31 colorAdapter;
    public final p31 sizeAdapter;

    public Placeholder_DotsJsonAdapter(gi1 moshi) {
        super();
        moshi.getClass();
        xc0 annotations = xc0.a;
        // color and backgroundColor share this adapter because both are ColorSpec.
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
            // Bit 1 tracks backgroundColor and bit 2 tracks size; a bit is cleared once its key is
            // read. color has no bit.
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
            // -7 is -1 with bits 1 and 2 cleared. It means both tracked keys appeared, so no
            // default is needed.
            if (mask == -7) {
                return new Placeholder$Dots(color, backgroundColor, size);
            }
            // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                Class[] parameterTypes = {ColorSpec.class, ColorSpec.class, SizeSpec.class, int.class, jp2.c};
                constructor = Placeholder$Dots.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                constructor.getClass();
            }
            // The mask passes on which arguments were missing (set bits). The final argument is
            // always null.
            Object newInstance = constructor.newInstance(color, backgroundColor, size, mask, null);
            newInstance.getClass();

            return (Placeholder$Dots) newInstance;
        } catch (Throwable p0) {
            // Thrown as is, so checked exceptions are not wrapped.
            throw rethrow(p0);
        }
    }

    @Override
    public final void f(y41 writer, Object value) {
        Placeholder$Dots value_;
        value_ = (Placeholder$Dots) value;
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
        // Only a null value gets here.
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

    }

    @Override
    public final String toString() {

        // 38 is the length of the accompanying text.
        return SubtitleUtil.buildString(38, "GeneratedJsonAdapter(Placeholder.Dots)");

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
