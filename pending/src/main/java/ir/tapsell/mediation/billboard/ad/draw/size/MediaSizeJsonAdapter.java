package ir.tapsell.mediation.billboard.ad.draw.size;

import unnamed.Asserts;
import unnamed.StringUtil;
import unnamed.gi1;
import unnamed.i41;
import unnamed.it3;
import unnamed.jp2;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * Both "portrait" and "landscape" are required and non-null. One adapter serves both because they
 * share a type.
 */
public final class MediaSizeJsonAdapter extends p31 {
    public final it3 options = it3.F("portrait", "landscape");
    public final p31 orientationSizeAdapter;

    public MediaSizeJsonAdapter(gi1 moshi) {
        p31 adapter = moshi.b(MediaSize.MediaOrientationSize.class, xc0.a, "portrait");
        this.orientationSizeAdapter = adapter;
    }

    @Override
    public final Object a(i41 reader) {
        reader.n();
        MediaSize.MediaOrientationSize portrait = null;
        MediaSize.MediaOrientationSize landscape = null;
        while (reader.U()) {
            int index = reader.p0(this.options);
            if (index != -1) {
                if (index == 0) {
                    portrait = (MediaSize.MediaOrientationSize) this.orientationSizeAdapter.a(reader);
                    if (portrait == null) {
                        throw jp2.l("portrait", "portrait", reader);
                    }
                } else if (index == 1 && (landscape = (MediaSize.MediaOrientationSize) this.orientationSizeAdapter.a(reader)) == null) {
                    throw jp2.l("landscape", "landscape", reader);
                }
            } else {
                reader.r0();
                reader.s0();
            }
        }
        reader.s();
        MediaSize.MediaOrientationSize readPortrait = portrait;
        // portrait is checked first, so an object missing both keys reports portrait.
        if (readPortrait == null) {
            throw jp2.f("portrait", "portrait", reader);
        } else if (landscape != null) {
            return new MediaSize(readPortrait, landscape);
        } else {
            throw jp2.f("landscape", "landscape", reader);
        }
    }

    @Override
    public final void f(y41 writer, Object value) {
        MediaSize mediaSize = (MediaSize) value;
        if (mediaSize != null) {
            writer.n();
            writer.d0("portrait");
            this.orientationSizeAdapter.f(writer, mediaSize.portrait2);
            writer.d0("landscape");
            this.orientationSizeAdapter.f(writer, mediaSize.landscape2);
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 31 is the character count of the literal.
        return StringUtil.build(31, "GeneratedJsonAdapter(MediaSize)");
    }
}
