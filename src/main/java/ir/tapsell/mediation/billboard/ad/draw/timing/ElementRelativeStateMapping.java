/*
 * Built once when the class loads; switch code looks up a state's case by its ordinal.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing;

// Maps each element state to its case number in switches over the state.
public abstract class ElementRelativeStateMapping {
    public static final int[] $SwitchMap$ir$tapsell$mediation$billboard$ad$draw$timing$TriggerTime$ElementRelative$ElementState;

    static {
        // A state with no entry keeps 0, which no case uses.
        int[] cases = new int[TriggerTime$ElementRelative.ElementState.values().length];
        // Catching NoSuchFieldError lets a constant that is absent from the enum at run time leave
        // its slot at 0 instead of failing class loading.
        try {
            cases[TriggerTime$ElementRelative.ElementState.APPEAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[TriggerTime$ElementRelative.ElementState.DISAPPEAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[TriggerTime$ElementRelative.ElementState.CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ir$tapsell$mediation$billboard$ad$draw$timing$TriggerTime$ElementRelative$ElementState = cases;
    }
}
