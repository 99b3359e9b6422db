package unnamed;

/** Verifiers of the enum fields' numbers. */
public final class EnumVerifiers {
    /** Stands for the verifier of ProtoMessage's status, whose values are not known here. */
    public static final Object STATUS_VERIFIER = new Object();
}
