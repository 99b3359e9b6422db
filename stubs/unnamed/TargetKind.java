package unnamed;

/** Stand-in for the Flutter engine's kinds of text-input target. */
public enum TargetKind {
    NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW
}
