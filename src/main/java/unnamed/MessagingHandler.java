package unnamed;

/** The Cloud Messaging API a messaging call belongs to. */
public final class MessagingHandler {
}
