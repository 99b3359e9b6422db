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
 * "amount" is required as a non-null float. There is no default-constructor path for it.
 */
public final class DimensionSize_PercentageJsonAdapter extends p31 {
    public final it3 options = it3.F("amount");
    public final p31 floatAdapter;

    public DimensionSize_PercentageJsonAdapter(gi1 moshi) {
        p31 adapter = moshi.b(Float.TYPE, xc0.a, "amount");
        this.floatAdapter = adapter;
    }

    @Override
    public final Object a(i41 reader) {
        reader.n();
        Float amount = null;
        while (reader.U()) {
            int index = reader.p0(this.options);
            if (index != -1) {
                if (index == 0) {
                    amount = (Float) this.floatAdapter.a(reader);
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
            return new DimensionSize$Percentage(amount.floatValue());
        }
        // Reached when no "amount" value was read, which includes an empty object.
        throw jp2.f("amount", "amount", reader);
    }

    @Override
    public final void f(y41 writer, Object value) {
        DimensionSize$Percentage percentage = (DimensionSize$Percentage) value;
        if (percentage != null) {
            writer.n();
            writer.d0("amount");
            this.floatAdapter.f(writer, Float.valueOf(percentage.amount));
            writer.w();
            return;
        }
        Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 46 is the character count of the literal.
        return StringUtil.build(46, "GeneratedJsonAdapter(DimensionSize.Percentage)");
    }
}
