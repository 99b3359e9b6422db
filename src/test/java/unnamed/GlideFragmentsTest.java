/*
 * Tests helpers of the unnamed package that sit around Glide. GlideRegistrySupplier builds a
 * Registry through an AppGlideModule and refuses re-entry. FixedSizeConstantState sets a
 * drawable's size, and MediaNotificationStyle applies a media style. SingleRequestRunnable
 * delivers an f's failure or resource to a callback only while that callback is still registered
 * on it. Callback records every delivery in order and can be told to throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.f;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.ResourceCallback;
import com.bumptech.glide.util.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlideFragmentsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void registrySupplierAppliesTheAppModuleAndRefusesRecursion() {
        List<Registry> seen = new ArrayList<>();
        // An array cell lets the module call back into the supplier that is built after it.
        GlideRegistrySupplier[] supplier = new GlideRegistrySupplier[1];
        AppGlideModule module = new AppGlideModule() {
            @Override
            public void registerComponents(Context c, Glide glide, Registry registry) {
                seen.add(registry);
                // On the second build the module calls get again from inside registration, which
                // the supplier must refuse.
                if (seen.size() == 2) {
                    supplier[0].get();
                }
            }
        };
        supplier[0] = new GlideRegistrySupplier(Glide.get(context), new ArrayList(), module);
        Object registry = supplier[0].get();
        // The registry passed to the module is the one get returns.
        assertSame(seen.get(0), registry);
        // The nested get throws IllegalArgumentException, and the error passes out through the
        // outer get.
        assertThrows(IllegalArgumentException.class, supplier[0]::get);
        assertEquals(2, seen.size());
        supplier[0].get();
        // Each get builds and registers again rather than reusing the first registry. The failed
        // re-entry does not block later calls.
        assertEquals(3, seen.size());
    }

    @Test
    public void drawablesAndNotificationStyle() {
        // The wrapped state's drawables report 30 by 40 whatever the color drawable's own size is.
        Drawable drawable = new FixedSizeConstantState(new ColorDrawable(1).getConstantState(), 30, 40).newDrawable(context.getResources());
        assertEquals(30, drawable.getIntrinsicWidth());
        assertEquals(40, drawable.getIntrinsicHeight());
        Notification.Builder builder = new Notification.Builder(context, "c");
        new MediaNotificationStyle().applyStyle(new NotificationBuilderHolder(builder));
        // The platform builder now carries the media style's template name.
        assertEquals(Notification.MediaStyle.class.getName(), builder.build().extras.getString(Notification.EXTRA_TEMPLATE));
    }

    /**
     * Records each delivered resource or error in order. With fail set, it throws after recording,
     * to test how errors from a callback are handled.
     */
    static final class Callback implements ResourceCallback {
        final List<Object> events = new ArrayList<>();
        boolean fail;

        @Override
        public void onResourceReady(Resource<?> resource, DataSource dataSource, boolean alternate) {
            events.add(resource.get());
            if (fail) {
                throw new IllegalStateException();
            }
        }

        @Override
        public void onLoadFailed(GlideException e) {
            events.add(e);
        }

        @Override
        public Object getLock() {
            // The callback is its own lock, so no other object needs sharing for synchronisation.
            return this;
        }
    }

    @Test
    public void requestRunnableCallsBackOnlyRegisteredRequests() {
        f engine = new f();
        Callback cb = new Callback();
        engine.a.callbacks.add(new CallbackAndExecutor(cb, Executors.directExecutor()));
        engine.D = new GlideException("failed");
        engine.F = new f.Held(new SimpleResource<>("img"));
        engine.pending = 3;
        // Kind 0 delivers D to the callback through onLoadFailed.
        new SingleRequestRunnable(engine, cb, 0).run();
        // Kind 1 delivers the held resource's "img" and removes the callback from the list.
        new SingleRequestRunnable(engine, cb, 1).run();
        assertEquals(List.of(engine.D, "img"), cb.events);
        assertTrue(engine.a.callbacks.isEmpty());
        // After the resource is delivered, the held resource's acquired count is 1.
        assertEquals(1, engine.F.acquired);
        // The callback is no longer registered, so nothing is delivered. The count drops back to
        // 0.
        new SingleRequestRunnable(engine, cb, 1).run();
        assertEquals(2, cb.events.size());
        assertEquals(0, engine.F.acquired);

        Callback failing = new Callback();
        failing.fail = true;
        engine.a.callbacks.add(new CallbackAndExecutor(failing, Executors.directExecutor()));
        // An exception thrown by the callback comes out wrapped in CallbackFailedException.
        assertThrows(CallbackFailedException.class, new SingleRequestRunnable(engine, failing, 1)::run);
        // The failing callback's entry is still in the list after the throw.
        assertNotNull(engine.a.callbacks.get(0));
    }
}
