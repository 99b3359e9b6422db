package unnamed;

/** Receives a flow's values. */
public interface hj0 {
    Object emit(Object value, SuspendContinuation continuation);
}
