package unnamed;

/** A menu whose items and changes a MenuEventListener receives. */
public interface MenuContainer {
}
