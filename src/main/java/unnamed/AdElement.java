/*
 * Declares the hooks a billboard page element implements: pause, resume, a lifecycle setter and
 * logging an invalid state.
 */
package unnamed;

/** An element of a billboard page as the ad's commands drive it: its lifecycle state and moves. */
public abstract class AdElement {
    public ItemState lifecycle;

    public abstract void pause();

    public abstract void resume();

    public abstract void setLifecycleState(ItemState state);

    public abstract void logInvalidState(String message);
}
