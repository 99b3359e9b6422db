package unnamed;

/** The stack getter used when neither Flogger getter can be loaded. */
public class BaseStackGetter {
}
