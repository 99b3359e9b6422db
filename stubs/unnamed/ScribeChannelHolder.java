package unnamed;

/** Stand-in for the Flutter engine's Scribe channel: the stylus-handwriting handler its calls go to, if any. */
public class ScribeChannelHolder {
    public StylusHandwriting stylusHandwriting;
}
