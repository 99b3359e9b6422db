package unnamed;

import android.print.PrintJob;

/** One print job: the controller that reports how it ended, and the platform's job (null when the print service refused it). */
public final class PrintTask {
    public final PrintController controller;
    public final int index;
    public PrintJob printJob;

    public PrintTask(PrintController controller, int index) {
        this.controller = controller;
        this.index = index;
    }
}
