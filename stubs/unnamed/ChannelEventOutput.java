package unnamed;

/** Stand-in for the Flutter host's event sink under the second name the code casts it to. */
public interface ChannelEventOutput extends EventOutput {
}
