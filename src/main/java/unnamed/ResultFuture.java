/*
 * Makes AbstractFuture's protected set public; set returns false once the future is done, so only
 * the first value counts.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed from outside with set. */
public final class ResultFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
