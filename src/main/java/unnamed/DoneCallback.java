package unnamed;

import kotlin.jvm.functions.Function1;

/** Told the value a completion handle finished with. */
public interface DoneCallback extends Function1<Object, Object> {
}
