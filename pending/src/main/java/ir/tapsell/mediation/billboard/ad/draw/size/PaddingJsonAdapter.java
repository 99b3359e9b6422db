package ir.tapsell.mediation.billboard.ad.draw.size;

import java.lang.reflect.Constructor;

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
 * Maps Padding to an object with four non-null int sides: left, top, right and bottom.
 */
public final class PaddingJsonAdapter extends p31 {
    public volatile Constructor constructorCache;

    public final it3 options = it3.F("left", "top", "right", "bottom");

    public final p31 intAdapter;

    public PaddingJsonAdapter(gi1 moshi) {
        p31 adapter = moshi.b(Integer.TYPE, xc0.a, "left");
        this.intAdapter = adapter;
    }

    @Override
    public final Object a(i41 reader) {
        try {
            Integer left = 0;
            reader.n();
            // The sides share the boxed 0 start value, and each reassignment replaces only its own
            // variable.
            Integer top = left;
            Integer right = top;
            Integer bottom = right;
            // Bits still set in mask mark properties absent from the JSON.
            int mask = -1;
            while (reader.U()) {
                int index = reader.p0(this.options);
                if (index != -1) {
                    if (index == 0) {
                        left = (Integer) this.intAdapter.a(reader);
                        if (left == null) {
                            throw jp2.l("left", "left", reader);
                        }
                        mask &= -2;
                    } else if (index == 1) {
                        top = (Integer) this.intAdapter.a(reader);
                        if (top == null) {
                            throw jp2.l("top", "top", reader);
                        }
                        mask &= -3;
                    } else if (index == 2) {
                        right = (Integer) this.intAdapter.a(reader);
                        if (right == null) {
                            throw jp2.l("right", "right", reader);
                        }
                        mask &= -5;
                    } else if (index == 3) {
                        bottom = (Integer) this.intAdapter.a(reader);
                        if (bottom == null) {
                            throw jp2.l("bottom", "bottom", reader);
                        }
                        // Side bits follow options order: left is bit 0, top bit 1, right bit 2
                        // and bottom bit 3.
                        mask &= -9;
                    }
                } else {
                    reader.r0();
                    reader.s0();
                }
            }
            reader.s();
            // -16 means all four sides were read. With only left present the mask is -2, so the
            // reflective path runs.
            if (mask == -16) {
                return new Padding(left.intValue(), top.intValue(), right.intValue(), bottom.intValue());
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The argument array below must follow this parameter order: the four sides, then
                // the mask, then the jp2.c slot given null.
                constructor = Padding.class.getDeclaredConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, jp2.c});
                this.constructorCache = constructor;
            }
            Object[] args = new Object[6];
            args[0] = left;
            args[1] = top;
            args[2] = right;
            args[3] = bottom;
            args[4] = Integer.valueOf(mask);
            args[5] = null;
            Object instance = constructor.newInstance(args);
            return (Padding) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void f(y41 writer, Object value) {
        Padding padding = (Padding) value;
        if (padding != null) {
            writer.n();
            writer.d0("left");
            this.intAdapter.f(writer, Integer.valueOf(padding.left));
            writer.d0("top");
            this.intAdapter.f(writer, Integer.valueOf(padding.top));
            writer.d0("right");
            this.intAdapter.f(writer, Integer.valueOf(padding.right));
            writer.d0("bottom");
            this.intAdapter.f(writer, Integer.valueOf(padding.bottom));
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 29 is the character count of the literal.
        return StringUtil.build(29, "GeneratedJsonAdapter(Padding)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
