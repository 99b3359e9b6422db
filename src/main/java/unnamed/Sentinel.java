package unnamed;

// Two distinct marker instances
public final class Sentinel implements Marker {
    public static final Sentinel FIRST = new Sentinel();
    public static final Sentinel SECOND = new Sentinel();
}
