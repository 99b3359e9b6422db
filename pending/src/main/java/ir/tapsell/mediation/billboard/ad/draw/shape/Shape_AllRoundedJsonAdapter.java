package ir.tapsell.mediation.billboard.ad.draw.shape;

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
 * Reads and writes Shape$AllRounded as a JSON object with the single property "radius", which must
 * be a non-null int.
 */
public final class Shape_AllRoundedJsonAdapter extends p31 {
    public volatile Constructor constructorCache;

    public final it3 options = it3.F("radius");

    public final p31 intAdapter;

    public Shape_AllRoundedJsonAdapter(gi1 moshi) {
        p31 adapter = moshi.b(Integer.TYPE, xc0.a, "radius");
        this.intAdapter = adapter;
    }

    @Override
    public final Object a(i41 reader) {
        try {
            // The placeholder 0 is passed on only when "radius" is absent, and then alongside a
            // mask whose bit 0 is still set.
            Integer radius = 0;
            reader.n();
            // Bits still set in mask mark properties absent from the JSON.
            int mask = -1;
            while (reader.U()) {
                int index = reader.p0(this.options);
                if (index != -1) {
                    if (index == 0) {
                        radius = (Integer) this.intAdapter.a(reader);
                        if (radius == null) {
                            throw jp2.l("radius", "radius", reader);
                        }
                        // Clears bit 0, so -1 & -2 = -2. A repeated key overwrites radius and
                        // leaves the mask at -2.
                        mask &= -2;
                    }
                } else {
                    reader.r0();
                    reader.s0();
                }
            }
            reader.s();
            // -2 means radius was read, so the plain constructor can be used.
            if (mask == -2) {
                return new Shape$AllRounded(radius);
            }
            Constructor constructor = this.constructorCache;
            // Threads that overlap here each look up the same constructor, so it does not matter
            // which write to the volatile field wins.
            if (constructor == null) {
                Class[] parameterTypes = new Class[]{Integer.TYPE, Integer.TYPE, jp2.c};
                constructor = Shape$AllRounded.class.getDeclaredConstructor(parameterTypes);
                this.constructorCache = constructor;
            }
            Object[] args = new Object[3];
            args[0] = radius;
            // On this path radius was absent, so the mask is still -1.
            args[1] = Integer.valueOf(mask);
            args[2] = null;
            Object instance = constructor.newInstance(args);
            return (Shape$AllRounded) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void f(y41 writer, Object value) {
        Shape$AllRounded allRounded = (Shape$AllRounded) value;
        if (allRounded != null) {
            writer.n();
            writer.d0("radius");
            this.intAdapter.f(writer, Integer.valueOf(allRounded.radius));
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 38 is the character count of the literal.
        return StringUtil.build(38, "GeneratedJsonAdapter(Shape.AllRounded)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
