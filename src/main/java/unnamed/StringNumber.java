/*
 * A Number backed by its text, which is parsed again on each conversion. Equality and hashing use
 * the text, so "1" and "1.0" are not equal.
 */
package unnamed;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String str) {
        this.value = str;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        StringNumber stringNumber = (StringNumber) obj;
        if (!this.value.equals(stringNumber.value)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        // Tries an int parse, then a long parse truncated to int, then BigDecimal. For example,
        // "1.5" fails both integer parses and gives 1, and "4294967297" parses as a long and
        // truncates to 1.
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException e2) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = this.value;
        try {
            // Text that is not an integer, such as "2.9", falls back to BigDecimal and gives 2.
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
