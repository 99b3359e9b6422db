/*
 * Gives CBOR keys a type rank for ordering and reads the major type from an initial byte.
 */
package unnamed;

/** A CBOR map key: keys order by CBOR major type first. */
public abstract class CborKey implements Comparable {
    public abstract int typeOrder();

    /** The CBOR major type of an initial byte. */
    public static int typeCode(byte initialByte) {
        // The mask undoes the sign extension and leaves 0 to 7, e.g. 0xA1 shifts to -3 and masks
        // to 5, a map.
        return (initialByte >> 5) & 7;
    }
}
