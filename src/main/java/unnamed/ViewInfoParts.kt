/*
 * Stores values under long keys in parallel arrays; removals are marked in place and squeezed out
 * lazily, before any size or index read.
 */
package unnamed

// RecyclerView's view info store (MultiTypeDispatcher kind 2): the old change holders by long key.

/** Marks a removed slot of a [LongKeyedArray] until the array is compacted. */
object SparseSentinels {
    @JvmField val DELETED = Any()
}

/** Values by long key; a removal marks its slot DELETED and the array [garbage], and the next read compacts it. */
class LongKeyedArray<E> {
    @JvmField var keys = LongArray(10)
    @JvmField var values = arrayOfNulls<Any?>(10)
    @JvmField var garbage = false
    private var count = 0

    fun size(): Int {
        gc()
        return count
    }

    @Suppress("UNCHECKED_CAST")
    fun valueAt(index: Int): E {
        gc()
        return values[index] as E
    }

    /**
     * Example: values [a, DELETED, c] with count 3 become [a, c, null], with keys shifted the same
     * way, and count 2; an index read before compaction may then point elsewhere.
     */
    private fun gc() {
        if (!garbage) return
        var kept = 0
        for (i in 0 until count) {
            // Identity comparison, so only the sentinel object itself marks a slot as removed.
            if (values[i] !== SparseSentinels.DELETED) {
                keys[kept] = keys[i]
                values[kept++] = values[i]
            }
        }
        // Nulling the freed tail drops references to values that were moved down.
        for (i in kept until count) values[i] = null
        count = kept
        garbage = false
    }
}
