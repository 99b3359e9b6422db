package unnamed;

/** The SDK config as the mediation reads it. */
public interface SettingsStore extends RemoteConfig {
}
