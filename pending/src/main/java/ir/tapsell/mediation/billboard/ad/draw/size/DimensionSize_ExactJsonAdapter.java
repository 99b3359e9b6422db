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
 * "amount" is required. There is no mask or default-constructor path, so any object without it
 * fails.
 */
public final class DimensionSize_ExactJsonAdapter extends p31 {
    public final it3 options = it3.F("amount");
    public final p31 intAdapter;

    public DimensionSize_ExactJsonAdapter(gi1 moshi) {
        p31 adapter = moshi.b(Integer.TYPE, xc0.a, "amount");
        this.intAdapter = adapter;
    }

    @Override
    public final Object a(i41 reader) {
        reader.n();
        Integer amount = null;
        while (reader.U()) {
            int index = reader.p0(this.options);
            if (index != -1) {
                if (index == 0) {
                    amount = (Integer) this.intAdapter.a(reader);
                    // An explicit JSON null is rejected here, separately from the missing-key case
                    // below.
                    if (amount == null) {
                        throw jp2.l("amount", "amount", reader);
                    }
                }
            } else {
                reader.r0();
                reader.s0();
            }
        }
        reader.s();
        if (amount != null) {
            return new DimensionSize$Exact(amount.intValue());
        }
        // Reached when no "amount" value was read, which includes an empty object.
        throw jp2.f("amount", "amount", reader);
    }

    @Override
    public final void f(y41 writer, Object value) {
        DimensionSize$Exact exact = (DimensionSize$Exact) value;
        if (exact != null) {
            writer.n();
            writer.d0("amount");
            this.intAdapter.f(writer, Integer.valueOf(exact.amount));
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 41 is the character count of the literal.
        return StringUtil.build(41, "GeneratedJsonAdapter(DimensionSize.Exact)");
    }
}
