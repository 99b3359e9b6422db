package unnamed;

import ir.tapsell.mediation.ad.waterfall.Waterfall;

import java.util.ArrayList;
import java.util.function.Consumer;

/** The callbacks waiting for one zone's waterfall, in the order they asked. */
public final class CallbackQueue extends ArrayList<Consumer<Waterfall>> {
}
