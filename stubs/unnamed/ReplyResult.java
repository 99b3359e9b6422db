package unnamed;

/** Stand-in for the Flutter host's method result under the name the Scribe and SensitiveContent handlers cast to. */
public interface ReplyResult extends MethodResult {
}
