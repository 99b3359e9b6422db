package unnamed;

/** Stand-in for the Flutter engine's text input types, each under the name the framework sends. */
public enum InputKind {
    TEXT("text"), DATETIME("datetime"), NAME("name"), POSTAL_ADDRESS("address"), NUMBER("number"), PHONE("phone"),
    MULTILINE("multiline"), EMAIL("emailAddress"), URL("url"), VISIBLE_PASSWORD("visiblePassword"),
    WEB_SEARCH("webSearch"), TWITTER("twitter"), NONE("none");

    public final String encodedName;

    InputKind(String name) {
        encodedName = "TextInputType." + name;
    }

    public static InputKind fromValue(String encodedName) throws NoSuchFieldException {
        for (InputKind kind : values()) {
            if (kind.encodedName.equals(encodedName)) {
                return kind;
            }
        }
        throw new NoSuchFieldException("No such TextInputType: " + encodedName);
    }
}
