/*
 * Writes a byte array to a document the user chooses. saveFile records the caller's result and the
 * bytes, attaches this fragment to the activity when needed and launches the create-document
 * intent. onActivityResult then writes on the worker thread and reports through DispatchRunnable,
 * with kind 1 and the URI or kind 2 and the IOException. pendingResult is the state that allows
 * one save at a time, and finishWithPath or finishWithError answer it once and clear it.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The file picker's save request: the system's dialog picks where the bytes go (this headless
 * fragment hears its result), they are written off the main thread, and one reply goes to Dart,
 * the saved file's path or an error; its busy status goes to the listener.
 */
public final class FileSaveHandler extends Fragment {
    public ToggleListener listener;
    public MethodResult pendingResult;
    public byte[] bytes;
    /**
     * Started in the constructor, this one thread serves every write this fragment makes.
     */
    public final HandlerThread worker = new HandlerThread("file_picker");

    public FileSaveHandler() {
        worker.start();
    }

    /** Opens the dialog from the activity; a second request while one is open is refused. */
    public void saveFile(Activity activity, String fileName, byte[] bytes, MethodResult result) {
        // A non-null pendingResult means an earlier save has not been answered, so the new caller
        // gets already_active and the stored bytes stay untouched.
        if (pendingResult != null) {
            result.error("already_active", "File picker is already active", null);
            return;
        }
        pendingResult = new MainThreadResult(result, 1);
        this.bytes = bytes;
        // The fragment needs a host before startActivityForResult can launch anything; commitNow
        // attaches it synchronously instead of on a later frame.
        if (!isAdded()) {
            activity.getFragmentManager().beginTransaction().add(this, "file_picker").commitNow();
        }
        startActivityForResult(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*").putExtra(Intent.EXTRA_TITLE, fileName), 0);
    }

    /** A picked document gets the bytes; backing out of the dialog answers null. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out, a missing intent or a missing URI all answer success with a null path,
        // never an error.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            finishWithPath(null);
            return;
        }
        Uri uri = data.getData();
        ContentResolver resolver = getActivity().getContentResolver();
        // Runs now on the calling thread with true before the write is queued; the matching false
        // is posted back to the main thread after the write, whether it succeeded or failed.
        new CallbackRunnable(2, this, true).run();
        Handler main = new Handler(Looper.getMainLooper());
        new Handler(worker.getLooper()).post(() -> {
            // try-with-resources closes the stream even when write throws, and the close happens
            // before the failure is reported.
            try (OutputStream output = resolver.openOutputStream(uri)) {
                output.write(bytes);
                new DispatchRunnable(this, 1, uri).run();
            } catch (IOException e) {
                new DispatchRunnable(this, 2, e).run();
            }
            main.post(new CallbackRunnable(2, this, false));
        });
    }

    /**
     * Only the first answer reaches the caller; a later call finds pendingResult null and does
     * nothing, and clearing it lets the next saveFile proceed.
     */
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
