/*
 * Holds the operator's name and its argument expressions in call order, passing null to the base
 * Expression.
 */
package unnamed;

import java.util.List;

/** A call of a named operator on argument expressions, evaluated in a scope. */
public final class CallExpression extends Expression {
    public final String name;
    public final List<Expression> arguments;

    public CallExpression(String name, List<Expression> arguments) {
        super(null);
        this.name = name;
        this.arguments = arguments;
    }
}
