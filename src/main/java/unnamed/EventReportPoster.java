/*
 * Only stores the settings reader and the config store it is built with, and both are final.
 */
package unnamed;

/** Schedules the billboard's event poster (ActionLambda kind 22), with the store's retry count. */
public final class EventReportPoster {
    public final SettingsReader settingsReader;
    public final ConfigStore store;

    public EventReportPoster(SettingsReader settingsReader, ConfigStore store) {
        this.settingsReader = settingsReader;
        this.store = store;
    }
}
