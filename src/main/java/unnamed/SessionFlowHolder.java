/*
 * Bundles the collaborators of a user session. The constructor stores the given store, dispatcher,
 * settings reader, request and session, and builds a preferences-backed flow under the key
 * user_session_flow, typed to SessionActivity. Three empty ActionQueues are created with each
 * instance.
 */
package unnamed;

import ir.tapsell.mediation.session.SessionActivity;

public final class SessionFlowHolder {

    public final SessionStores sessionStore;

    public final EventDispatcher eventSink;

    public final SettingsReader settingsRepo;

    public final MoshiBackedRequest clockService;

    public final StoredList sessionFlow;

    public final Session session;

    public final ActionQueue pendingActions = new ActionQueue();

    public final ActionQueue secondaryQueue = new ActionQueue();

    public final ActionQueue tertiaryQueue = new ActionQueue();

    public SessionFlowHolder(SessionStores store, EventDispatcher router, SettingsReader settingsRepo, MoshiBackedRequest clockService, PrefsEditor prefsManager, Session session) {
        this.sessionStore = store;
        this.eventSink = router;
        this.settingsRepo = settingsRepo;
        this.clockService = clockService;
        this.session = session;
        // The PrefsEditor is not kept; it is used only once, to build this flow.
        this.sessionFlow = PrefsEditor.createFlow(prefsManager, "user_session_flow", SessionActivity.class);
    }
}
