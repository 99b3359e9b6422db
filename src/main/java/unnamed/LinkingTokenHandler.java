package unnamed;

/** The identity credential-saving API an account-linking call belongs to. */
public final class LinkingTokenHandler {
}
