/*
 * Evaluates one interpreter call: apply turns the name into a Token, refuses it unless this group
 * registered it, then runs it. Arguments arrive unevaluated and are evaluated through the scope
 * only where needed, which gives short-circuit and branch behaviour; values follow loose,
 * script-like rules through toNumber, truthy and looseEquals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One group of interpreter operators: 0 bitwise, 1 comparison, 2 control flow, 3 logical,
 * 4 loops, 5 math, 7 the rest; group 6 is the fallback for names no group registered. An operator
 * this interpreter does not run (functions, switch, break, for loops, apply) is refused.
 */
public final class OperatorGroup {
    public final int kind;
    /**
     * Filled by the group's owner; a Token the switch handles is still refused unless listed here.
     */
    public final ArrayList<Token> operators = new ArrayList<>();

    public OperatorGroup(int kind) {
        this.kind = kind;
    }

    public Expression apply(String name, Scope scope, List<Expression> arguments) {
        // Enum lookup, so an unknown name throws IllegalArgumentException with the enum's own
        // message; with kind 6 every name is refused.
        Token token = kind == 6 ? null : Token.valueOf(name);
        if (token == null || !operators.contains(token)) {
            throw new IllegalArgumentException("Command not supported: " + name);
        }
        switch (token) {
            // integer goes through long to int: 3.7 gives 3, NaN 0, 4294967301 its low 32 bits, 5;
            // a shift by 33 shifts by 1.
            case BITWISE_AND: return value(integer(scope, arguments, 0) & integer(scope, arguments, 1));
            case BITWISE_OR: return value(integer(scope, arguments, 0) | integer(scope, arguments, 1));
            case BITWISE_XOR: return value(integer(scope, arguments, 0) ^ integer(scope, arguments, 1));
            case BITWISE_NOT: return value(~integer(scope, arguments, 0));
            case BITWISE_LEFT_SHIFT: return value(integer(scope, arguments, 0) << integer(scope, arguments, 1));
            case BITWISE_RIGHT_SHIFT: return value(integer(scope, arguments, 0) >> integer(scope, arguments, 1));
            case BITWISE_UNSIGNED_RIGHT_SHIFT: return value(integer(scope, arguments, 0) >>> integer(scope, arguments, 1));
            // Loose equality: 1 equals "1" and true equals 1, but null equals only null and
            // strings compare exactly.
            case EQUALS: return value(looseEquals(arg(scope, arguments, 0), arg(scope, arguments, 1)));
            case NOT_EQUALS: return value(!looseEquals(arg(scope, arguments, 0), arg(scope, arguments, 1)));
            // equals decides, so a Long 1 and a Double 1.0 differ.
            case IDENTITY_EQUALS: return value(Objects.equals(arg(scope, arguments, 0), arg(scope, arguments, 1)));
            case IDENTITY_NOT_EQUALS: return value(!Objects.equals(arg(scope, arguments, 0), arg(scope, arguments, 1)));
            // Both sides become numbers; an unparsable string gives NaN, and every comparison with
            // NaN is false.
            case GREATER_THAN: return value(number(scope, arguments, 0) > number(scope, arguments, 1));
            case GREATER_THAN_EQUALS: return value(number(scope, arguments, 0) >= number(scope, arguments, 1));
            case LESS_THAN: return value(number(scope, arguments, 0) < number(scope, arguments, 1));
            case LESS_THAN_EQUALS: return value(number(scope, arguments, 0) <= number(scope, arguments, 1));
            case IF:
            case TERNARY:
                // Only the chosen branch is evaluated; a false condition with no third argument
                // gives UNDEFINED.
                if (truthy(arg(scope, arguments, 0))) {
                    return scope.evaluate(arguments.get(1));
                }
                return arguments.size() > 2 ? scope.evaluate(arguments.get(2)) : Expression.UNDEFINED;
            // BLOCK uses a new child scope, EXPRESSION_LIST the current one; both give the last
            // result or UNDEFINED.
            case BLOCK: return evaluateAll(scope.createChild(), arguments);
            case EXPRESSION_LIST: return evaluateAll(scope, arguments);
            case QUOTE: return arguments.get(0);
            case RETURN: return arguments.isEmpty() ? Expression.UNDEFINED : scope.evaluate(arguments.get(0));
            // AND and OR return the operand Expression itself and evaluate the second only when
            // needed: AND with 0 first gives 0, OR of "" and "b" gives "b".
            case AND: {
                Expression first = scope.evaluate(arguments.get(0));
                return truthy(first.value) ? scope.evaluate(arguments.get(1)) : first;
            }
            case OR: {
                Expression first = scope.evaluate(arguments.get(0));
                return truthy(first.value) ? first : scope.evaluate(arguments.get(1));
            }
            case NOT: return value(!truthy(arg(scope, arguments, 0)));
            // The condition is rechecked before every pass, each pass gets a fresh child scope,
            // and the last pass's value is returned, or UNDEFINED.
            case WHILE: {
                Expression last = Expression.UNDEFINED;
                while (truthy(arg(scope, arguments, 0))) {
                    last = evaluateAll(scope.createChild(), arguments.subList(1, arguments.size()));
                }
                return last;
            }
            case ADD: {
                // A String on either side means concatenation, null written as null: "a" and null
                // give anull; otherwise true plus 2 gives 3.
                Object first = arg(scope, arguments, 0);
                Object second = arg(scope, arguments, 1);
                if (first instanceof String || second instanceof String) {
                    return value(String.valueOf(first) + second);
                }
                return value(toNumber(first) + toNumber(second));
            }
            case SUBTRACT: return value(number(scope, arguments, 0) - number(scope, arguments, 1));
            case MULTIPLY: return value(number(scope, arguments, 0) * number(scope, arguments, 1));
            // Doubles, so 1 / 0 gives Infinity instead of throwing, and -7 % 3 gives -1, keeping
            // the dividend's sign.
            case DIVIDE: return value(number(scope, arguments, 0) / number(scope, arguments, 1));
            case MODULUS: return value(number(scope, arguments, 0) % number(scope, arguments, 1));
            case NEGATE: return value(-number(scope, arguments, 0));
            // With x at 5, both increments leave x at 6; PRE_INCREMENT gives 6 and POST_INCREMENT
            // gives 5.
            case PRE_INCREMENT: return step(scope, arguments, 1, true);
            case PRE_DECREMENT: return step(scope, arguments, -1, true);
            case POST_INCREMENT: return step(scope, arguments, 1, false);
            case POST_DECREMENT: return step(scope, arguments, -1, false);
            case VAR:
            case CONST: {
                // The name is the first argument's raw String, not evaluated; with no initializer
                // the variable gets UNDEFINED.
                Expression value = arguments.size() > 1 ? scope.evaluate(arguments.get(1)) : Expression.UNDEFINED;
                scope.setVariable(name(arguments), value);
                return value;
            }
            case ASSIGN: {
                Expression value = scope.evaluate(arguments.get(1));
                scope.assign(name(arguments), value);
                return value;
            }
            case GET: return scope.getVariable(name(arguments));
            case NULL: return Expression.NULL;
            case UNDEFINED: return Expression.UNDEFINED;
            case TYPEOF: return value(typeOf(scope.evaluate(arguments.get(0))));
            case CREATE_ARRAY: {
                ArrayList<Object> array = new ArrayList<>();
                for (Expression argument : arguments) {
                    array.add(scope.evaluate(argument).value);
                }
                return value(array);
            }
            case CREATE_OBJECT: {
                LinkedHashMap<Object, Object> object = new LinkedHashMap<>();
                // Arguments pair up as key then value; a trailing odd one is never evaluated, and
                // a repeated key takes the later value.
                for (int i = 0; i + 1 < arguments.size(); i += 2) {
                    object.put(arg(scope, arguments, i), arg(scope, arguments, i + 1));
                }
                return value(object);
            }
            case GET_INDEX:
            case GET_PROPERTY: {
                // A List is indexed by the key cut to an int (1.9 gives 1); any other target must
                // be a Map, where a missing key gives null.
                Object target = arg(scope, arguments, 0);
                Object key = arg(scope, arguments, 1);
                if (target instanceof List) {
                    return value(((List) target).get((int) toNumber(key)));
                }
                return value(((Map) target).get(key));
            }
            case SET_PROPERTY: {
                // Evaluated value first, then target, then key; the target must be a Map.
                Object value = arg(scope, arguments, 2);
                ((Map) arg(scope, arguments, 0)).put(arg(scope, arguments, 1), value);
                return value(value);
            }
            default:
                throw new IllegalArgumentException("Command not supported: " + name);
        }
    }

