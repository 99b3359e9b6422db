/*
 * Four values; NONE comes first, so it has ordinal 0 and sorts before the three placements.
 */
package unnamed;

/** How a run is placed. */
public enum RunState {
    NONE, START, END, CENTER
}
