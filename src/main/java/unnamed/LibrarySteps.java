/*
 * Finds a method that owner itself declares, matching only the name and parameter count. It opens
 * the method with setAccessible and invokes it on target. Of two overloads with the same count,
 * whichever getDeclaredMethods lists first is the one that runs.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runs a step a served library keeps to itself (a private or protected method, or the body of one
 * of its lambdas, under its name in the served version) on the library's object. What the step
 * throws passes through as it is.
 */
final class LibrarySteps {
    private LibrarySteps() {
    }

    static void run(Class<?> owner, String name, Object target, Object... args) {
        for (Method method : owner.getDeclaredMethods()) {
            // Argument types aren't compared, so an argument of the wrong type surfaces as
            // IllegalArgumentException from invoke.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    method.invoke(target, args);
                    return;
                } catch (InvocationTargetException e) {
                    // The InvocationTargetException is unwrapped and its cause thrown unchecked,
                    // so callers see the step's own exception, checked ones included.
                    LibrarySteps.<RuntimeException>rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Reached only when no declared method matches. Inherited methods aren't searched, because
        // getDeclaredMethods doesn't list them.
        throw new IllegalStateException(owner.getName() + " has no step " + name);
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown without being checked or
     * needing a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
