package unnamed;

/** Stand-in for the Flutter engine's SensitiveContent channel: the plugin its calls go to, if any. */
public class SensitiveContentHolder {
    public ContentSensitivity plugin;
}
