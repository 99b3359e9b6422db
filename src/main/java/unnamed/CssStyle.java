/*
 * Holds one parsed rule as plain public fields with no logic of its own. The two colors use
 * has-flags rather than the -1 mark, so any int can be stored as a color.
 */
package unnamed;

import java.util.Set;

/**
 * A WebVTT ::cue style rule: the selector it applies to (id, tag, classes, voice) and the
 * properties it sets. -1 marks an unset property; font size units are 1 px, 2 em, 3 percent.
 */
public final class CssStyle {
    public String targetId;
    public String targetTag;
    public Set targetClasses;
    public String targetVoice;
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int linethrough;
    public int underline;
    public int bold;
    public int italic;
    public int fontSizeUnit;
    /**
     * Read together with fontSizeUnit, so a value of 1.5 with unit 2 means 1.5 em.
     */
    public float fontSize;
    public int rubyPosition;
    public boolean combineUpright;
}
