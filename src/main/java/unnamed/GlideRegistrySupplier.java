/*
 * Builds Glide's registry on demand through RegistryFactory, from the glide instance, the module
 * list and the app module, inside a trace section.
 */
package unnamed;

import android.os.Trace;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.util.GlideSuppliers;

import java.util.ArrayList;

public final class GlideRegistrySupplier implements GlideSuppliers.GlideSupplier {
    public final Glide glide;
    public final ArrayList modules;
    public final AppGlideModule module;
    public boolean initializing;

    public GlideRegistrySupplier(Glide glide, ArrayList modules, AppGlideModule module) {
        this.glide = glide;
        this.modules = modules;
        this.module = module;
    }

    @Override
    public final Object get() {
        // initializing is true only while create runs, so a get reached from inside a module's
        // setup hits Asserts.fail instead of recursing.
        if (this.initializing) {
            Asserts.fail("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
            return null;
        }
        Trace.beginSection(SubtitleUtil.toTraceName("Glide registry"));
        this.initializing = true;
        try {
            return RegistryFactory.create(this.glide, this.modules, this.module);
        } finally {
            // Reset in finally, so a create that throws still leaves get callable again and still
            // closes the trace section.
            this.initializing = false;
            Trace.endSection();
        }
    }
}
