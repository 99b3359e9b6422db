/*
 * Generates sequential ids, with an optional "prefix/" part. `Integer.MIN_VALUE` marks both "no
 * prefix" and "no id yet". For example, `(3, 10, 2)` yields "3/10", then "3/12".
 */
package unnamed;

public final class IdGenerator {
    public int currentId;
    public String formattedId;
    public final String prefix;
    public final int startId;
    public final int step;

    /**
     * Passes `Integer.MIN_VALUE` as the prefix, so ids carry no prefix.
     */
    public IdGenerator(int i, int i2) {
        this(Integer.MIN_VALUE, i, i2);
    }

    public IdGenerator(int i, int i2, int i3) {
        this.prefix = i != Integer.MIN_VALUE ? i + "/" : "";
        this.startId = i2;
        this.step = i3;
        this.currentId = Integer.MIN_VALUE;
        this.formattedId = "";
    }

    public final void generateNewId() {
        int i = this.currentId;
        // The first call yields `startId`, and each later call adds `step`.
        this.currentId = i == Integer.MIN_VALUE ? this.startId : i + this.step;
        this.formattedId = this.prefix + this.currentId;
    }

    public final void assertIdGenerated() {
        if (this.currentId != Integer.MIN_VALUE) {
            return;
        }
        Asserts.fail("generateNewId() must be called before retrieving ids.");
    }
}
