/*
 * UNDEFINED and NULL both hold null, so only their identity, compared with ==, tells them apart.
 */
package unnamed;

/** A value of the expression interpreter; a CallExpression is one still to be evaluated. */
public class Expression {
    public static final Expression UNDEFINED = new Expression(null);
    public static final Expression NULL = new Expression(null);

    public final Object value;

    public Expression(Object value) {
        this.value = value;
    }
}
