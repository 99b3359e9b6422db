/*
 * Two distinct stateless ModeMarker instances that differ only by reference.
 */
package unnamed;

public final class ModeToken implements ModeMarker {
    public static final ModeToken FIRST_INSTANCE = new ModeToken();
    public static final ModeToken SECOND_INSTANCE = new ModeToken();
}
