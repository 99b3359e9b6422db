/*
 * Ends the current user session in the background once the app is no longer active. The task
 * fetches the session component from the registry and keeps its session provider in a field. From
 * that provider it reads the session and its recorded activity flow. It logs the ending and posts
 * an end event with the session id, the session number, the unit ids in flow order and the summed
 * revenue. It then clears the flow and flags the session as ended. While the app is still active
 * it changes nothing and returns the same token.
 */
package ir.tapsell.mediation.session.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask;
import ir.tapsell.mediation.session.SessionActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppState;
import unnamed.ComponentRegistry;
import unnamed.EventDispatcher;
import unnamed.Logger;
import unnamed.ModeToken;
import unnamed.Session;
import unnamed.SessionComponent;
import unnamed.SessionEndEvent;
import unnamed.SessionFlowHolder;
import unnamed.StoredList;

public final class SessionEndDetectorTask extends CoroutineTapsellTask {

    /**
     * Assigned from the component's lazy provider at the start of every execute call, so it stays
     * null until the task has run once.
     */
    public SessionFlowHolder sessionProvider;

    public SessionEndDetectorTask(Context context, WorkerParameters params) {
        super("sessionEndDetector", context, params);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final Object execute(Continuation continuation) {
        try {
            // Without a registered SessionComponent the task fails with a TapsellException, which
            // reaches the caller through sneakyThrow.
            SessionComponent sessionComp = (SessionComponent) ComponentRegistry.getComponent(SessionComponent.class);
            if (sessionComp == null)
                throw new TapsellException("Error trying to retrieve Session component instance in Session-end detector task");

            sessionProvider = (SessionFlowHolder) sessionComp.sessionProviderLazy.get();

            AppState appState = (AppState) sessionComp.appStateLazy.get();
            // A null app state is reported as an uninitialized "appState" property; the following
            // throw null is never reached because the call always throws.
            if (appState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appState");
                throw null;
            }
            // Only an inactive app counts as a finished session; otherwise the flow is kept and no
            // event is posted.
            if (!appState.isActive) {
                // The local copy shadows the field and is null-checked before use, so the reads
                // below go through one checked reference.
                SessionFlowHolder sessionProvider = this.sessionProvider;
                if (sessionProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionProvider");
                    throw null;
                }
                Session session = sessionProvider.session;
                StoredList sessionFlow = sessionProvider.sessionFlow;

                Logger logger = Logger.INSTANCE;
                Pair idEntry = new Pair("Id", session.id);
                Pair numEntry = new Pair("Num", session.getSessionNum());
                // The list is presized to the flow's size when it is a collection, and to 10
                // otherwise.
                ArrayList loggedFlow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessionFlow, 10));
                for (SessionActivity activity : (Iterable<SessionActivity>) sessionFlow) {
                    loggedFlow.add(activity.unitId);
                }
                logger.logEvent(
                        "Session", "User session ended",
                        idEntry,
                        numEntry,
                        new Pair("Flow", loggedFlow)
                );

                EventDispatcher eventSink = sessionProvider.eventSink;
                String sessionId = session.id;
                int sessionNum = session.getSessionNum();
                // A second, separate list is built for the event so the event does not share its
                // list with the log entry.
                ArrayList flow = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessionFlow, 10));
                for (SessionActivity activity : (Iterable<SessionActivity>) sessionFlow) {
                    flow.add(activity.unitId);
                }
                // Revenue is summed into a long, so activities with revenue 120 and 30 give 150;
                // an empty flow gives 0.
                long totalRevenue = 0L;
                for (SessionActivity activity : (Iterable<SessionActivity>) sessionFlow) {
                    totalRevenue += activity.revenue;
                }
                eventSink.post(new SessionEndEvent(
                        sessionId,
                        sessionNum,
                        flow,
                        totalRevenue
                ));
                // Clearing comes after the post because the event already holds its own unit-id
                // list, built above, so emptying the stored flow does not empty the event's data.
                sessionFlow.clear();
                session.ended = true;
            }
            // The same token is returned whether or not a session was ended.
            return ModeToken.SECOND_INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
