package unnamed;

/** Told the value a completion handle finished with. */
public interface DoneCallback extends UnaryFunction {
}
