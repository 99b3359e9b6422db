/*
 * Calls Glide's own registry builder through reflection, so the registry is built exactly as Glide
 * builds it, and unwraps whatever that builder throws.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Builds a Glide registry as Glide itself does: its default components (header parsers, decoders,
 * loaders), then the manifest modules' and the app module's.
 */
public final class RegistryFactory {
    public static Registry create(Glide glide, List modules, AppGlideModule module) {
        try {
            Method create = Class.forName("com.bumptech.glide.RegistryFactory").getDeclaredMethod("createAndInitRegistry", Glide.class, List.class, AppGlideModule.class);
            // Lets the call through even where Java's access rules would refuse it.
            create.setAccessible(true);
            // The null receiver works only because the target method is static.
            return (Registry) create.invoke(null, glide, modules, module);
        } catch (InvocationTargetException e) {
            // What a module throws goes on as it is.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Errors rethrow as they are; a checked cause is wrapped in IllegalStateException.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
