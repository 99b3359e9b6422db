package unnamed;

/** Root of the lite message classes. */
public abstract class LiteMessageBase implements MessagePrototype {
}
