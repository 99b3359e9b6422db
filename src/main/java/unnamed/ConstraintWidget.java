/*
 * Holds one widget's vertical layout state: its six anchors, both dimension behaviours, its
 * vertical run and its sizing fields. Lengths and margins here are read on the vertical axis, from
 * height and from the top and bottom anchors.
 */
package unnamed;

/** A laid-out widget: its anchors, sizing rules and runs. */
public class ConstraintWidget {
    public final ConstraintAnchor top = new ConstraintAnchor(this, Type.TOP);
    public final ConstraintAnchor bottom = new ConstraintAnchor(this, Type.BOTTOM);
    /**
     * The top and bottom fields are the same objects as the array's third and fourth entries, so a
     * margin set through either one is seen by getAnchor.
     */
    public final ConstraintAnchor[] anchors = {new ConstraintAnchor(this, Type.LEFT), new ConstraintAnchor(this, Type.RIGHT),
            top, bottom, new ConstraintAnchor(this, Type.BASELINE), new ConstraintAnchor(this, Type.CENTER)};
    public final DimensionBehaviour[] dimensionBehaviours = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
    public final VerticalWidgetRun verticalRun = new VerticalWidgetRun(this);
    public WidgetRun horizontalRun;
    public ConstraintWidget parent;
    public int height;
    public int y;
    public int baselineOffset;
    public int matchConstraintDefault;
    public int matchConstraintDefaultWidth;
    public int dimensionRatioSide = -1;
    public float dimensionRatio;
    public float horizontalBias;
    public float centerBias = 0.5f;
    public boolean hasDimension;
    public boolean hasBaseline;
    public boolean inChain;
    public String debugName;

    public int getLength() {
        return height;
    }

    public boolean isInChain() {
        return inChain;
    }

    public int getVerticalMargin() {
        return top.getMargin() + bottom.getMargin();
    }

    /**
     * Scans the six anchors in array order and returns the first of that type, or null when none
     * matches.
     */
    public ConstraintAnchor getAnchor(Type type) {
        for (ConstraintAnchor anchor : anchors) {
            if (anchor.type == type) {
                return anchor;
            }
        }
        return null;
    }
}
