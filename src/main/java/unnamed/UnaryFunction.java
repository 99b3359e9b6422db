package unnamed;

/** A one-argument function, as the Java lambda classes are. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1 {
}
