package ir.tapsell.mediation.billboard.ad.draw.size;

import java.lang.reflect.Constructor;

import unnamed.Asserts;
import unnamed.DimensionSize;
import unnamed.ResizeMode;
import unnamed.StringUtil;
import unnamed.gi1;
import unnamed.i41;
import unnamed.it3;
import unnamed.jp2;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * width, height, dimensionRatio and padding may be null or absent. Only resizeMode rejects an
 * explicit null.
 */
public final class MediaSize_MediaOrientationSizeJsonAdapter extends p31 {
    public volatile Constructor constructorCache;

    public final it3 options = it3.F("width", "height", "dimensionRatio", "padding", "resizeMode");

    public final p31 widthAdapter;

    public final p31 dimensionRatioAdapter;

    public final p31 paddingAdapter;

    public final p31 resizeModeAdapter;

    public MediaSize_MediaOrientationSizeJsonAdapter(gi1 moshi) {
        p31 sizeAdapter = moshi.b(DimensionSize.class, xc0.a, "width");
        this.widthAdapter = sizeAdapter;
        p31 stringAdapter = moshi.b(String.class, xc0.a, "dimensionRatio");
        this.dimensionRatioAdapter = stringAdapter;
        p31 paddingTypeAdapter = moshi.b(Padding.class, xc0.a, "padding");
        this.paddingAdapter = paddingTypeAdapter;
        p31 resizeModeTypeAdapter = moshi.b(ResizeMode.class, xc0.a, "resizeMode");
        this.resizeModeAdapter = resizeModeTypeAdapter;
    }

    @Override
    public final Object a(i41 reader) {
        try {
            reader.n();
            DimensionSize width = null;
            DimensionSize height = null;
            String dimensionRatio = null;
            Padding padding = null;
            ResizeMode resizeMode = null;
            // Bits still set in mask mark properties absent from the JSON.
            int mask = -1;
            while (reader.U()) {
                int index = reader.p0(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // There is no null check here, so a JSON null is stored and still clears
                        // the bit, counting as present.
                        width = (DimensionSize) this.widthAdapter.a(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        // height reuses the width adapter because both are DimensionSize.
                        height = (DimensionSize) this.widthAdapter.a(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        dimensionRatio = (String) this.dimensionRatioAdapter.a(reader);
                        mask &= -5;
                    } else if (index == 3) {
                        padding = (Padding) this.paddingAdapter.a(reader);
                        mask &= -9;
                    } else if (index == 4) {
                        resizeMode = (ResizeMode) this.resizeModeAdapter.a(reader);
                        if (resizeMode == null) {
                            throw jp2.l("resizeMode", "resizeMode", reader);
                        }
                        // Mask per index: width -2, height -3, dimensionRatio -5, padding -9,
                        // resizeMode -17.
                        mask &= -17;
                    }
                } else {
                    reader.r0();
                    reader.s0();
                }
            }
            reader.s();
            // -32 is -1 with the low five bits cleared, meaning all five keys were read. Missing
            // only padding gives -1 & -2 & -3 & -5 & -17 = -24.
            if (mask == -32) {
                // resizeMode is non-null here because it passed its check. The other four may
                // still be null.
                return new MediaSize.MediaOrientationSize(width, height, dimensionRatio, padding, resizeMode);
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The parameters are the five properties, the mask and a trailing jp2.c slot that
                // is always given null.
                constructor = MediaSize.MediaOrientationSize.class.getDeclaredConstructor(new Class[]{DimensionSize.class, DimensionSize.class, String.class, Padding.class, ResizeMode.class, Integer.TYPE, jp2.c});
                this.constructorCache = constructor;
            }
            Object[] args = new Object[7];
            args[0] = width;
            args[1] = height;
            args[2] = dimensionRatio;
            args[3] = padding;
            // An absent resizeMode reaches the constructor as null, with bit 4 of the mask still
            // set.
            args[4] = resizeMode;
            args[5] = Integer.valueOf(mask);
            args[6] = null;
            Object instance = constructor.newInstance(args);
            return (MediaSize.MediaOrientationSize) instance;
        } catch (Throwable thrown) {
            // Everything thrown in the try, including reflective exceptions from newInstance,
            // propagates unchanged and is not unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void f(y41 writer, Object value) {
        MediaSize.MediaOrientationSize orientationSize = (MediaSize.MediaOrientationSize) value;
        if (orientationSize != null) {
            writer.n();
            writer.d0("width");
            this.widthAdapter.f(writer, orientationSize.width);
            writer.d0("height");
            this.widthAdapter.f(writer, orientationSize.height);
            writer.d0("dimensionRatio");
            this.dimensionRatioAdapter.f(writer, orientationSize.dimensionRatio);
            writer.d0("padding");
            this.paddingAdapter.f(writer, orientationSize.padding);
            writer.d0("resizeMode");
            this.resizeModeAdapter.f(writer, orientationSize.resizeMode);
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 52 is the character count of the literal.
        return StringUtil.build(52, "GeneratedJsonAdapter(MediaSize.MediaOrientationSize)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
