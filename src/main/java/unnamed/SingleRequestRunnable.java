/*
 * Runnable that delivers a load outcome to one request while holding the request's lock and then
 * the engine's monitor: kind 0 reports a failure, and any other kind reports a ready resource.
 * Each path ends with engine.c().
 */
package unnamed;

import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.util.Executors;

public final class SingleRequestRunnable implements Runnable {
    public final int kind;
    public final com.bumptech.glide.load.engine.f engine;
    public final ResourceCallback request;

    public SingleRequestRunnable(com.bumptech.glide.load.engine.f engine, ResourceCallback request, int kind) {
        this.kind = kind;
        this.engine = engine;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                synchronized (this.request.getLock()) {
                    synchronized (this.engine) {
                        // A fresh CallbackAndExecutor with the direct executor is built only to
                        // look up the request in the engine's callback list; the callback is
                        // delivered only when that lookup matches.
                        if (this.engine.a.callbacks.contains(new CallbackAndExecutor(this.request, Executors.directExecutor()))) {
                            try {
                                this.request.onLoadFailed(this.engine.D);
                            } catch (Throwable e) {
                                // A throwing callback is wrapped in CallbackFailedException and
                                // escapes the runnable, which also skips the engine.c() call
                                // below.
                                throw new CallbackFailedException(e);
                            }
                        }
                        // Runs whether or not the request was still registered.
                        this.engine.c();
                    }
                }
                return;
            default:
                synchronized (this.request.getLock()) {
                    synchronized (this.engine) {
                        if (this.engine.a.callbacks.contains(new CallbackAndExecutor(this.request, Executors.directExecutor()))) {
                            // F.b() runs before onResourceReady and g(request) runs after it, both
                            // only while the request is registered.
                            this.engine.F.b();
                            try {
                                this.request.onResourceReady(this.engine.F, this.engine.B, this.engine.I);
                            } catch (Throwable e) {
                                throw new CallbackFailedException(e);
                            }
                            this.engine.g(this.request);
                        }
                        this.engine.c();
                    }
                }
                return;
        }
    }
}
