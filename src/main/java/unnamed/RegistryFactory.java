package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.module.GlideModule;

import java.util.List;

/** Builds a Glide registry and lets the manifest modules, then the app module, register into it. */
public final class RegistryFactory {
    public static Registry create(Glide glide, List modules, AppGlideModule module) {
        Registry registry = new Registry();
        Context context = glide.getContext();
        for (Object m : modules) {
            ((GlideModule) m).registerComponents(context, glide, registry);
        }
        if (module != null) {
            module.registerComponents(context, glide, registry);
        }
        return registry;
    }
}
