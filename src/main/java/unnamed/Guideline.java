package unnamed;

/** A guideline widget. */
public class Guideline extends ConstraintWidget {
}
