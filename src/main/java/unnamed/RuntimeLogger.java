/*
 * Each channel is built with an android.util.Log priority constant, so channel levels order the
 * way Log's do, from VERBOSE up to ERROR. The initialized flag starts false.
 */
package unnamed;

import android.util.Log;

/** The analytics runtime's log channels, one per level; usable once initialized. */
public final class RuntimeLogger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    /**
     * Two extra DEBUG channels sit beside the base one, as two extra ERROR channels do below, so
     * one level can feed separate channels.
     */
    public final LogChannel debugPrimary = new LogChannel(Log.DEBUG);
    public final LogChannel debugSecondary = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel errorPrimary = new LogChannel(Log.ERROR);
    public final LogChannel errorSecondary = new LogChannel(Log.ERROR);
    public boolean initialized;
}
