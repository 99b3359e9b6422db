/*
 * Reports a failed ad request: the handler is looked up from the holder's provider only when run,
 * then gets the stored message.
 */
package unnamed;

/** Tells the requester its ad request failed, with the message (DispatchLambda2 kind 26). kind is the caller's label. */
public final class RequestFailureTask implements Runnable {
    private final ProviderHolder holder;
    private final String message;

    public RequestFailureTask(ProviderHolder holder, String message, int kind) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void run() {
        ((AdRequestHandler) holder.provider.get()).onError(message);
    }
}
