/*
 * Looks up the session component in the registry and, if one is found, asks its lazy supplier for
 * the flow holder and reads the session's id.
 */
package unnamed;

/** The current session, as the session component knows it. */
public final class SessionInfo {
    /** Null when there is no session component. */
    public static String getSessionId() {
        SessionComponent sessions = ComponentRegistry.getComponent(SessionComponent.class);
        return sessions == null ? null : sessions.sessionProviderLazy.get().session.id;
    }
}
