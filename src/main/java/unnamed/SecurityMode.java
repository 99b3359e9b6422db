package unnamed;

/** How broadcasts to and from Bazaar are keyed; this plain mode uses the shared default key. */
public class SecurityMode {
}
