package unnamed;

/** A parent's handle on an attached child job. */
public interface fr {
}
