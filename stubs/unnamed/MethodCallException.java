package unnamed;

/** Stand-in for the Flutter host's exception for an error envelope: code, message and details. */
public class MethodCallException extends RuntimeException {
    public final String code;
    public final Object details;

    public MethodCallException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
