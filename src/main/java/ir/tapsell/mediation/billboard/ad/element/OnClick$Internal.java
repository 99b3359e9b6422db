/*
 * Click action wrapping one Action constant, tagged with OnClickType.INTERNAL through the
 * superclass. Equality compares the constant by identity, which is exact for enums. hashCode uses
 * the enum's identity-based hash, so it is stable within one process but not across runs.
 */
package ir.tapsell.mediation.billboard.ad.element;

import com.squareup.moshi.JsonClass;
import unnamed.OnClickAction;
import unnamed.OnClickType;

/**
 * Perform an internal action.
 * 
 * @param action The internal action to perform
 */
@JsonClass(generateAdapter = true)
public final class OnClick$Internal extends OnClickAction {
    public final Action action;

    public OnClick$Internal(Action action) {
        super(OnClickType.INTERNAL);
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof OnClick$Internal))
            return false;
        OnClick$Internal other = (OnClick$Internal) obj;
        if (action != other.action)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return action.hashCode();
    }

    @Override
    public final String toString() {
        return "Internal(action=" + action + ")";
    }

    /**
     * Actions that can be performed internally.
     */
    public enum Action {
        /**
         * Declaration order fixes the ordinals that InternalActionSwitchMap indexes by.
         */
        DISMISS,
        MUTE,
        NO_ACTION
    }
}
