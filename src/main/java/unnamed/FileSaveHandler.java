package unnamed;

/** The file picker's save request: one reply to Dart, the saved file's path or an error; its busy status goes to the listener. */
public final class FileSaveHandler {
    public ToggleListener listener;
    public MethodResult pendingResult;

    public void finishWithPath(String path) {
        if (pendingResult != null) {
            pendingResult.success(path);
            pendingResult = null;
        }
    }

    public void finishWithError(String code, String message) {
        if (pendingResult != null) {
            pendingResult.error(code, message, null);
            pendingResult = null;
        }
    }
}
