/*
 * Wires each notifier signal to its handler once, in the constructor, with one BillboardController
 * shared by all handlers.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;

/**
 * Drives shown billboard ads from the notifier's signals: show init (0), resume (1), page
 * dismiss (2), pause (3), error (4) and destroy (5) each run that BillboardCommandHandler kind;
 * a page reached by a dismiss may reward the ad.
 */
public final class AdStateCoordinator {
    public final BillboardController controller;

    public AdStateCoordinator(AdStateNotifier notifier, AdRegistry registry) {
        this.controller = new BillboardController(registry, notifier);
        Validator.observe(notifier.showInitSignal, new BillboardCommandHandler(controller, 0));
        Validator.observe(notifier.resumeSignal, new BillboardCommandHandler(controller, 1));
        Validator.observe(notifier.dismissSignal, new BillboardCommandHandler(controller, 2));
        // A second observer of the dismiss signal finds the ad by the signalled id and calls
        // reward on it, besides the kind 2 handler.
        Validator.observe(notifier.dismissSignal, id -> { registry.find((String) id).reward(); return null; });
        Validator.observe(notifier.pauseSignal, new BillboardCommandHandler(controller, 3));
        Validator.observe(notifier.errorSignal, new BillboardCommandHandler(controller, 4));
        Validator.observe(notifier.destroySignal, new BillboardCommandHandler(controller, 5));
    }
}
