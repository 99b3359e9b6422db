/*
 * Adds nothing to UserIdProvider; its four collaborators go straight to the superclass.
 */
package unnamed;

public final class RepositoryImpl extends UserIdProvider {
    public RepositoryImpl(Clock dispatcher, IdHolder idHolder, SettingsReader scheduler, MoshiBackedRequest config) {
        super(dispatcher, idHolder, scheduler, config);
    }
}
