package unnamed;

/** Message helpers shared by the task and collection code. */
public final class TaskUtil {
    public static String outOfBoundsMessage(int index, int size, String name) {
        return name + ": " + index + ", size: " + size;
    }
}
