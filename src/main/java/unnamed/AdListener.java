package unnamed;

/** The app's listener of one shown ad. */
public interface AdListener {
}
