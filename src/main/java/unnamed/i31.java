package unnamed;

/** A job that can be attached to a parent. */
public interface i31 {
}
