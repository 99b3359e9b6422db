package unnamed;

import java.util.Random;

public abstract class RandomIntSource extends kotlin.random.Random {
    @Override
    public final int nextInt(int bound) {
        // Bounds follow Random.nextInt: the result is in [0, bound), and bound <= 0 throws
        // IllegalArgumentException.
        return this.getRandom().nextInt(bound);
    }

    public abstract Random getRandom();
}
