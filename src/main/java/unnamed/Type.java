/*
 * Lists the six anchor sides in a fixed order, which their ordinal values follow.
 */
package unnamed;

/** The side an anchor stands for. */
public enum Type {
    LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER
}
