/*
 * Base for a component's start-up: initialize gets the context and throws
 * ComponentNotAvailableException when the component cannot start.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;

/** One SDK component's start-up, run by TapsellCore at process start. */
public abstract class Initializer {
    public abstract void initialize(Context context) throws ComponentNotAvailableException;
}