    private static Expression value(Object value) {
        return new Expression(value);
    }

    private static Object arg(Scope scope, List<Expression> arguments, int index) {
        return scope.evaluate(arguments.get(index)).value;
    }

    private static double number(Scope scope, List<Expression> arguments, int index) {
        return toNumber(arg(scope, arguments, index));
    }

    private static int integer(Scope scope, List<Expression> arguments, int index) {
        return (int) (long) number(scope, arguments, index);
    }

    private static String name(List<Expression> arguments) {
        return (String) arguments.get(0).value;
    }

    private static Expression evaluateAll(Scope scope, List<Expression> arguments) {
        Expression last = Expression.UNDEFINED;
        for (Expression argument : arguments) {
            last = scope.evaluate(argument);
        }
        return last;
    }

    private static Expression step(Scope scope, List<Expression> arguments, int delta, boolean prefix) {
        String variable = name(arguments);
        // A non-numeric string reads as NaN, and the new value is always stored as a number.
        double before = toNumber(scope.getVariable(variable).value);
        scope.assign(variable, value(before + delta));
        return value(prefix ? before + delta : before);
    }

    /**
     * Blank strings give 0, others go to Double.parseDouble, which allows surrounding spaces: " 42
     * " gives 42, "12px" NaN; null gives 0, lists or maps NaN.
     */
    private static double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return ((String) value).trim().isEmpty() ? 0 : Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return value == null ? 0 : Double.NaN;
    }

    /**
     * False only for null, false, 0, -0, NaN and the empty string; "0", "false" and empty lists or
     * maps are true.
     */
    private static boolean truthy(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number != 0 && !Double.isNaN(number);
        }
        return !(value instanceof String) || !((String) value).isEmpty();
    }

    private static boolean looseEquals(Object first, Object second) {
        // With a Number or Boolean on either side, a null gives false and otherwise both compare
        // as doubles, so "abc" never equals a number.
        if (first instanceof Number || second instanceof Number || first instanceof Boolean || second instanceof Boolean) {
            return first != null && second != null && toNumber(first) == toNumber(second);
        }
        return Objects.equals(first, second);
    }

    private static String typeOf(Expression expression) {
        Object value = expression.value;
        // The identity test on UNDEFINED comes first; null values, lists and maps all give object.
        if (expression == Expression.UNDEFINED) {
            return "undefined";
        }
        if (value instanceof Number) {
            return "number";
        }
        if (value instanceof String) {
            return "string";
        }
        if (value instanceof Boolean) {
            return "boolean";
        }
        return "object";
    }
}
