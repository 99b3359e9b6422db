package unnamed;

/** What the mediator hands an adapter's buildComponent: the mediator itself. */
public interface AdapterComponentFactory {
}
