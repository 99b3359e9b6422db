package unnamed;

/** An entry of a menu container. */
public interface MenuEntry {
}
