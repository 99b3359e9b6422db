/*
 * Is resolved as soon as it is built, to its widget's baselineOffset value.
 */
package unnamed;

/** The distance from a widget's top to its baseline, known from the widget. */
public final class BaselineDependency extends DependencyNode {
    public BaselineDependency(WidgetRun run) {
        super(run);
        resolve(run.widget.baselineOffset);
    }
}
