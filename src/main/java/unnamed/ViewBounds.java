/*
 * Compares a child's span with its parent's along one axis and reports whether every tested
 * comparison ends in an allowed outcome.
 */
package unnamed;

/**
 * The bounds of a child and its parent along one axis, tested against flags. Each 4-bit group of
 * flags names the allowed outcomes (1 greater, 2 equal, 4 less) of one comparison: child start
 * against parent start (bits 0-3), child start against parent end (4-7), child end against parent
 * start (8-11), child end against parent end (12-15). A zero group is not tested.
 */
public final class ViewBounds {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        // Outcomes are single bits, so one group can allow several of them: 6 (2 | 4) means equal
        // or less.
        return x > y ? 1 : x == y ? 2 : 4;
    }

    public boolean matches() {
        // With flags 0x4, childStart 5 and parentStart 10 give outcome 4, which is allowed, and
        // the other groups are untested, so the result is true; childStart 10 gives 2 and fails.
        return allowed(0, compare(childStart, parentStart))
                && allowed(4, compare(childStart, parentEnd))
                && allowed(8, compare(childEnd, parentStart))
                && allowed(12, compare(childEnd, parentEnd));
    }

    private boolean allowed(int shift, int outcome) {
        return (flags & (7 << shift)) == 0 || (flags & (outcome << shift)) != 0;
    }
}
