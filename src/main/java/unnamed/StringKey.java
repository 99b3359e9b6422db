/*
 * A string-valued key that is ordered against other CborKey kinds by type code first. Between two
 * string keys, the shorter value sorts first, and values of equal length compare with
 * String.compareTo; for example, "zz" sorts before "aaa".
 */
package unnamed;

import java.util.Arrays;

public final class StringKey extends CborKey {
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final int typeOrder() {
        return typeCode((byte) 96);
    }

    @Override
    public final int compareTo(Object obj) {
        // Keys of different types compare by the difference of their type codes alone. The cast to
        // StringKey below relies on equal codes meaning the other key is a string key.
        int order = ((CborKey) obj).typeOrder();
        int code = typeCode((byte) 96);
        if (code != order) {
            return code - ((CborKey) obj).typeOrder();
        }
        // Shorter strings sort first, equal lengths sort lexically.
        String str = ((StringKey) obj).value;
        String str2 = this.value;
        if (str2.length() != str.length()) {
            return str2.length() - str.length();
        }
        return str2.compareTo(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StringKey.class != obj.getClass()) {
            return false;
        }
        return this.value.equals(((StringKey) obj).value);
    }

    @Override
    public final int hashCode() {
        // The hash combines the type code with the value, which stays consistent with equals
        // comparing values.
        return Arrays.hashCode(new Object[]{Integer.valueOf(typeCode((byte) 96)), this.value});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("\"");
        sb.append(this.value);
        sb.append("\"");
        return sb.toString();
    }
}
