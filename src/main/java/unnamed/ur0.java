package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument Kotlin function, under the name the compiled hub classes give it. */
public interface ur0<R> extends Function0<R> {
}
