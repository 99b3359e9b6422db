package unnamed;

/** The ends of the models' toString builders. */
public final class Concat {
    public static String finish(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendWithSuffix(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }
}
