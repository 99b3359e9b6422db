package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument Kotlin function, under the name the compiled hub classes give it. */
public interface wr0<P, R> extends Function1<P, R> {
}
