package unnamed;

/** Ruby text annotation of a text style. */
public final class RubyAnnotation {
}
