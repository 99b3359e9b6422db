package unnamed;

/** The ad configuration an ExpressionEvaluator evaluates against. */
public final class AdConfig {
}
