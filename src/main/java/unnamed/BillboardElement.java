/*
 * Base class for one element drawn on a billboard ad, tracked by two states: a lifecycle (ACTIVE,
 * ONSCREEN_PAUSED, PAUSED or DESTROYED) and an appearance (APPEARED or DISAPPEARED). The
 * constructor pulls shared services from ComponentRegistry. After construction, state changes in
 * this class go through setAppearanceState or setLifecycleState, which log the change and emit the
 * element tag on the matching per-placement channel of the AdDataSource. Subclasses build the view
 * and supply appearWith, hide, pause, resume and releaseResources, while appear, disappear and
 * destroy wrap them with state checks and set view visibility. handleClick reports each click and
 * then, depending on clickAction, opens a URL, toggles mute or dismisses the page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;
import ir.tapsell.mediation.billboard.ad.element.OnClick$External;
import ir.tapsell.mediation.billboard.ad.element.ElementConfig;
import ir.tapsell.mediation.billboard.ad.element.OnClick$Internal;
import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;
import ir.tapsell.mediation.core.internal.TapsellException;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class BillboardElement extends AdElement {

    /**
     * Element type; only its name() is read here, for the Type entry of invalid-state warnings.
     */
    public final BillboardElementType config;
    public final String tag;
    public final String placementId;
    public final Size size;
    public final Position position;
    public final Visibility visibility;
    public final TriggerTime appearAnimation;
    public final TriggerTime disappearAnimation;
    /**
     * Decides handleShowFailure: true turns this element's failure into an ad-wide show error,
     * false destroys only this element.
     */
    public final boolean mandatory;
    /**
     * Selects the handleClick branch: OnClick$External opens a URL, OnClick$Internal mutes or
     * dismisses.
     */
    public final OnClickAction clickAction;
    public final List extras;
    public final int tagHash;
    /**
     * Services taken from the registered BillboardComponent; show failures use stateNotifier,
     * while handleClick uses the notifier held by elementComponent.
     */
    public final BillboardComponent component;
    public final AdDataSource resources;
    public final AdStateNotifier stateNotifier;
    public final ElementConfig elementComponent;
    /**
     * Within this class it is written only by the constructor and setAppearanceState; appear and
     * disappear read it to skip calls that would not change it.
     */
    public AppearanceState appearance;
    /**
     * Null until a view is assigned, and null again after destroy; every use here checks for null
     * first.
     */
    public View view;

    public BillboardElement(BillboardElementType billboardConfig, String itemTag, String placementId, Size size, Position position, Visibility visibility, TriggerTime appearAnimation, TriggerTime disappearAnimation, boolean mandatory, OnClickAction clickAction) {
        // Delegates with an empty extras list.
        this(billboardConfig, itemTag, placementId, size, position, visibility, appearAnimation, disappearAnimation, mandatory, clickAction, Collections.emptyList());
    }

    public BillboardElement(BillboardElementType billboardConfig, String itemTag, String placementId, Size size, Position position, Visibility visibility, TriggerTime appearAnimation, TriggerTime disappearAnimation, boolean mandatory, OnClickAction clickAction, List extras) {
        try {
            // These getClass calls throw NullPointerException when any listed argument is null,
            // before any field is set.
            billboardConfig.getClass();
            itemTag.getClass();
            placementId.getClass();
            size.getClass();
            position.getClass();
            visibility.getClass();
            appearAnimation.getClass();
            clickAction.getClass();
            extras.getClass();

            this.config = billboardConfig;
            this.tag = itemTag;
            this.placementId = placementId;
            this.size = size;
            this.position = position;
            this.visibility = visibility;
            this.appearAnimation = appearAnimation;
            this.disappearAnimation = disappearAnimation;
            this.mandatory = mandatory;
            this.clickAction = clickAction;
            this.extras = extras;
            this.tagHash = StringHashes.of(itemTag);

            // The BillboardComponent must be registered before any element is built; when get
            // returns null the constructor throws TapsellException.
            Object obj = ComponentRegistry.get(BillboardComponent.class);
            if (obj != null) {
                this.component = (BillboardComponent) obj;
                this.resources = (AdDataSource) this.component.adDataSourceProvider.get();
                this.stateNotifier = this.component.adStateNotifier();
                this.elementComponent = (ElementConfig) this.component.elementComponentProvider.get();
                // These direct writes emit no events, unlike setAppearanceState and
                // setLifecycleState; lifecycle is inherited from AdElement.
                this.appearance = AppearanceState.DISAPPEARED;
                this.lifecycle = ItemState.ACTIVE;
                return;
            }
            throw new TapsellException("Unable to get billboard component in element class");
        } catch (Throwable th) {
            // Rethrows anything caught, including the TapsellException above, unchanged and
            // without wrapping.
            throw rethrow(th);
        }
    }

    public abstract void applyLayout(Context context, ConstraintSet layout);

    public abstract void pause();

    public abstract void resume();

    public abstract View createView(Context context);

    public final void appear(Context context) {
        context.getClass();
        // A non-ACTIVE element only logs a warning; an element that is already APPEARED is left
        // alone without logging.
        if (this.lifecycle != ItemState.ACTIVE) {
            logInvalidState("Appear");
        } else if (this.appearance == AppearanceState.DISAPPEARED) {
            KeyValue[] pairs = new KeyValue[2];
            pairs[0] = new KeyValue("Tag", this.tag);
            String str = "ViewExists";
            pairs[1] = new KeyValue(str, Boolean.valueOf(this.view != null));
            Logger.INSTANCE.debug("Billboard", "Draw", "Appearing element.", pairs);
            // The callback marks the element APPEARED before checking isVisible, because isVisible
            // is false until then; the view is shown only if the current orientation's visibility
            // flag allows it.
            appearWith(context, () -> { setAppearanceState(AppearanceState.APPEARED); if (isVisible(context) && view != null) view.setVisibility(View.VISIBLE); return Unit.INSTANCE; });
        }
    }

    /**
     * Until the subclass invokes callback, the element stays DISAPPEARED and no appeared event is
     * emitted.
     */
    public abstract void appearWith(Context context, Function0 callback);

    /**
     * Does nothing while view is null, so it only takes effect once a view has been assigned.
     */
    public void attachClickListener(Context context) {
        context.getClass();
        View view = this.view;
        if (view != null) {
            view.setOnClickListener(new ElementClickListener(this, context));
        }
    }

    public final void disappear() {
        if (this.lifecycle != ItemState.ACTIVE) {
            logInvalidState("Disappear");
        } else if (this.appearance == AppearanceState.APPEARED) {
            // hide runs before the state change; INVISIBLE keeps the view's layout space, unlike
            // the GONE set by destroy.
            hide();
            setAppearanceState(AppearanceState.DISAPPEARED);
            View view = this.view;
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    public abstract void hide();

    public final void destroy() {
        // A second destroy only logs; any other lifecycle, including either paused state, is
        // destroyed.
        if (this.lifecycle == ItemState.DESTROYED) {
            logInvalidState("Destroy");
            return;
        }
        // releaseResources runs before the destroyed event is emitted, and the view reference is
        // dropped last.
        releaseResources();
        setLifecycleState(ItemState.DESTROYED);
        View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.view = null;
    }

    public abstract void releaseResources();

    public final boolean isVisible(Context context) {
        context.getClass();
        // True only while APPEARED. In landscape it reads visibility.landscape; in every other
        // orientation it reads visibility.portrait.
        return this.appearance == AppearanceState.APPEARED && (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? this.visibility.landscape : this.visibility.portrait);
    }

    public final void handleClick(Context context) {
        context.getClass();
        // Clicks on an element that is not ACTIVE are ignored without logging.
        if (this.lifecycle != ItemState.ACTIVE) {
            return;
        }

        ElementConfig elementConfig = this.elementComponent;
        AdStateNotifier notifier = elementConfig.notifier;
        String placementId = this.placementId;
        placementId.getClass();

        String tagVal = this.tag;
        tagVal.getClass();

        OnClickAction click = this.clickAction;
        click.getClass();

        KeyValue[] pairs = new KeyValue[2];
        pairs[0] = new KeyValue("Tag", tagVal);
        pairs[1] = new KeyValue("OnClick", click.kind);
        Logger.INSTANCE.info("Billboard", "Draw", "Element clicked", pairs);

        AdDataSource ds = elementConfig.config;
        ds.getClass();
        // The clicked event is emitted for every handled click, before any action-specific branch
        // runs.
        ElementEvents.channel(placementId, ds.clickedEvents).emit(tagVal);

        if (click instanceof OnClick$External) {
            notifier.getClass();

            Logger.INSTANCE.debug("Billboard", "Show", "Triggering ad click");
            String p = placementId;
            // The ad click is signalled before any launch attempt, so it is reported even if no
            // app opens the URL.
            notifier.clickSignal.emit(new ClickInfo(p, tagVal));

            String urlString = ((OnClick$External) click).url;
            urlString.getClass();

            Uri uri = Uri.parse(urlString);
            // For the bazaar scheme, launch order is: the URL restricted to the hard-coded app
            // package, then a web fallback built from the id query parameter, then the plain URL
            // with any handler; a true result from tryStart ends the method.
            if (Equality.areEqual(uri.getScheme(), "bazaar")) {
                Intent intent = IntentUtils.viewIntent(uri).setPackage("com.farsitel.bazaar");
                intent.getClass();
                if (IntentUtils.tryStart(context, intent)) {
                    return;
                }

                // Copies the query into a name-to-value map; getQueryParameter returns the first
                // value for a name, so a repeated name keeps only its first value, and the map
                // capacity is raised to at least 16.
                Iterable queryParamNames = uri.getQueryParameterNames();
                queryParamNames.getClass();

                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(queryParamNames, 10));
                Map queryMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator iterator = queryParamNames.iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    String str = (String) o;
                    queryMap.put(o, uri.getQueryParameter(str));
                }

                // A missing or blank id skips the web fallback and falls through to the generic
                // launch below.
                String idParam = (String) queryMap.get("id");
                Uri fallbackUri = null;
                if (idParam != null) {
                    if (!StringsKt.isBlank(idParam)) {
                        if (idParam != null) {

                            // Example: a bazaar URL with query id=com.x&ref=ad builds an https URL
                            // on the hard-coded host with path app/com.x and query ref=ad, since
                            // id is removed from the copied query first.
                            Uri.Builder builder = new Uri.Builder()
                                .scheme("https")
                                .authority("cafebazaar.ir")
                                .appendPath("app")
                                .appendPath(idParam);
                            Map remainingQuery = new LinkedHashMap(queryMap);
                            Map map = remainingQuery;
                            map.remove("id");
                            // Zero or one remaining entries become an empty or singleton map; two
                            // or more keep the LinkedHashMap copy, so query order follows the
                            // original URL in every case.
                            switch (map.size()) {
                                case 0:
                                    map = Collections.emptyMap();
                                    break;
                                case 1:
                                    Map.Entry entry = (Map.Entry) remainingQuery.entrySet().iterator().next();
                                    map = Collections.singletonMap(entry.getKey(), entry.getValue());
                                    map.getClass();
                                    break;
                            }
                            Set entrySet = map.entrySet();

                            for (Object rawEntry : entrySet) {
                                Map.Entry me = (Map.Entry) rawEntry;
                                builder.appendQueryParameter((String) me.getKey(), (String) me.getValue());
                            }

                            fallbackUri = builder.build();
                            if (fallbackUri != null) {
                                Intent intent2 = IntentUtils.viewIntent(fallbackUri);
                                if (IntentUtils.tryStart(context, intent2)) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            // Last attempt for every scheme; if it fails, the failure is only logged and no error
            // is signalled.
            Intent intent = IntentUtils.viewIntent(uri);
            if (!IntentUtils.tryStart(context, intent)) {
                Logger.INSTANCE.logMessage("Billboard", "Unable to launch intent for url: " + urlString);
                return;
            }
            return;
        }

        if (click instanceof OnClick$Internal) {
            OnClick$Internal.Action action = ((OnClick$Internal) click).action;
            // Actions other than MUTE and DISMISS do nothing beyond the clicked event.
            switch (action) {
                case MUTE:
                    notifier.getClass();
                    Logger.INSTANCE.debug("Billboard", "Show", "Triggering mute toggle");
                    notifier.muteSignal.emit(placementId);
                    return;
                case DISMISS:
                    notifier.dismissPage(placementId);
                    return;
            }
        }
    }

    /**
     * The field is written before logging and emitting, with no comparison to the old state, so
     * setting the same state again emits again; only APPEARED and DISAPPEARED have channels.
     */
    public final void setAppearanceState(AppearanceState state) {
        this.appearance = state;
        AdDataSource ds = this.resources;
        ds.getClass();
        String placementId = this.placementId;
        placementId.getClass();
        String tagVal = this.tag;
        tagVal.getClass();
        state.getClass();

        KeyValue[] pairs = new KeyValue[2];
        pairs[0] = new KeyValue("ElementTag", tagVal);
        pairs[1] = new KeyValue("State", state.name());
        Logger.INSTANCE.debug("Billboard", "Draw", "Element new appearance state received.", pairs);

        switch (state) {
            case APPEARED:
                ElementEvents.channel(placementId, ds.appearedEvents).emit(tagVal);
                return;
            case DISAPPEARED:
                ElementEvents.channel(placementId, ds.disappearedEvents).emit(tagVal);
                return;
            default:
                return;
        }
    }

    public final void setLifecycleState(ItemState state) {
        this.lifecycle = state;
        AdDataSource ds = this.resources;
        ds.getClass();
        String placementId = this.placementId;
        placementId.getClass();
        String tagVal = this.tag;
        tagVal.getClass();
        state.getClass();

        KeyValue[] pairs = new KeyValue[2];
        pairs[0] = new KeyValue("ElementTag", tagVal);
        pairs[1] = new KeyValue("State", state.name());
        Logger.INSTANCE.debug("Billboard", "Draw", "Element new state received.", pairs);

        switch (state) {
            // Both paused variants share the paused channel, so its listeners cannot tell them
            // apart.
            case ONSCREEN_PAUSED:
            case PAUSED:
                ElementEvents.channel(placementId, ds.pausedEvents).emit(tagVal);
                return;
            case ACTIVE:
                ElementEvents.channel(placementId, ds.activeEvents).emit(tagVal);
                return;
            case DESTROYED:
                ElementEvents.channel(placementId, ds.destroyedEvents).emit(tagVal);
                return;
            default:
                return;
        }
    }

    public final void handleShowFailure(TapsellException exception) {
        exception.getClass();
        AdDataSource ds = this.resources;
        ds.getClass();
        String placementId = this.placementId;
        placementId.getClass();
        String tagVal = this.tag;
        tagVal.getClass();

        ElementEvents.channel(placementId, ds.failedEvents).emit(tagVal);

        // The failed event above is emitted in both cases; a mandatory failure signals an ad-wide
        // show error and leaves this element's states untouched, while an optional one marks it
        // DISAPPEARED (emitting that event) and then destroys it.
        if (this.mandatory) {
            Logger.INSTANCE.error("Billboard", "Draw", "Mandatory element show failure was called. Ad will be dismissed.", exception, new KeyValue("Tag", tagVal));

            String message = "Mandatory element failed to be shown. " + exception.getMessage();
            AdStateNotifier notifier = this.stateNotifier;
            notifier.getClass();

            Logger.INSTANCE.debug("Billboard", "Show", "Triggering ad show failure");
            notifier.errorSignal.emit(new ShowFailureEvent(placementId, message));
        } else {
            Logger.INSTANCE.warn("Billboard", "Draw", "Element show failure was invoked. The element will be destroyed.");
            setAppearanceState(AppearanceState.DISAPPEARED);
            destroy();
        }
    }

    public final void logInvalidState(String message) {
        Logger l = Logger.INSTANCE;
        String before = "Invalid element state was found when ";
        String after = " method was invoked.";
        // Example: passing Appear gives the message "Invalid element state was found when Appear
        // method was invoked."
        String msg = Concat.join(before, message, after);

        KeyValue[] pairs = new KeyValue[4];
        pairs[0] = new KeyValue("AppearanceState", this.appearance.name());
        pairs[1] = new KeyValue("LifecycleState", this.lifecycle.name());
        pairs[2] = new KeyValue("Type", this.config.name());
        pairs[3] = new KeyValue("Tag", this.tag);
        l.warn("Billboard", "Draw", msg, pairs);
    }

    public Size getSize() {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality uses only placementId and tag, not the subclass or any other field, which
        // matches hashCode below.
        if (other instanceof BillboardElement) {
            BillboardElement element = (BillboardElement) other;
            String id = element.placementId;
            String selfId = this.placementId;
            boolean idEquals = Equality.areEqual(selfId, id);
            String tagSelf = this.tag;
            String tagOther = element.tag;
            boolean tagEquals = Equality.areEqual(tagSelf, tagOther);
            return idEquals && tagEquals;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.placementId, this.tag);
    }

    /**
     * The generic cast lets a checked Throwable be thrown without declaring or wrapping it; the
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
