package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;

/** A WorkManager operation's state as its observers see it. */
public final class OperationState extends MutableLiveData<Operation.State> {
}
