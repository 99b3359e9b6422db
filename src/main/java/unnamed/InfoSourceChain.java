/*
 * Finds a message class's schema info by way of its registered default instance.
 */
package unnamed;

/** Reads a message class's schema info from its registered default instance. */
public final class InfoSourceChain {
    public SchemaInfo infoFor(Class<?> type) {
        try {
            // Loading the class registers its default instance.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            // The Class object is already in hand, so a ClassNotFoundException here is unexpected
            // and surfaces as an unchecked error.
            throw new IllegalStateException(e);
        }
        MessageBase instance = MessageBase.defaultInstances.get(type);
        // A class that registered no default instance while initializing is reported as a bad
        // argument naming the class.
        if (instance == null) {
            throw new IllegalArgumentException("Unable to get message info for " + type.getName());
        }
        // The instance builds the info itself through its dynamic method.
        return (SchemaInfo) instance.dynamicMethod(MessageMethod.BUILD_MESSAGE_INFO);
    }
}
