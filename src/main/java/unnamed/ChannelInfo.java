/*
 * Carries a channel's name and id exactly as passed in; id is a boxed Integer, so it can be null
 * where a plain int could not.
 */
package unnamed;

/** The distribution channel the app was built for. */
public final class ChannelInfo {
    public final String name;
    public final Integer id;

    public ChannelInfo(String name, Integer id) {
        this.name = name;
        this.id = id;
    }
}
