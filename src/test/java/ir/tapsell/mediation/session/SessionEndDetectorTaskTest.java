/*
 * Checks that SessionEndDetectorTask ends a session only when the app is no longer active. The
 * test builds a SessionFlowHolder over stored preferences and registers it with an AppState in
 * ComponentRegistry under "Session". It then runs the worker twice, once while active and once
 * while inactive, and checks what reaches the event sink, the Session and the stored
 * "user_session_flow" list.
 */
package ir.tapsell.mediation.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.ListenableWorker.Result;
import androidx.work.testing.TestListenableWorkerBuilder;

import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;
import ir.tapsell.mediation.session.tasks.SessionEndDetectorTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.ComponentRegistry;
import unnamed.EventDispatcher;
import unnamed.PrefsEditor;
import unnamed.Session;
import unnamed.SessionComponent;
import unnamed.SessionEndEvent;
import unnamed.SessionFlowHolder;
import unnamed.SessionStores;
import unnamed.SettingsReader;

@RunWith(RobolectricTestRunner.class)
public class SessionEndDetectorTaskTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inactiveAppEndsTheSessionWithItsFlowAndRevenue() throws Exception {
        PrefsEditor prefs = new PrefsEditor(new AnnotationAdapterLoader(), context);
        Session session = new Session(context);
        // The holder shares prefs and session with the rest of the test, so the stored flow and
        // session.ended can be read back directly.
        SessionFlowHolder holder = new SessionFlowHolder(new SessionStores(), new EventDispatcher(), new SettingsReader(context), null, prefs, session);
        AppState appState = new AppState();
        // The worker is built with nothing but a context, so this registration is what links it to
        // this holder and appState. It must happen before run().
        ComponentRegistry.register("Session", SessionComponent.class, new SessionComponent(() -> holder, () -> appState));
        List<Object> events = new ArrayList<>();
        // Collects everything the holder emits, so the test can show that nothing is sent while
        // the app is active.
        holder.eventSink.subscribe(events::add);
        // The second values, 3 and 4, add up to the 7 the end event carries.
        holder.sessionFlow.add(new SessionActivity("unit-1", 3));
        holder.sessionFlow.add(new SessionActivity("unit-2", 4));
        // The flow is kept in the store: a new reader sees both activities.
        assertEquals(2, PrefsEditor.createFlow(prefs, "user_session_flow", SessionActivity.class).size());

        appState.isActive = true;
        // While active, the run still succeeds but ends nothing.
        assertEquals(Result.success(), run());
        assertEquals(List.of(), events);
        // The flow keeps both activities, so a later end still reports them.
        assertEquals(2, holder.sessionFlow.size());

        appState.isActive = false;
        // Inactive now, so this run ends the session.
        assertEquals(Result.success(), run());
        // Exactly one event with the session's id and number, the unit ids in the order they were
        // added, and 3 + 4 = 7.
        assertEquals(List.of(new SessionEndEvent(session.id, session.getSessionNum(), List.of("unit-1", "unit-2"), 7)), events);
        assertTrue(session.ended);
        // Ending the session also clears the stored flow, so a new reader finds it empty.
        assertEquals(0, PrefsEditor.createFlow(prefs, "user_session_flow", SessionActivity.class).size());
    }

    /**
     * Builds a new worker for each call, so no state carries over between runs except what the
     * registry and store hold.
     */
    Result run() throws Exception {
        return TestListenableWorkerBuilder.from(context, SessionEndDetectorTask.class).build().startWork().get();
    }
}
