/*
 * Runs one of several boolean-driven tasks chosen by kind. The FrameLayout constructor takes kind
 * as given, and kinds 0 and 2 only clear flag. The com.bumptech.glide.manager.g constructor uses
 * kind 1 to push a new state. The data-collection constructor uses kind 3, which reaches the
 * default branch: it updates the default setting, logs, and refreshes the frontend.
 */
package unnamed;

import android.widget.FrameLayout;

import ir.tapsell.mediation.billboard.utils.AspectRatioFrameLayout;

import com.bumptech.glide.util.Util;

import java.util.Objects;

public final class SwitchedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Not final, because kinds 0 and 2 reset it to false when run.
     */
    public boolean flag;

    public SwitchedRunnable(DataCollectionFrontend frontend, boolean enabled) {
        this.kind = 3;
        this.flag = enabled;
        Objects.requireNonNull(frontend);
        this.target = frontend;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.flag = false;
                // the value is not used
                int ignored = AspectRatioFrameLayout.DEFAULT_RESIZE_MODE;
                return;
            }
            case 1:
                com.bumptech.glide.manager.g callback = (com.bumptech.glide.manager.g) this.target;
                boolean state = this.flag;
                // Must run on the main thread. The new state replaces the stored one and is passed
                // to b.a only when it differs, so posting the same value twice triggers only one
                // call.
                Util.assertMainThread();
                com.bumptech.glide.manager.h monitor = callback.a;
                boolean previousState = monitor.a;
                monitor.a = state;
                if (previousState != state) {
                    monitor.b.a(state);
                    return;
                }
                return;
            case 2: {
                this.flag = false;
                // the value is not used
                int ignored = ir.tapsell.mediation.billboard.utils.AspectRatioFrameLayout.DEFAULT_RESIZE_MODE;
                return;
            }
            default:
                DataCollectionFrontend frontend = (DataCollectionFrontend) this.target;
                DataCollectionService service = (DataCollectionService) frontend.owner;
                boolean wasEnabled = service.isDataCollectionEnabled();
                // A null defaultDataCollection counts as false here.
                boolean previousDefault = false;
                Boolean bool = service.defaultDataCollection;
                if (bool != null && bool.booleanValue()) {
                    previousDefault = true;
                }
                boolean enabled = this.flag;
                service.defaultDataCollection = Boolean.valueOf(enabled);
                // Setting the same default again is logged at debug level, but the update and
                // refresh still go ahead.
                if (previousDefault == enabled) {
                    StatusLogger logger = service.logger;
                    DataCollectionService.checkInitialized(logger);
                    logger.debugLog.logValue(Boolean.valueOf(enabled), "Default data collection state already set to");
                }
                // Warns when the actual enabled state did not change, or when it now disagrees
                // with the new default. For example, wasEnabled true, new default false and still
                // enabled afterwards meets both tests.
                if (service.isDataCollectionEnabled() == wasEnabled || service.isDataCollectionEnabled() != (service.defaultDataCollection != null && service.defaultDataCollection.booleanValue())) {
                    StatusLogger logger = service.logger;
                    DataCollectionService.checkInitialized(logger);
                    logger.warnLog.logValues(Boolean.valueOf(enabled), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
                }
                // The frontend is refreshed on every path, including when only log lines were
                // written.
                frontend.refresh();
                return;
        }
    }

    public SwitchedRunnable(FrameLayout frameLayout, int i) {
        this.kind = i;
        this.target = frameLayout;
    }

    public SwitchedRunnable(com.bumptech.glide.manager.g callback, boolean state) {
        this.kind = 1;
        this.target = callback;
        this.flag = state;
    }
}
