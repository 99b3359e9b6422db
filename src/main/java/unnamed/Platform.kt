/*
 * Lists the app platforms and holds the chosen one in a field that Java reads directly.
 */
package unnamed

/** The app platform the SDK runs under; the mediator picks it by name at start-up. */
enum class Platform {
    Flutter, Invalid;

    companion object
}

/** The platform the mediator picked, Invalid until it has. */
object PlatformHolder {
    @JvmField var current: Platform = Platform.Invalid
}
