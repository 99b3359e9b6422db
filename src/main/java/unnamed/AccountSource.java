/*
 * Holds a final reference to one analytics runtime, set once at construction.
 */
package unnamed;

/** An analytics client bound to its runtime. */
public final class AccountSource {
    public final AnalyticsRuntime runtime;

    public AccountSource(AnalyticsRuntime runtime) {
        this.runtime = runtime;
    }
}
