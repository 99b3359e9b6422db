package unnamed;

/** Stand-in for the Flutter host's reply to one method call: it answers to every name the code casts a result to. */
public interface ChannelReply extends ChannelResult, ReplyResult, PlatformResult {
}
