/*
 * Picks one stack getter for the process when the class loads. It tries two implementations by
 * class name, in order, and uses the first that loads and constructs; if neither does, it falls
 * back to a plain BaseStackGetter.
 */
package unnamed;

public abstract class StackGetters {
    public static final String[] classNames;

    public static final BaseStackGetter stackGetter;
    static {
        String[] names = new String[]{"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};
        classNames = names;

        // Uses the first implementation that can be loaded, else the fallback.
        BaseStackGetter getter = null;
        int i = 0;
        while (true) {
            if (i >= 2) {
                getter = new BaseStackGetter();
                break;
            }
            String className = names[i];
            try {
                // Any failure, including a missing class or a class that is not a BaseStackGetter,
                // is swallowed, and the next name is tried.
                getter = (BaseStackGetter) Class.forName(className).asSubclass(BaseStackGetter.class).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable ignored) {
            }
            if (getter == null) {
                i++;
            } else {
                break;
            }
        }
        stackGetter = getter;
    }
}
