/*
 * Scopes form a chain through parent. A read or an assignment walks outward to the first scope
 * whose map holds the name, while setVariable always writes the current scope. Every scope in a
 * chain shares one interpreter, and evaluate passes it the current scope, so names resolve from
 * there.
 */
package unnamed;

import java.util.HashMap;

/** A scope of the expression interpreter: its variables, then those of the scopes around it. */
public final class Scope {
    private final Scope parent;
    private final DispatchHolder interpreter;
    private final HashMap<String, Expression> variables = new HashMap<>();

    public Scope(DispatchHolder interpreter) {
        this(null, interpreter);
    }

    private Scope(Scope parent, DispatchHolder interpreter) {
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public Scope createChild() {
        return new Scope(this, interpreter);
    }

    /** Defines the variable in this scope. */
    public void setVariable(String name, Expression value) {
        variables.put(name, value);
    }

    public Expression getVariable(String name) {
        // A name stored with a null value still counts as defined, because defining checks
        // containsKey, so this returns null instead of throwing.
        return defining(name).variables.get(name);
    }

    /** Sets the variable in the nearest scope that defines it. */
    public void assign(String name, Expression value) {
        // Assignment never creates a name: an undefined one throws. When both a child and its
        // parent hold the name, only the child's entry changes.
        defining(name).variables.put(name, value);
    }

    public Expression evaluate(Expression expression) {
        return interpreter.evaluate(this, expression);
    }

    private Scope defining(String name) {
        for (Scope scope = this; scope != null; scope = scope.parent) {
            if (scope.variables.containsKey(name)) {
                return scope;
            }
        }
        // This is reached only when no scope up to the root holds the name.
        throw new IllegalArgumentException(name + " is not defined");
    }
}
