package unnamed;

import kotlin.jvm.functions.Function1;

/** A billing connection as the sku-details query sees it. */
public interface SlotQueue {
    void enqueue(TaskSlot slot, Function1 callback);
}
