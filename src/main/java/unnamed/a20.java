package unnamed;

import java.io.Closeable;

public final class a20 implements Closeable {
    public qv1 a;
    public e4 b;
    public qv1 c;
    public mx1 d;
    public qv1 f;
    public qv1 g;

    @Override
    public final void close() {
        ((f22) this.f.get()).close();
    }
}
