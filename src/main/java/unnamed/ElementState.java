/*
 * The constants are ItemState's own, so comparing with == gives the same result through either
 * name.
 */
package unnamed;

/** An element's lifecycle state, as the ad's commands compare it; ItemState is the one kind. */
public interface ElementState {
    ItemState ACTIVE = ItemState.ACTIVE;
    ItemState PAUSED = ItemState.PAUSED;
    ItemState ONSCREEN_PAUSED = ItemState.ONSCREEN_PAUSED;
    ItemState DESTROYED = ItemState.DESTROYED;
}
