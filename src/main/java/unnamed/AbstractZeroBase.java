/*
 * Abstract ProtoBase subclass whose constructor sets the inherited value to zero.
 */
package unnamed;

public abstract class AbstractZeroBase extends ProtoBase {

    public AbstractZeroBase() {
        super();
        this.value = 0;
    }
}
