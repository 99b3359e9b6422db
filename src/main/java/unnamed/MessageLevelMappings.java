/*
 * Maps each WebView console level to a small code, looked up by the level's ordinal at run time,
 * so the codes follow whatever order the platform enum has.
 */
package unnamed;

import android.webkit.ConsoleMessage;

/** The log level of each WebView console level, by ordinal: 1 TIP, 2 LOG, 3 WARNING, 4 ERROR, 5 DEBUG (TaskLambda 10). */
public final class MessageLevelMappings {
    /**
     * Sized from values() when the class loads; a level not set below keeps code 0.
     */
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = new int[ConsoleMessage.MessageLevel.values().length];

    static {
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.TIP.ordinal()] = 1;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.LOG.ordinal()] = 2;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 3;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 4;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 5;
    }
}
