/*
 * Exercises Play Services and Firebase pieces on Robolectric: task status callbacks, parcelable
 * flag values, binding reports, a Binder callback proxy, measurement events, lifecycle dispatch, a
 * worker thread with its permit limiter, a protobuf encoder, keys and engagement pause scheduling.
 * Each test builds the objects directly and sets their fields by hand, so field names here must
 * match the classes they reach into. roundTrip is shared by the parcel checks.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesFragmentsTest {
    /**
     * Writes value into a fresh Parcel, then rewinds to position 0 so the creator reads from the
     * start; without the rewind the read would begin past the written data.
     */
    static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void statusCallbackCompletesTheTask() {
        TaskCompletionSource ok = new TaskCompletionSource();
        // A success status completes the task with a null result; a failing status (code 8) fails
        // it with an ApiException carrying the same code.
        new TaskStatusCallback(ok).onResult(Status.RESULT_SUCCESS);
        assertTrue(ok.getTask().isSuccessful());
        assertNull(ok.getTask().getResult());
        TaskCompletionSource failed = new TaskCompletionSource();
        new TaskStatusCallback(failed).onResult(new Status(8));
        assertEquals(8, ((ApiException) failed.getTask().getException()).getStatusCode());
    }

    @Test
    public void flagValuesParcelCompareAndPrint() {
        // Arguments are name, a long, a boolean, a double, a string, bytes, then a type code and
        // two more ints; type 4 prints the string value, as the expected toString shows.
        FlagValue text = new FlagValue("n", 0, false, 0, "abc", null, 4, 0, 0);
        FlagValue back = roundTrip(text, FlagValue.CREATOR);
        assertEquals(text, back);
        assertEquals("Flag(n, 'abc', 4, 0, 0)", back.toString());
        FlagValue bytes = new FlagValue("n", 7, true, 1.5, null, new byte[]{1, 0}, 5, 2, 3);
        assertEquals(bytes, roundTrip(bytes, FlagValue.CREATOR));
        assertTrue(text.compareTo(bytes) < 0);
        // Byte arrays compare element by element and then by length: {1} is a prefix of {1, 0} and
        // sorts first.
        assertTrue(new FlagValue("n", 0, false, 0, null, new byte[]{1}, 5, 0, 0).compareTo(bytes) < 0);
        // Bytes compare as signed values: 0x80 is -128 and sorts before 0x7f, which is 127.
        assertTrue(new FlagValue("n", 0, false, 0, null, new byte[]{(byte) 0x80}, 5, 0, 0).compareTo(new FlagValue("n", 0, false, 0, null, new byte[]{0x7f}, 5, 0, 0)) < 0);
        // For type 3, two NaN doubles are not equal, so equals does not treat NaN as equal to
        // itself.
        assertFalse(new FlagValue("n", 0, false, Double.NaN, null, null, 3, 0, 0).equals(new FlagValue("n", 0, false, Double.NaN, null, null, 3, 0, 0)));
        // Type code 9 is outside the known types: compareTo rejects it with
        // IllegalArgumentException and toString fails with AssertionError.
        FlagValue bad = new FlagValue("n", 0, false, 0, null, null, 9, 0, 0);
        assertThrows(IllegalArgumentException.class, () -> bad.compareTo(bad));
        assertThrows(AssertionError.class, bad::toString);
        assertTrue(roundTrip(new HeaderOnlyParcelable(), HeaderOnlyParcelable.CREATOR) instanceof HeaderOnlyParcelable);
    }

    @Test
    public void bindingReporterAndCallbackProxy() throws Exception {
        zj client = new zj();
        ServiceBindingReporter reporter = new ServiceBindingReporter(client);
        // Only the success report leads to a remote service request; the failure that follows,
        // with no failed listener set, leaves the count at 1.
        reporter.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        reporter.onReportServiceBinding(new ConnectionResult(8));
        assertEquals(1, client.remoteServiceRequests);
        List<ConnectionResult> failures = new ArrayList<>();
        client.failedListener = failures::add;
        reporter.onReportServiceBinding(new ConnectionResult(8));
        assertEquals(8, failures.get(0).getErrorCode());

        List<Object> seen = new ArrayList<>();
        // Plays the remote side: it checks the interface token and records the transaction code,
        // the int written before the bundle, and the bundle's value.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("callback");
                seen.add(code);
                seen.add(data.readInt());
                seen.add(data.readBundle().getString("k"));
                return true;
            }
        };
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        new CallbackBinderProxy(remote, "callback", 3).sendCallback(new CallbackData(bundle));
        assertEquals(List.of(3, 1, "v"), seen);
    }

    @Test
    public void measurementPieces() throws Exception {
        Bundle params = new Bundle();
        params.putString("p", "1");
        // The last argument, 6, is what comes back as elapsedMillis after the round trip through
        // toEvent.
        EventRecord record = EventRecord.fromEvent(new AnalyticsEvent("open", new Params(params), "app", 5, 6));
        assertEquals("origin=app,name=open,params=" + params, record.toString());
        AnalyticsEvent event = record.toEvent();
        assertEquals("1", event.params.bundle.getString("p"));
        assertEquals(6, event.elapsedMillis);

        List<String> calls = new ArrayList<>();
        Activity activity = new Activity();
        ListenerImpl impl = new ListenerImpl();
        impl.listener = new ScionListener() {
            void add(String name, IObjectWrapper a) {
                assertSame(activity, ObjectWrapper.unwrap(a));
                calls.add(name);
            }
            public void onActivityStartedByScionActivityInfo(IObjectWrapper a, long info) { add("started", a); }
            public void onActivityResumedByScionActivityInfo(IObjectWrapper a, long info) { add("resumed", a); }
            public void onActivityPausedByScionActivityInfo(IObjectWrapper a, long info) { add("paused", a); }
            public void onActivityStoppedByScionActivityInfo(IObjectWrapper a, long info) { add("stopped", a); }
            public void onActivityDestroyedByScionActivityInfo(IObjectWrapper a, long info) { add("destroyed", a); }
        };
        // Types 0 to 4 map to started, resumed, paused, stopped and destroyed, and type 5 also
        // reaches destroyed; add unwraps each activity and checks it.
        for (int type = 0; type < 6; type++) {
            new ActivityLifecycleCallback(new ScionListenerHolder(impl), activity, type).dispatch();
        }
        assertEquals(List.of("started", "resumed", "paused", "stopped", "destroyed", "destroyed"), calls);
        impl.listener = null;
        // With no listener on the impl, dispatch fails with NullPointerException rather than
        // skipping the call.
        assertThrows(NullPointerException.class, new ActivityLifecycleCallback(new ScionListenerHolder(impl), activity, 0)::dispatch);

        Object[] logged = new Object[1];
        EventListenerTarget target = (name, screen, bundle, id) -> logged[0] = name + screen + id;
        CustomTabsCallbackWrapper wrapper = new CustomTabsCallbackWrapper(target);
        wrapper.forwardCallback("e", "s", null, 4);
        assertEquals("es4", logged[0]);
    }

    @Test
    public void workerThreadDrainsItsQueueAndGivesBackItsPermit() throws Exception {
        TaskScheduler scheduler = new TaskScheduler(new ServiceContext(new ServiceLog()));
        LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
        List<String> ran = new ArrayList<>();
        queue.add(new ScheduledTask(() -> ran.add("a"), true));
        queue.add(new ScheduledTask(() -> ran.add("b"), false));
        WorkerThread thread = new WorkerThread(scheduler, "worker", queue);
        scheduler.workerThread = thread;
        thread.start();
        // The worker may be waiting on its lock once the queue is empty; notifying and joining in
        // 20 ms steps wakes it until it exits instead of hanging the test.
        while (thread.isAlive()) {
            synchronized (thread.lock) {
                thread.lock.notifyAll();
            }
            thread.join(20);
        }
        assertEquals(List.of("a", "b"), ran);
        // On exit the worker clears the scheduler's reference to itself and returns its permit,
        // bringing the limiter back to 2; the second exit below must not release another.
        assertNull(scheduler.workerThread);
        assertEquals(2, scheduler.threadLimiter.availablePermits());
        thread.exit();
        assertEquals(2, scheduler.threadLimiter.availablePermits());
    }

    @Test
    public void encodersKeysAndComponentClose() throws Exception {
        // Field 1 is varint 5 (tag 0x08) and field 2 is varint 300 (tag 0x10); 300 is 0x12c, so
        // its low seven bits with the continuation bit give 0xac and 300 >> 7 gives 0x02.
        byte[] bytes = ProtobufEncoder.builder().registerEncoder(TimeWindow.class, TimeRangeEncoder.INSTANCE).build().encode(new TimeWindow(5, 300));
        assertArrayEquals(new byte[]{0x08, 0x05, 0x10, (byte) 0xac, 0x02}, bytes);

        StringKey b = new StringKey("b");
        // A one-character key sorts before a two-character one even though "b" follows "a", so
        // length is compared before content.
        assertTrue(b.compareTo(new StringKey("aa")) < 0);
        assertTrue(new StringKey("c").compareTo(b) > 0);
        CborKey number = new CborKey() {
            public int typeOrder() { return 0; }
            public int compareTo(Object o) { return 0; }
        };
        assertEquals(3, b.compareTo(number));

        a20 component = new a20();
        boolean[] closed = new boolean[1];
        component.f = () -> (f22) () -> closed[0] = true;
        component.close();
        assertTrue(closed[0]);
    }
    @Test
    public void lifecycleCallbacksScheduleAndCancelThePause() {
        AppRuntime runtime = new AppRuntime();
        runtime.config.engagementTracking = true;
        LifecycleService service = new LifecycleService(new Handler(Looper.getMainLooper()), runtime);
        EngagementTimer timer = service.engagementTimer;
        // With engagement tracking on, a type 1 event at 100 cancels the timer's pending timeout
        // task, and the type 0 event at 200 restarts timing from 200 without leaving the service
        // paused or recording elapsed time.
        new LifecycleCallback(service, 100, 1).run();
        assertTrue(((DelayedTask) timer.timeoutTask).cancelled);
        new LifecycleCallback(service, 200, 0).run();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(service.paused);
        assertEquals(200, timer.startTime);
        assertEquals(0, service.sessionRecorder.recordedElapsed);

        // With tracking off, a type 1 event plus three seconds of main looper time leaves the
        // service paused, and the type 0 event at 400 does not move the start time.
        runtime.config.engagementTracking = false;
        new LifecycleCallback(service, 300, 1).run();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(service.paused);
        new LifecycleCallback(service, 400, 0).run();
        assertEquals(200, timer.startTime);
        runtime.config.enabled.add(ConfigFlags.RESUME_RESET);
        runtime.config.enabled.add(ConfigFlags.ELAPSED_REALTIME);
        service.paused = true;
        runtime.enabled = false;
        service.sessionRecorder.recordedElapsed = -1;
        // With both flags on, the service paused and the runtime disabled, the event at 500 sets
        // lastUpdate to 500 and clears paused but leaves the recorder alone, so the -1 marker
        // survives.
        new LifecycleCallback(service, 500, 0).run();
        assertEquals(500, timer.lastUpdate);
        assertFalse(service.paused);
        assertEquals(-1, service.sessionRecorder.recordedElapsed);
    }
}
