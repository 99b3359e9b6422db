/*
 * The job value sent is PrintTask.index, so Dart must match jobs by that index; every call sends
 * all three keys, and error may be null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Tells Dart on the printing channel how each print job ended: "onCompleted" with the job, whether it completed, and the error. */
public final class PrintController {
    public final MethodChannelWrapper channel;

    public PrintController(MethodChannelWrapper channel) {
        this.channel = channel;
    }

    public void onPrintFinished(PrintTask task, boolean completed, String error) {
        Map<String, Object> args = new HashMap<>();
        args.put("job", task.index);
        args.put("completed", completed);
        args.put("error", error);
        channel.invokeMethod("onCompleted", args);
    }
}
