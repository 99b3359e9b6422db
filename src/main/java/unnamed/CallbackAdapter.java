/*
 * Wraps a receiver as a one-argument function, with kind choosing how the argument is forwarded.
 * Kind 0 passes it as a Throwable to an ErrorSink, and any other kind null-checks it as a Message
 * and passes it to the receiver's own invoke. Every path returns UnitValue.INSTANCE.
 */
package unnamed;

public final class CallbackAdapter extends FunctionReferenceBase implements UnaryFunction {
    public final int kind;

    public CallbackAdapter(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, boundReceiver, name, signature);
        this.kind = kind;
    }

    /** A reference to receiver's one-argument invoke. */
    public CallbackAdapter(Object receiver, int kind) {
        this(1, receiver, receiver.getClass(), "invoke", "invoke(Ljava/lang/Object;)Ljava/lang/Object;", 0, kind);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                ((ErrorSink) this.receiver).onError((Throwable) obj);
                return unit;
            case 1:
                Message message = (Message) obj;
                // getClass() throws a NullPointerException for a null message before it is
                // forwarded.
                message.getClass();
                ((UnaryFunction) this.receiver).invoke(message);
                return unit;
            default:
                Message message2 = (Message) obj;
                message2.getClass();
                ((UnaryFunction) this.receiver).invoke(message2);
                return unit;
        }
    }
}
