package unnamed;

import ir.tapsell.mediation.session.SessionActivity;

public final class SessionFlowHolder {

    public final SessionStore store;

    public final FlowRouter router;

    public final SettingsReader settingsRepo;

    public final MoshiBackedRequest clockService;

    public final SessionFlowState flowState;

    /**
     * Three independent queues, each created per holder and never replaced.
     */
    public final ActionQueue primaryQueue = new ActionQueue();

    public final ActionQueue secondaryQueue = new ActionQueue();

    public final ActionQueue tertiaryQueue = new ActionQueue();

    public SessionFlowHolder(SessionStore store, FlowRouter router, SettingsReader settingsRepo, MoshiBackedRequest clockService, PrefsEditor prefsManager) {
        this.store = store;
        this.router = router;
        this.settingsRepo = settingsRepo;
        this.clockService = clockService;
        // Flow state is created from prefsManager under the "user_session_flow" key, tied to
        // SessionActivity.
        this.flowState = PrefsEditor.createFlow(prefsManager, "user_session_flow", SessionActivity.class);
    }
}
