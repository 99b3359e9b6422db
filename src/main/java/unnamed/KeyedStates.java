/*
 * Returns the flow stored under key. The first time, it creates and stores a MutableStateFlow
 * holding false, so later calls share that one flow.
 */
package unnamed;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A state per key, made false on first use. */
public final class KeyedStates {
    public static MutableStateFlow<Boolean> getOrCreate(String key, Map<String, MutableStateFlow<Boolean>> states) {
        return states.computeIfAbsent(key, k -> StateFlowKt.MutableStateFlow(Boolean.FALSE));
    }
}
