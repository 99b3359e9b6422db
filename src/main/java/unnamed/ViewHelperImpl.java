package unnamed;

/** Platform view helpers of transitions. */
public class ViewHelperImpl {
}
