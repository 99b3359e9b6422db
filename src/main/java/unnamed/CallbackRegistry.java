package unnamed;

/** A holder of callbacks that dispatches to them later; PluginDispatcher is one. It declares no member of its own. */
public interface CallbackRegistry {
}
