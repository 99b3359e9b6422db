/*
 * A thin ProtoBase subclass: getDelegate returns the inherited delegate and clone returns
 * duplicate().
 */
package unnamed;

public final class ProtoWrapper extends ProtoBase implements ProtoInterface {
    @Override
    public final ProtoDelegate getDelegate() {
        return delegate;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public ProtoWrapper(ProtoDelegate delegate) {
        super(delegate);
    }
}
