/*
 * Base for filled ad types: the constructor stores the fill info, listener and report manager
 * once, keeping fill info and reporter typed as Object.
 */
package unnamed;

import ir.tapsell.mediation.ad.AdFillInfo;

/** A filled ad: what the mediator knew of it, its listener and the report manager it reports to. */
public abstract class FilledAd {
    public final Object fillInfo;
    public final FullScreenListener fillListener;
    public final Object reporter;

    public FilledAd(AdFillInfo fillInfo, FullScreenListener listener, ir.tapsell.mediation.report.ReportManager reporter) {
        this.fillInfo = fillInfo;
        this.fillListener = listener;
        this.reporter = reporter;
    }
}
