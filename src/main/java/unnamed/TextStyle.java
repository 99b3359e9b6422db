/*
 * Holds text styling attributes in which -1, null, Float.MAX_VALUE for shearing and false colour
 * flags mean unset. inheritFrom fills each unset attribute of this style from a parent style and
 * leaves set ones alone. Repeated calls with different parents therefore give precedence to the
 * first parent that sets a value.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public String fontFamily;
    public int linethrough = (int)-1L;
    public int underline = (int)-1L;
    public int bold = (int)-1L;
    public int italic = (int)-1L;
    public int fontSizeUnit = (int)-1L;
    public String fontFamilyAlt;
    public float fontSize;
    public int fontStyle = (int)-1L;
    public int backgroundColor;
    /**
     * Colours are paired with flags because every int is a valid colour value, so no sentinel can
     * mark fontColor or backgroundColor as unset.
     */
    public boolean hasFontColor;
    public boolean hasBackgroundColor;
    public int textAlign = (int)-1L;
    public Layout.Alignment alignment;
    public Layout.Alignment multiRowAlignment;
    public RubyAnnotation rubyTextAnnotation;
    public String fontFamilyName;
    public float shearing;
    public int rubyType;
    public int fontColor;
    public String styleId;
    public TextStyle() {
        // Float.MAX_VALUE, not 0, marks shearing as unset, and inheritFrom tests for exactly this
        // value.
        this.shearing = Float.MAX_VALUE;
        this.rubyType = (int)-1L;
    }
    /**
     * A null parent leaves this style unchanged. For example, a child with bold -1 and a parent
     * with bold 1 ends with bold 1, while a child whose bold is 0 keeps 0.
     */
    public final void inheritFrom(TextStyle style) {
        if (style != null) {
            if (this.hasFontColor == false && style.hasFontColor != false) {
                this.fontColor = style.fontColor;
                this.hasFontColor = true;
            }
            if (this.bold == -1) {
                this.bold = style.bold;
            }
            if (this.italic == -1) {
                this.italic = style.italic;
            }
            if (this.fontFamily == null) {
                String familyPart = style.fontFamily;
                if (familyPart != null) {
                    this.fontFamily = familyPart;
                }
            }
            if (this.linethrough == -1) {
                this.linethrough = style.linethrough;
            }
            if (this.underline == -1) {
                this.underline = style.underline;
            }
            if (this.textAlign == -1) {
                this.textAlign = style.textAlign;
            }
            if (this.alignment == null) {
                Layout.Alignment align = style.alignment;
                if (align != null) {
                    this.alignment = align;
                }
            }
            if (this.multiRowAlignment == null) {
                Layout.Alignment val = style.multiRowAlignment;
                if (val != null) {
                    this.multiRowAlignment = val;
                }
            }
            if (this.rubyType == -1) {
                this.rubyType = style.rubyType;
            }
            // fontSize is copied only together with its unit, so a child that sets a unit keeps
            // its own size, even if that size is 0.
            if (this.fontSizeUnit == -1) {
                this.fontSizeUnit = style.fontSizeUnit;
                this.fontSize = style.fontSize;
            }
            if (this.rubyTextAnnotation == null) {
                this.rubyTextAnnotation = style.rubyTextAnnotation;
            }
            if (this.shearing == Float.MAX_VALUE) {
                this.shearing = style.shearing;
            }
            if (this.fontFamilyName == null) {
                this.fontFamilyName = style.fontFamilyName;
            }
            if (this.fontFamilyAlt == null) {
                this.fontFamilyAlt = style.fontFamilyAlt;
            }
            if (this.hasBackgroundColor == false && style.hasBackgroundColor != false) {
                this.backgroundColor = style.backgroundColor;
                this.hasBackgroundColor = true;
            }
            // Copies the parent's fontStyle only when the parent sets one; an unset parent leaves
            // this field at -1 either way.
            if (this.fontStyle == -1) {
                int fontStyle = style.fontStyle;
                if (fontStyle != -1) {
                    this.fontStyle = fontStyle;
                }
            }
        }
    }
}
