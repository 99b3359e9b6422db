/*
 * Closeable holder of injected providers; close gets the instance from provider f and closes it,
 * leaving the other fields untouched.
 */
package unnamed;

import java.io.Closeable;

import javax.inject.Provider;

public final class a20 implements Closeable {
    public Provider a;
    public e4 b;
    public Provider c;
    public mx1 d;
    public Provider f;
    public Provider g;

    @Override
    public final void close() {
        ((f22) this.f.get()).close();
    }
}
