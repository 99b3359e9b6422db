/*
 * Passes ad and page events for a string key on to listeners. destroyAd, dismissPage and
 * initAdShow log a line and then emit the key on a Signal, and onClosed reuses dismissPage.
 * pausePage and resumePage do not use signals: they directly run the Callback list stored under
 * the key in pagePauseCallbacks or pageResumeCallbacks. All state lives in final fields created
 * with the object, namely one Signal per event and LinkedHashMap tables of callbacks, so a single
 * instance has to be shared for emitters and listeners to meet.
 */
package ir.tapsell.mediation.billboard.ad.state;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.Signal;
import unnamed.Logger;
import unnamed.Validator;
import unnamed.Callback;
import unnamed.zy2;

public final class AdStateNotifier {
    /**
     * Emitted only by initAdShow within this class.
     */
    public final Signal showInitSignal = new Signal();
    public final Signal loadSignal = new Signal();
    public final Signal pauseSignal = new Signal();
    public final Signal showSignal = new Signal();
    public final Signal clickSignal = new Signal();
    public final Signal destroySignal = new Signal();
    public final Signal rewardSignal = new Signal();
    public final Signal dismissSignal = new Signal();
    public final Signal resumeSignal = new Signal();
    public final Signal closeSignal = new Signal();
    public final Signal impressionSignal = new Signal();
    public final Signal errorSignal = new Signal();
    /**
     * The callback tables are LinkedHashMaps, so iteration follows the order in which keys were
     * inserted. Only the page pause and page resume tables are read in this class.
     */
    public final LinkedHashMap loadCallbacks = new LinkedHashMap();
    public final LinkedHashMap clickCallbacks = new LinkedHashMap();
    public final LinkedHashMap closeCallbacks = new LinkedHashMap();
    public final LinkedHashMap rewardCallbacks = new LinkedHashMap();
    public final LinkedHashMap impressionCallbacks = new LinkedHashMap();
    public final LinkedHashMap errorCallbacks = new LinkedHashMap();
    public final LinkedHashMap expireCallbacks = new LinkedHashMap();
    public final LinkedHashMap viewCallbacks = new LinkedHashMap();
    /**
     * Values read from this table are cast to List, and their elements to Callback. A value of
     * another type stored under a key shows up as a ClassCastException when pausePage runs.
     */
    public final LinkedHashMap pagePauseCallbacks = new LinkedHashMap();
    public final LinkedHashMap pageResumeCallbacks = new LinkedHashMap();
    public final LinkedHashMap stateCallbacks = new LinkedHashMap();
    public final Signal muteSignal = new Signal();
    public final LinkedHashMap loadFailedCallbacks = new LinkedHashMap();

    /**
     * Nine of the signals get an observer here, each with its own zy2 index. The remaining
     * signals get no observer in this constructor.
     */
    public AdStateNotifier() {
        Validator.observe(this.destroySignal, new zy2(this, 5));
        Validator.observe(this.loadSignal, new zy2(this, 6));
        Validator.observe(this.showSignal, new zy2(this, 7));
        Validator.observe(this.clickSignal, new zy2(this, 0));
        Validator.observe(this.rewardSignal, new zy2(this, 1));
        Validator.observe(this.dismissSignal, new zy2(this, 2));
        Validator.observe(this.impressionSignal, new zy2(this, 3));
        Validator.observe(this.closeSignal, new zy2(this, 4));
        Validator.observe(this.errorSignal, new zy2(this, 8));
    }

    public final void destroyAd(String str) {
        // The log line is written before the emit, so it appears even if the emit fails.
        Logger.DEFAULT.log("Billboard", "Show", "Triggering ad destroy");
        this.destroySignal.emit(str);
    }

    public final void dismissPage(String str) {
        Logger.DEFAULT.log("Billboard", "Show", "Triggering page dismiss");
        this.dismissSignal.emit(str);
    }

    public final void pausePage(String str) {
        Logger.DEFAULT.log("Billboard", "Show", "Triggering page pause");
        // A key with no entry yields null. Pausing a key that has no callbacks therefore only logs
        // and does nothing else.
        List list = (List) this.pagePauseCallbacks.get(str);
        if (list != null) {
            Iterator it = list.iterator();
            // The callbacks run synchronously on the caller's thread, in list order. If one of
            // them throws, the rest are not run.
            while (it.hasNext()) {
                ((Callback) it.next()).invoke();
            }
        }
    }

    public final void resumePage(String str) {
        Logger.DEFAULT.log("Billboard", "Show", "Triggering page resume");
        // Same lookup as pausePage, but on pageResumeCallbacks. A key that is absent only logs.
        List list = (List) this.pageResumeCallbacks.get(str);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((Callback) it.next()).invoke();
            }
        }
    }

    public final void initAdShow(String str) {
        Logger.DEFAULT.log("Billboard", "Show", "Triggering ad show init");
        this.showInitSignal.emit(str);
    }

    /** The web layer's page was closed: the page is dismissed. */
    public final void onClosed(String str) {
        // Routing through dismissPage means a close also logs "Triggering page dismiss" and emits
        // on dismissSignal. closeSignal is not emitted here.
        dismissPage(str);
    }
}
