package unnamed;

/** Stand-in for the Flutter host's activity binding handed to activity-aware plugins. */
public interface ActivityPluginBinding {
}
