/*
 * Computes a HashMap initial capacity from an expected entry count.
 */
package unnamed;

public final class MapUtils {
    /** A hash map capacity that holds size entries without rehashing. */
    public static int mapCapacity(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        // Example: 12 gives (int)(16 + 1) = 17, and any size from 2^30 up gives Integer.MAX_VALUE.
        return size < (1 << 30) ? (int) (size / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
