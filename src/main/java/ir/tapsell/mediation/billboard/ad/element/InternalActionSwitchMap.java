/*
 * Builds a table from each Action ordinal to a fixed case number: DISMISS to 1, MUTE to 2,
 * NO_ACTION to 3. Indexing by MUTE.ordinal(), which is 1, yields 2. An entry left at 0 matches no
 * case.
 */
package ir.tapsell.mediation.billboard.ad.element;

/**
 * Switch map from OnClick$Internal.Action values to case indices.
 */
public abstract class InternalActionSwitchMap {
    public static final int[] $SwitchMap$ir$tapsell$mediation$billboard$ad$element$OnClick$Internal$Action;

    static {
        int[] indices = new int[OnClick$Internal.Action.values().length];
        try {
            indices[OnClick$Internal.Action.DISMISS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[OnClick$Internal.Action.MUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[OnClick$Internal.Action.NO_ACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ir$tapsell$mediation$billboard$ad$element$OnClick$Internal$Action = indices;
    }
}
