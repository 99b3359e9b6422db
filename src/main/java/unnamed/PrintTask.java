/*
 * Serves a byte array to the Android print framework as one print document, then follows the job
 * while it is pending. Layout reports one document named by name, and write copies document
 * unchanged to the framework's file. poll schedules checks of the job's state on a Handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One print job: the document it hands the print service, the controller that reports how it
 * ended, and the platform's job (null when the print service refused it).
 */
public final class PrintTask extends PrintDocumentAdapter {
    public final PrintController controller;
    public final int index;
    public PrintJob printJob;
    public String name;
    public byte[] document;

    public PrintTask(PrintController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // Layout always reports a change and ignores the new attributes; name must be set and
        // non-empty, as PrintDocumentInfo.Builder rejects an empty name.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder(name).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try {
            // The whole byte array is written whatever pages were asked for, hence ALL_PAGES; a
            // null document throws NullPointerException, which the IOException catch does not
            // handle.
            new FileOutputStream(destination.getFileDescriptor()).write(document);
            callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }

    /**
     * Posts the check of the job's state (kind 21) now and every 200 ms while it is pending; after
     * that many checks it gives up and reports the timeout (kind 22).
     */
    public void poll(Handler handler, boolean[] pending, int checks) {
        // Example: with checks 3 and the job still pending, checks are posted at 0, 200 and 400 ms
        // and the timeout at about 600 ms.
        if (checks == 0) {
            handler.post(new DispatchRunnable(this, 22, new Exception("Timeout waiting for the job to finish")));
            return;
        }
        handler.post(new DispatchRunnable(this, 21, pending));
        handler.postDelayed(() -> {
            // pending is a one-element array, so whatever clears pending[0] ends the chain; the
            // flag is read only after each 200 ms delay, and once it is false no timeout follows.
            if (pending[0]) {
                poll(handler, pending, checks - 1);
            }
        }, 200);
    }
}
