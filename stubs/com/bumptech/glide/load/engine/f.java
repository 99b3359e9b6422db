// Stands in for Glide's package-private EngineJob under its R8 name f (the served glide 4.16.0 keeps it as EngineJob).
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.util.Executors;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackAndExecutor;

/**
 * The state of a Glide engine job that its callback runnables read: the registered callbacks, the
 * failure or the resource with its source, and the count of callbacks still to run. (Glide's
 * EngineJob is package-private.)
 */
public final class f {
    public final Callbacks a = new Callbacks();
    public GlideException D;
    public Held F;
    public DataSource B;
    public boolean I;
    public int pending;

    /** One callback has run; the last one releases the job's hold on the resource. */
    public synchronized void c() {
        if (--pending == 0 && F != null) {
            F.acquired--;
        }
    }

    /** Unregisters a callback. */
    public synchronized void g(ResourceCallback cb) {
        // Only the entry is removed. Glide's EngineJob also cancels the job once no callback is
        // left, and releases it if it has finished and none are pending.
        a.callbacks.remove(new CallbackAndExecutor(cb, Executors.directExecutor()));
    }

    public static final class Callbacks {
        public final List<CallbackAndExecutor> callbacks = new ArrayList<>();
    }

    /** A resource with a count of holders. */
    public static final class Held implements Resource {
        public final Resource resource;
        public int acquired;

        public Held(Resource resource) {
            this.resource = resource;
        }

        public synchronized void b() {
            acquired++;
        }

        @Override
        public Class getResourceClass() {
            return resource.getResourceClass();
        }

        @Override
        public Object get() {
            return resource.get();
        }

        @Override
        public int getSize() {
            return resource.getSize();
        }

        @Override
        public void recycle() {
            resource.recycle();
        }
    }
}
