/*
 * A Computation that never returns: for every code, run throws an ErrorException built from
 * message and the value 3, so code does not change what is thrown.
 */
package unnamed;

public final class ErrorThrower implements Computation {
    public final int code;
    public final String message;

    public ErrorThrower(String message, int code) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final Object run() {
        int code = this.code;
        String message = this.message;
        switch (code) {
            case 0: throw new ErrorException(message, 3);
            case 1: throw new ErrorException(message, 3);
            case 2: throw new ErrorException(message, 3);
            case 3: throw new ErrorException(message, 3);
            case 4: throw new ErrorException(message, 3);
            default: throw new ErrorException(message, 3);
        }
    }
}
