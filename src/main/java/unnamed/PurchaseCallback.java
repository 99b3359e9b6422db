package unnamed;

/** What a purchase request calls back with its result. */
public interface PurchaseCallback extends kotlin.jvm.functions.Function1 {
}
