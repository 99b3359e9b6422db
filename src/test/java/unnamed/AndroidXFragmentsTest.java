/*
 * Exercises single pieces of the unnamed package that sit under AndroidX and Android APIs: the
 * content overlay and item-click routing, pooled nodes and parcelled saved states, the DataStore
 * file claim, a suspending continuation, a lifecycle-bound state provider, WorkerRunnable,
 * NotificationBuilder, scroll feedback and nested scrolling. Each test builds its object by hand
 * with small anonymous collaborators that record calls into lists. The assertions then read those
 * lists or the objects' public fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.view.AbsSavedState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@RunWith(RobolectricTestRunner.class)
public class AndroidXFragmentsTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentOverlayHandsKeysToTheDelegateAndClosesThePanelOnAnOutsideTouch() {
        List<Object> calls = new ArrayList<>();
        // handleKeyEvent returns the result of List.add, which is always true, so the layout
        // reports the key as handled. closePanel records the panel it was given.
        WindowDelegate delegate = new WindowDelegate() {
            public boolean handleKeyEvent(KeyEvent event) { return calls.add(event); }
            // The text encodes the arguments, so "panel0true" later shows the layout asked for
            // feature 0 with create set.
            public Object getPanelState(int featureId, boolean create) { return "panel" + featureId + create; }
            public void closePanel(Object panel, boolean animate) { calls.add(panel); }
        };
        ContentOverlayLayout layout = new ContentOverlayLayout(delegate, new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault));
        assertTrue(layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        long now = SystemClock.uptimeMillis();
        // A touch at (0, 0) is inside the layout and is not intercepted.
        assertFalse(layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // x = -10 is outside the left edge, so the touch is intercepted and the panel is closed.
        assertTrue(layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -10, 0, 0)));
        assertEquals("panel0true", calls.get(1));
        // Only the key event and the closed panel were recorded; the inside touch added nothing.
        assertEquals(2, calls.size());
        layout.setBackgroundResource(com.ElvoTec.factor.R.drawable.ic_notification);
        assertTrue(layout.getBackground() instanceof GradientDrawable);
    }

    @Test
    public void itemClicksSelectInTheSpinnerOrGoToTheSearchView() {
        ListView spinner = new ListView(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, List.of("a", "b"));
        spinner.setAdapter(adapter);
        List<Object> clicks = new ArrayList<>();
        // No click listener is set yet, so this selection reaches no one and records nothing.
        new ItemClickListener(new SpinnerPopup(context, spinner, adapter), 0).onItemClick(null, null, 0, 0);
        spinner.setOnItemClickListener((parent, view, position, id) -> clicks.add(position + ":" + id));
        // Position 1 now reaches the list's listener. ArrayAdapter uses the position as the id,
        // giving "1:1".
        new ItemClickListener(new SpinnerPopup(context, spinner, adapter), 0).onItemClick(null, null, 1, 0);
        // Kind 1 sends the click to a SuggestionClickTarget, which here records the position it
        // gets (4).
        SuggestionClickTarget search = clicks::add;
        new ItemClickListener(search, 1).onItemClick(null, null, 4, 4);
        assertEquals(List.of("1:1", 4), clicks);
    }

    @Test
    public void savedStatesAndPooledRecords() {
        RecyclableNode node = RecyclableNode.obtain();
        // The pool starts empty, so each obtain makes a new node.
        assertNotSame(node, RecyclableNode.obtain());
        RecyclableNode.pool.release(node);
        // After release, the next obtain hands back the same node instead of making one.
        assertSame(node, RecyclableNode.obtain());

        ParcelableStateWrapper saved = new ParcelableStateWrapper(AbsSavedState.EMPTY_STATE);
        Bundle state = new Bundle();
        state.putInt("scroll", 7);
        saved.state = state;
        Parcel parcel = Parcel.obtain();
        // Writes the wrapped Bundle and its super state. The position reset is needed so CREATOR
        // reads from the start.
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableStateWrapper back = ParcelableStateWrapper.CREATOR.createFromParcel(parcel);
        assertEquals(7, ((Bundle) back.state).getInt("scroll"));
        // The super state comes back as the same EMPTY_STATE instance, not as a copy.
        assertSame(AbsSavedState.EMPTY_STATE, back.getSuperState());

        Parcel empty = Parcel.obtain();
        empty.writeParcelable(null, 0);
        empty.setDataPosition(0);
        // A parcel holding null reads back as AbsSavedState.EMPTY_STATE.
        assertSame(AbsSavedState.EMPTY_STATE, new ParcelableCreator(0).createFromParcel(empty));
        Parcel nonEmpty = Parcel.obtain();
        nonEmpty.writeParcelable(state, 0);
        nonEmpty.setDataPosition(0);
        // A non-null super state is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ParcelableCreator(0).createFromParcel(nonEmpty, null));
        // The creator's kind picks the array type: kinds 0 to 4 give arrays of these classes in
        // this order.
        Class<?>[] types = {AbsSavedState.class, ListenerState.class, ParcelableStateWrapper.class, SavedViewState.class, DefaultState.class};
        for (int kind = 0; kind < types.length; kind++) {
            assertEquals(types[kind], new ParcelableCreator(kind).newArray(1).getClass().getComponentType());
        }
    }

    @Test
    public void dataStoreClaimsOnePreferencesFilePerNameUntilClosed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StoreCoordinator coordinator = new StoreCoordinator() {};
        // The DataStoreSpec name "settings" becomes the file checked below; the factory hands back
        // the given coordinator for any file.
        DataStoreOwner owner = new DataStoreOwner(new DataStoreFiles(new DispatchLambda2(new SwitchLambda(context, 6, new DataStoreSpec("settings")), 3), f -> coordinator));
        // Creating the store claims its file and returns the coordinator the factory made.
        assertSame(coordinator, new DataStoreInitializer(owner, 0).invoke());
        File file = new File(context.getFilesDir(), "datastore/settings.preferences_pb");
        // Files are claimed by canonical path.
        assertTrue(DataStoreFiles.activeFiles.contains(file.getCanonicalPath()));
        // The "/./" path is a different string but the same canonical file, so the second owner
        // can't connect while the first holds the claim.
        DataStoreOwner second = new DataStoreOwner(new DataStoreFiles(() -> new File(file.getParent() + "/./" + file.getName()), f -> coordinator));
        assertThrows(IllegalStateException.class, () -> second.connection.getValue());
        ((StoreConnection) owner.connection.getValue()).close();
        // Once the first connection is closed, the claim is freed and the second owner connects
        // with the same coordinator.
        assertSame(coordinator, ((StoreConnection) second.connection.getValue()).coordinator);
    }

    @Test
    public void continuationResumesTheStoresExecute() {
        List<Object> completed = new ArrayList<>();
        Continuation<Object> completion = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { completed.add(result); }
        };
        // A one-element array lets the store lambda check the continuation that is only created
        // after it.
        SuspendingContinuation[] self = new SuspendingContinuation[1];
        DataStoreImpl store = (operation, continuation) -> {
            assertSame(self[0], continuation);
            return "done";
        };
        ContinuationImpl caller = new ContinuationImpl(completion) {
            protected Object invokeSuspend(Object result) { return result; }
        };
        self[0] = new SuspendingContinuation(store, caller);
        // Resuming stores "in" as lastResult and sets the sign bit of stateBits. It then calls the
        // store with itself. Because the store returns "done" without suspending, the value goes
        // to caller, whose invokeSuspend passes it through to completion.
        self[0].resumeWith("in");
        assertEquals("in", self[0].lastResult);
        assertTrue(self[0].stateBits < 0);
        assertEquals(List.of("done"), completed);
    }

    /**
     * Records observers in a list and always reports RESUMED, so the test can check that the
     * attacher removes itself.
     */
    static final class TestLifecycle extends Lifecycle {
        final List<LifecycleObserver> observers = new ArrayList<>();
        public void addObserver(LifecycleObserver o) { observers.add(o); }
        public void removeObserver(LifecycleObserver o) { observers.remove(o); }
        public State getCurrentState() { return State.RESUMED; }
    }

    @Test
    public void lifecycleAttacherRegistersOnceUntilDestroyed() {
        TestLifecycle lifecycle = new TestLifecycle();
        SavedStateRegistry registry = new SavedStateRegistry();
        SavedStateRegistry.SavedStateProvider provider = Bundle::new;
        LifecycleAttacher attacher = new LifecycleAttacher("tag", new DataStoreHolder(provider));
        // Registers the provider under "tag" and observes the lifecycle.
        attacher.attachTo(lifecycle, registry);
        assertSame(provider, registry.getSavedStateProvider("tag"));
        // A second attach under the same key is rejected: SavedStateRegistry throws
        // IllegalArgumentException for a key it already has.
        assertThrows(IllegalArgumentException.class, () -> attacher.attachTo(lifecycle, registry));
        LifecycleOwner owner = () -> lifecycle;
        // Events other than ON_DESTROY leave the attacher in place.
        attacher.onStateChanged(owner, Lifecycle.Event.ON_STOP);
        assertTrue(attacher.attached);
        attacher.onStateChanged(owner, Lifecycle.Event.ON_DESTROY);
        // ON_DESTROY clears attached and removes the observer, so the same key could be attached
        // again.
        assertFalse(attacher.attached);
        assertTrue(lifecycle.observers.isEmpty());
    }

    /**
     * Runs WorkerRunnable at once inside CallbackToFutureAdapter, so the returned future reflects
     * what it did with the completer. "work" is only the future's debug label.
     */
    static ListenableFuture<Object> run(int kind, boolean cancelled, kotlin.jvm.functions.Function0<Object> block) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            new WorkerRunnable(new AtomicBoolean(cancelled), completer, block, kind).run();
            return "work";
        });
    }

    @Test
    public void workerRunnableCompletesTheFutureUnlessCancelled() throws Exception {
        // A value from the block completes the future with that value.
        assertEquals("v", run(0, false, () -> "v").get());
        // An exception from the block fails the future, and get wraps it in ExecutionException.
        ExecutionException failed = assertThrows(ExecutionException.class, () -> run(1, false, () -> { throw new IllegalStateException("x"); }).get());
        assertTrue(failed.getCause() instanceof IllegalStateException);
        // With the flag already set, the runnable leaves the completer alone and the future never
        // completes.
        assertFalse(run(0, true, () -> "v").isDone());
    }
    @Test
    public void notificationBuilderBuildsWithItsStyleAsCoresBuilder() {
        NotificationBuilder builder = new NotificationBuilder(context, "channel");
        builder.contentTitle = "title";
        builder.notification.icon = com.ElvoTec.factor.R.drawable.ic_notification;
        // Long text is cut to 5120 characters; null passes through as null.
        assertEquals(5120, NotificationBuilder.limitCharSequenceLength("t".repeat(6000)).length());
        assertEquals(null, NotificationBuilder.limitCharSequenceLength(null));
        builder.setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        builder.setSound(Uri.parse("content://tone"));
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        List<Object> applied = new ArrayList<>();
        NotificationStyle style = new NotificationStyle() {
            public void apply(PlatformNotificationBuilder b) { applied.add(b.builder); }
        };
        builder.setStyle(style);
        // setStyle links the style back to this builder.
        assertSame(builder, style.builder);
        Notification notification = builder.build();
        // build applies the style exactly once, through a platform builder whose builder field is
        // this NotificationBuilder.
        assertEquals(List.of(builder), applied);
        assertEquals("title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The extras name the style's class, so the template can be restored from the
        // notification.
        assertEquals(style.getClass().getName(), notification.extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE"));
        assertEquals(5, notification.audioAttributes.getUsage());
        assertEquals("channel", notification.getChannelId());

        // The same notification built with NotificationCompat, for comparing flags, the when
        // setting and the small icon.
        Notification core = new NotificationCompat.Builder(context, "channel").setContentTitle("title")
                .setSmallIcon(com.ElvoTec.factor.R.drawable.ic_notification).setOngoing(true).build();
        // setFlag with FLAG_ONGOING_EVENT gives the same flags as setOngoing(true).
        assertEquals(core.flags, notification.flags);
        assertTrue(core.extras.getBoolean(Notification.EXTRA_SHOW_WHEN));
        assertTrue(notification.extras.getBoolean(Notification.EXTRA_SHOW_WHEN));
        assertEquals(core.getSmallIcon().getResId(), notification.getSmallIcon().getResId());
    }

    @Test
    public void scrollFeedbackAdapterForwardsToThePlatformProvider() {
        // Each call passes its device, source and axis on to the platform feedback provider, so
        // the provider always reflects the latest input.
        ScrollFeedbackAdapter feedback = new ScrollFeedbackAdapter(new NestedScrollView(context));
        feedback.onScrollProgress(3, InputDevice.SOURCE_TOUCHSCREEN, MotionEvent.AXIS_Y, 10);
        // The tuple from the progress call, read back from the provider.
        assertEquals(List.of(3, InputDevice.SOURCE_TOUCHSCREEN, MotionEvent.AXIS_Y), providerConfig(feedback));
        feedback.onScrollLimit(4, InputDevice.SOURCE_MOUSE, MotionEvent.AXIS_X, true);
        // The limit call replaces it with the new device, source and axis.
        assertEquals(List.of(4, InputDevice.SOURCE_MOUSE, MotionEvent.AXIS_X), providerConfig(feedback));
    }

    // The device, source and axis the platform provider last took.
    static List<Object> providerConfig(ScrollFeedbackAdapter feedback) {
        // The platform provider's private fields, read by reflection because it offers no getters.
        return List.of(ReflectionHelpers.getField(feedback.provider, "mDeviceId"),
                ReflectionHelpers.getField(feedback.provider, "mSource"), ReflectionHelpers.getField(feedback.provider, "mAxis"));
    }

    @Test
    public void nestedScrollListenerHearsTheConsumedFormOfNestedScroll() {
        List<Object> calls = new ArrayList<>();
        // Implements both onNestedScroll forms, so the test can show which one NestedScrollView
        // calls.
        class Parent extends FrameLayout implements NestedScrollListener {
            Parent() { super(context); }
            public boolean onStartNestedScroll(View child, View target, int axes, int type) { return true; }
            public void onNestedScrollAccepted(View child, View target, int axes, int type) {}
            public void onStopNestedScroll(View target, int type) {}
            public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) { calls.add("without consumed"); }
            public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {}
            /**
             * The form with a consumed array takes all of the unconsumed vertical scroll.
             */
            public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
                consumed[1] = dyUnconsumed;
                calls.add("consumed " + dyUnconsumed);
            }
        }
        Parent parent = new Parent();
        NestedScrollView child = new NestedScrollView(context);
        parent.addView(child);
        // The parent accepts vertical touch scrolling, so the child has a parent to dispatch to.
        assertTrue(child.startNestedScroll(View.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        int[] consumed = new int[2];
        // 7 pixels of vertical scroll are left unconsumed; no window offset is asked for.
        child.dispatchNestedScroll(0, 0, 0, 7, null, ViewCompat.TYPE_TOUCH, consumed);
        assertEquals(List.of("consumed 7"), calls);
        // Only the consumed-array form ran, and it reported all 7 pixels back to the child in
        // consumed[1].
        assertEquals(7, consumed[1]);
    }
}
