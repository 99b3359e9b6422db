package unnamed;

/** What an ad network's initialize is handed; the mediator always hands an AdapterInitCallback. */
public interface InitListener {
}
