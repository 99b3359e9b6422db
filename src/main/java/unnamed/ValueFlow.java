/*
 * Keeps one value in a state flow: collectors start from the constructor's value and get each
 * later update, except one equal to the current value.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The latest value saved under a key, as a flow its collectors follow. */
public final class ValueFlow {
    public final MutableStateFlow<Object> flow;

    public ValueFlow(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public void update(Object value) {
        flow.setValue(value);
    }
}
