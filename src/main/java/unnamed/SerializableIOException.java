/*
 * IOException wrapper that reuses the cause's message and attaches a Serializable payload;
 * getCause narrows the return type to IOException, because the constructor only accepts an
 * IOException as the cause.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public final class SerializableIOException extends IOException {
    public final Serializable payload;

    public SerializableIOException(IOException cause, Serializable payload) {
        super(cause.getMessage(), cause);
        this.payload = payload;
    }

    @Override
    public final synchronized IOException getCause() {
        Throwable cause = super.getCause();
        return (IOException) cause;
    }
}
