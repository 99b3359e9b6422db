package unnamed;

import java.util.Map;

/** Stand-in for the Flutter host's method call: a method name and its arguments. */
public class MethodCallData {
    public final String method;
    public final Object arguments;

    public MethodCallData(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The value under key when the arguments are a map, else null. */
    public Object argument(String key) {
        // Non-map arguments give null; Flutter reads JSONObjects, else throws.
        return arguments instanceof Map ? ((Map<?, ?>) arguments).get(key) : null;
    }
}
