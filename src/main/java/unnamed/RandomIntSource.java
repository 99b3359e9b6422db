package unnamed;

import java.util.Random;

public abstract class RandomIntSource extends kotlin.random.Random {
    @Override
    public final int nextInt(int bound) {
        // Bounds follow Random.nextInt: the result is in [0, bound), and bound <= 0 throws
        // IllegalArgumentException.
        return this.getRandom().nextInt(bound);
    }

    /** The upper bitCount bits of the Java random's next int (none for 0), as the platform random. */
    @Override
    public int nextBits(int bitCount) {
        return (this.getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    public abstract Random getRandom();
}
