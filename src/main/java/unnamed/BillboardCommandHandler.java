/*
 * Handles billboard ad commands addressed by ad id, with the kind field choosing init, resume,
 * page advance, pause, show failure or destroy. Each branch looks the ad up in the controller's
 * registry and throws the controller's not-found exception, tagged with the command name, when no
 * ad matches. Resume and pause walk the current page's elements and then its optional group's
 * elements, moving each between PAUSED and ACTIVE, and change the ad's state only after both
 * walks. Page advance either emits a close signal once every page has been shown or closes the
 * current page and shows the next one. Destroy removes the id from the registry even after
 * reporting an illegal state.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;
import ir.tapsell.mediation.billboard.ad.state.IllegalAdStateException;

import java.util.ArrayList;

public final class BillboardCommandHandler extends LambdaBase implements UnaryFunction {
    /**
     * Selects the branch in invoke: 0 is init, 1 resume, 2 next page, 3 pause, 4 show failure, and
     * any other value destroy.
     */
    public final int kind;
    public final BillboardController controller;

    public BillboardCommandHandler(BillboardController controller, int kind) {
        // Arity 1: invoke takes one argument, which is an ad id string, or a ShowFailureEvent for
        // kind 4.
        super(1);
        this.kind = kind;
        this.controller = controller;
    }

    /**
     * Every branch that completes returns UnitValue.INSTANCE. Checked exceptions from the ad calls
     * pass through the catch unchanged rather than being wrapped.
     */
    @Override
    public final Object invoke(Object str) {
        try {
            int i = this.kind;
            UnitValue unit = UnitValue.INSTANCE;
            BillboardController billboardController = this.controller;
            switch (i) {
                case 0: {
                    String adId = (String) str;
                    // getClass() is called only to throw a NullPointerException for a null id
                    // before the lookup.
                    adId.getClass();
                    BillboardAd ad = billboardController.registry.find(adId);
                    if (ad == null) {
                        throw BillboardController.adNotFound(billboardController, "Init");
                    }
                    Context context = billboardController.context;
                    context.getClass();
                    // Prepare runs before launch, and both receive the controller's context.
                    ad.prepare(context);
                    ad.launch(context);
                    return unit;
                }
                case 1: {
                    String adId = (String) str;
                    adId.getClass();
                    BillboardAd ad = billboardController.registry.find(adId);
                    if (ad == null) {
                        throw BillboardController.adNotFound(billboardController, "Resume");
                    }
                    // Resume acts only on a PAUSED ad. Any other state is reported, and the ad's
                    // state stays as it was.
                    if (ad.state == AdState.PAUSED) {
                        AdPage page = ad.currentPage();
                        if (page != null) {
                            page.lifecycleListener.onResumed(page.pageId);
                            ArrayList elements = page.elements;
                            int size = elements.size();
                            for (int index = 0; index < size; index++) {
                                AdElement adElement = (AdElement) elements.get(index);
                                ElementState state = adElement.lifecycle;
                                // PAUSED elements resume and become ACTIVE. ONSCREEN_PAUSED
                                // elements are skipped without a log, and any other state is
                                // logged as invalid for Resume.
                                if (state == ElementState.PAUSED) {
                                    adElement.resume();
                                    adElement.setLifecycleState(ElementState.ACTIVE);
                                } else if (state != ElementState.ONSCREEN_PAUSED) {
                                    adElement.logInvalidState("Resume");
                                }
                            }
                            // Group elements follow the same rules as page elements and are
                            // handled after them.
                            ElementGroup group = page.group;
                            page.groupHandler.getClass();
                            if (group != null) {
                                ArrayList groupElements = group.elements;
                                int groupSize = groupElements.size();
                                for (int index = 0; index < groupSize; index++) {
                                    AdElement adElement = (AdElement) groupElements.get(index);
                                    ElementState state = adElement.lifecycle;
                                    if (state == ElementState.PAUSED) {
                                        adElement.resume();
                                        adElement.setLifecycleState(ElementState.ACTIVE);
                                    } else if (state != ElementState.ONSCREEN_PAUSED) {
                                        adElement.logInvalidState("Resume");
                                    }
                                }
                            }
                        }
                        // This is set even when there is no current page, so a PAUSED ad without a
                        // page still becomes ACTIVE.
                        ad.state = AdState.ACTIVE;
                    } else {
                        ad.reportIllegalState("Resume");
                    }
                    return unit;
                }
                case 2: {
                    String adId = (String) str;
                    adId.getClass();
                    BillboardAd ad = billboardController.registry.find(adId);
                    if (ad == null) {
                        throw BillboardController.adNotFound(billboardController, "PageDismiss");
                    }
                    AdContent content = ad.info;
                    // Advancing is allowed only for an ACTIVE ad, and the exception message
                    // includes the current state.
                    if (ad.state != AdState.ACTIVE) {
                        throw new IllegalAdStateException("Illegal Billboard ad state was encountered: ".concat("Received next page draw call for a " + ad.state + " ad"));
                    }
                    ArrayList pages = content.pages;
                    // pageIndex counts the pages already shown, so it equals the page count once
                    // the last page is up. For example, with 3 pages a pageIndex of 3 closes the
                    // ad, while a pageIndex of 1 shows the page at index 1 and sets pageIndex to
                    // 2.
                    if (pages.size() == ad.pageIndex) {
                        // All pages were shown, so the ad is dismissed.
                        AdStateNotifier notifier = ad.notifier;
                        SdkLogger.shared.debug("Billboard", "Show", "Triggering ad dismiss");
                        // Listeners receive the content id, and after that the ad finishes.
                        notifier.closeSignal.emit(content.id);
                        ad.finish();
                    } else {
                        AdPage current = ad.currentPage();
                        if (current != null) {
                            // The current page is closed before the next one is shown.
                            current.close();
                        }
                        int index = ad.pageIndex;
                        if (index < pages.size()) {
                            // pageIndex is incremented before the page is fetched with the old
                            // value, so it already points past the page being shown.
                            ad.pageIndex++;
                            AdPage next = (AdPage) pages.get(index);
                            if (next != null) {
                                next.show(ad.host);
                            }
                        }
                        ad.state = AdState.ACTIVE;
                    }
                    return unit;
                }
                case 3: {
                    String adId = (String) str;
                    adId.getClass();
                    BillboardAd ad = billboardController.registry.find(adId);
                    if (ad == null) {
                        throw BillboardController.adNotFound(billboardController, "Pause");
                    }
                    // This mirrors resume: only an ACTIVE ad pauses, and its ACTIVE elements pause
                    // and become PAUSED.
                    if (ad.state == AdState.ACTIVE) {
                        AdPage page = ad.currentPage();
                        if (page != null) {
                            page.lifecycleListener.onPaused(page.pageId);
                            ArrayList elements = page.elements;
                            int size = elements.size();
                            for (int index = 0; index < size; index++) {
                                AdElement adElement = (AdElement) elements.get(index);
                                ElementState state = adElement.lifecycle;
                                if (state == ElementState.ACTIVE) {
                                    adElement.pause();
                                    adElement.setLifecycleState(ElementState.PAUSED);
                                } else if (state != ElementState.ONSCREEN_PAUSED) {
                                    adElement.logInvalidState("Pause");
                                }
                            }
                            ElementGroup group = page.group;
                            page.groupHandler.getClass();
                            if (group != null) {
                                ArrayList groupElements = group.elements;
                                int groupSize = groupElements.size();
                                for (int index = 0; index < groupSize; index++) {
                                    AdElement adElement = (AdElement) groupElements.get(index);
                                    ElementState state = adElement.lifecycle;
                                    if (state == ElementState.ACTIVE) {
                                        adElement.pause();
                                        adElement.setLifecycleState(ElementState.PAUSED);
                                    } else if (state != ElementState.ONSCREEN_PAUSED) {
                                        adElement.logInvalidState("Pause");
                                    }
                                }
                            }
                        }
                        ad.state = AdState.PAUSED;
                    } else {
                        ad.reportIllegalState("Pause");
                    }
                    return unit;
                }
                case 4: {
                    ShowFailureEvent event = (ShowFailureEvent) str;
                    event.getClass();
                    BillboardAd ad = billboardController.registry.find(event.adId);
                    if (ad == null) {
                        throw BillboardController.adNotFound(billboardController, "ShowFailure");
                    }
                    // A failed show ends the ad directly, without checking its state.
                    ad.finish();
                    return unit;
                }
                default: {
                    String adId = (String) str;
                    adId.getClass();
                    AdRegistry adRegistry = billboardController.registry;
                    BillboardAd ad = adRegistry.find(adId);
                    if (ad == null) {
                        throw BillboardController.adNotFound(billboardController, "Destroy");
                    }
                    // A TERMINATED ad is reported here but is still removed from the registry
                    // below.
                    if (ad.state == AdState.TERMINATED) {
                        ad.reportIllegalState("Destroy");
                    } else {
                        AdPage page = ad.currentPage();
                        if (page != null) {
                            // The visible page is closed before the ad is marked TERMINATED.
                            page.close();
                        }
                        ad.state = AdState.TERMINATED;
                    }
                    adRegistry.getClass();
                    // Removal is keyed by the same id used for the lookup.
                    adRegistry.ads.remove(adId);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
