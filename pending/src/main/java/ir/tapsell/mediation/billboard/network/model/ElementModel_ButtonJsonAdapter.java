package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Animation;
import unnamed.Asserts;
import unnamed.ClickAction;
import unnamed.Color;
import unnamed.JsonHelper;
import unnamed.Shape;
import unnamed.SubtitleUtil;
import unnamed.TextAlignment;
import unnamed.TextEllipsize;
import unnamed.TextSize;
import unnamed.Time;
import unnamed.gi1;
import unnamed.i41;
import unnamed.it3;
import unnamed.jp2;
import unnamed.ms3;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * Converts between the JSON object form and ElementModel.Button. The JSON names come from options,
 * and several differ from the property names (bgColor, txtColor, txtFontName and so on). Reading
 * and writing must therefore use the same spelling.
 */
public final class ElementModel_ButtonJsonAdapter extends p31 {
    /**
     * Holds the reflective constructor that takes the default mask. It is looked up on first use.
     * It is volatile so other threads see the stored reference, and a race only repeats the
     * lookup.
     */
    public volatile Constructor constructorCache;
    public final p31 stringAdapter;
    public final p31 sizeAdapter;
    public final p31 positionAdapter;
    public final p31 visibilityAdapter;
    public final p31 appearTimeAdapter;
    public final p31 hideTimeAdapter;
    public final p31 mandatoryAdapter;
    public final p31 onClickAdapter;
    public final p31 appearAnimationsAdapter;
    public final p31 backgroundColorAdapter;
    /**
     * Each name's position is its case number in a(). It is also its bit in the default mask and
     * its constructor parameter index. Reordering, adding or removing a name means renumbering the
     * cases and the mask constants together.
     */
    public final it3 options = it3.F("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "appearAnimations", "text", "bgColor", "txtColor", "txtFontName", "txtAlignment", "txtSize", "txtMaxLines", "txtEllipsize", "removeFontPadding", "shape");
    public final p31 textAlignmentAdapter;
    public final p31 textSizeAdapter;
    public final p31 textMaxLinesAdapter;
    public final p31 textEllipsizeAdapter;
    public final p31 removeFontPaddingAdapter;
    public final p31 shapeAdapter;

    public ElementModel_ButtonJsonAdapter(gi1 moshi) {
        super();
        this.stringAdapter = moshi.b(String.class, xc0.a, "tag");
        this.sizeAdapter = moshi.b(Size.class, xc0.a, "size");
        this.positionAdapter = moshi.b(Position.class, xc0.a, "position");
        this.visibilityAdapter = moshi.b(Visibility.class, xc0.a, "visibility");
        this.appearTimeAdapter = moshi.b(Time.class, xc0.a, "appearTime");
        this.hideTimeAdapter = moshi.b(Time.class, xc0.a, "hideTime");
        this.mandatoryAdapter = moshi.b(Boolean.TYPE, xc0.a, "mandatory");
        this.onClickAdapter = moshi.b(ClickAction.class, xc0.a, "onClick");
        this.appearAnimationsAdapter = moshi.b(ms3.o(List.class, Animation.class), xc0.a, "appearAnimations");
        // This adapter is used for both bgColor and txtColor, since both are Color values.
        this.backgroundColorAdapter = moshi.b(Color.class, xc0.a, "backgroundColor");
        this.textAlignmentAdapter = moshi.b(TextAlignment.class, xc0.a, "textAlignment");
        this.textSizeAdapter = moshi.b(TextSize.class, xc0.a, "textSize");
        this.textMaxLinesAdapter = moshi.b(Integer.class, xc0.a, "textMaxLines");
        this.textEllipsizeAdapter = moshi.b(TextEllipsize.class, xc0.a, "textEllipsize");
        this.removeFontPaddingAdapter = moshi.b(Boolean.class, xc0.a, "removeFontPadding");
        this.shapeAdapter = moshi.b(Shape.class, xc0.a, "shape");
    }

    @Override
    public final Object a(i41 reader) {
        try {
            reader.n();
            Shape shape = null;
            Boolean removeFontPadding = null;
            TextEllipsize textEllipsize = null;
            Integer textMaxLines = null;
            TextSize textSize = null;
            TextAlignment textAlignment = null;
            String textFontName = null;
            Color textColor = null;
            Color backgroundColor = null;
            String text = null;
            List list = null;
            ClickAction clickAction = null;
            Boolean mandatory = null;
            Time hideTime = null;
            Time appearTime = null;
            Visibility visibility = null;
            Position position = null;
            Size size = null;
            // This is the default mask: a set bit n means parameter n was absent and takes its
            // default. Reading a property that has a default clears its bit. For example, size
            // clears bit 1 with i &= -3, which is ~2. Bits 0 and 3 to 7 are never cleared because
            // tag, visibility, appearTime, hideTime, mandatory and onClick have no default.
            int i = -1;
            String tag = null;
            while (reader.U()) {
                switch (reader.p0(this.options)) {
                    // -1 means the name is not in options. Both the name and its value are
                    // consumed, so unknown properties are ignored.
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        tag = (String) this.stringAdapter.a(reader);
                        // An explicit JSON null for a non-null property fails here, reporting both
                        // the property name and the JSON name. An absent property fails only after
                        // the object ends.
                        if (tag == null) {
                            throw jp2.l("tag", "tag", reader);
                        }
                        break;
                    case 1:
                        size = (Size) this.sizeAdapter.a(reader);
                        if (size == null) {
                            throw jp2.l("size", "size", reader);
                        }
                        i &= -3;
                        break;
                    case 2:
                        position = (Position) this.positionAdapter.a(reader);
                        if (position == null) {
                            throw jp2.l("position", "position", reader);
                        }
                        i &= -5;
                        break;
                    case 3:
                        visibility = (Visibility) this.visibilityAdapter.a(reader);
                        if (visibility == null) {
                            throw jp2.l("visibility", "visibility", reader);
                        }
                        break;
                    case 4:
                        appearTime = (Time) this.appearTimeAdapter.a(reader);
                        if (appearTime == null) {
                            throw jp2.l("appearTime", "appearTime", reader);
                        }
                        break;
                    case 5:
                        // hideTime accepts null and has no default, so an absent hideTime stays
                        // null.
                        hideTime = (Time) this.hideTimeAdapter.a(reader);
                        break;
                    case 6:
                        mandatory = (Boolean) this.mandatoryAdapter.a(reader);
                        if (mandatory == null) {
                            throw jp2.l("mandatory", "mandatory", reader);
                        }
                        break;
                    case 7:
                        clickAction = (ClickAction) this.onClickAdapter.a(reader);
                        if (clickAction == null) {
                            throw jp2.l("onClick", "onClick", reader);
                        }
                        break;
                    case 8:
                        list = (List) this.appearAnimationsAdapter.a(reader);
                        if (list == null) {
                            throw jp2.l("appearAnimations", "appearAnimations", reader);
                        }
                        i &= -257;
                        break;
                    case 9:
                        text = (String) this.stringAdapter.a(reader);
                        if (text == null) {
                            throw jp2.l("text", "text", reader);
                        }
                        i &= -513;
                        break;
                    case 10:
                        // This property is nullable and has a default. An explicit null still
                        // clears the bit, so null replaces the default instead of falling back to
                        // it.
                        backgroundColor = (Color) this.backgroundColorAdapter.a(reader);
                        i &= -1025;
                        break;
                    case 11:
                        textColor = (Color) this.backgroundColorAdapter.a(reader);
                        i &= -2049;
                        break;
                    case 12:
                        textFontName = (String) this.stringAdapter.a(reader);
                        if (textFontName == null) {
                            throw jp2.l("textFontName", "txtFontName", reader);
                        }
                        i &= -4097;
                        break;
                    case 13:
                        textAlignment = (TextAlignment) this.textAlignmentAdapter.a(reader);
                        if (textAlignment == null) {
                            throw jp2.l("textAlignment", "txtAlignment", reader);
                        }
                        i &= -8193;
                        break;
                    case 14:
                        textSize = (TextSize) this.textSizeAdapter.a(reader);
                        i &= -16385;
                        break;
                    case 15:
                        textMaxLines = (Integer) this.textMaxLinesAdapter.a(reader);
                        i &= -32769;
                        break;
                    case 16:
                        textEllipsize = (TextEllipsize) this.textEllipsizeAdapter.a(reader);
                        i &= -65537;
                        break;
                    case 17:
                        removeFontPadding = (Boolean) this.removeFontPaddingAdapter.a(reader);
                        i &= -131073;
                        break;
                    case 18:
                        shape = (Shape) this.shapeAdapter.a(reader);
                        i &= -262145;
                        break;
                }
            }
            reader.s();
            // Every property that has a default value was present, so the primary constructor can be used.
            if (i == -524039) {
                if (tag == null) {
                    throw jp2.f("tag", "tag", reader);
                }
                if (visibility == null) {
                    throw jp2.f("visibility", "visibility", reader);
                }
                if (appearTime == null) {
                    throw jp2.f("appearTime", "appearTime", reader);
                }
                if (mandatory == null) {
                    throw jp2.f("mandatory", "mandatory", reader);
                }
                // The direct constructor takes mandatory as a primitive. The reflective path
                // passes the boxed Boolean, and reflection unboxes it.
                boolean booleanValue = mandatory.booleanValue();
                if (clickAction == null) {
                    throw jp2.f("onClick", "onClick", reader);
                }
                return new ElementModel.Button(tag, size, position, visibility, appearTime, hideTime, booleanValue, clickAction, list, text, backgroundColor, textColor, textFontName, textAlignment, textSize, textMaxLines, textEllipsize, removeFontPadding, shape);
            }
            // At least one property with a default was absent, so the mask constructor fills in a
            // default for every bit still set in i.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                Class cls = Integer.TYPE;
                // The parameters repeat the primary constructor's, followed by the int mask and a
                // final parameter that is always passed null.
                constructor = ElementModel.Button.class.getDeclaredConstructor(String.class, Size.class, Position.class, Visibility.class, Time.class, Time.class, Boolean.TYPE, ClickAction.class, List.class, String.class, Color.class, Color.class, String.class, TextAlignment.class, TextSize.class, Integer.class, TextEllipsize.class, Boolean.class, Shape.class, cls, jp2.c);
                this.constructorCache = constructor;
            }
            // Required properties have no mask bit, so this path must check them itself.
            if (tag == null) {
                throw jp2.f("tag", "tag", reader);
            }
            if (visibility == null) {
                throw jp2.f("visibility", "visibility", reader);
            }
            if (appearTime == null) {
                throw jp2.f("appearTime", "appearTime", reader);
            }
            if (mandatory == null) {
                throw jp2.f("mandatory", "mandatory", reader);
            }
            if (clickAction == null) {
                throw jp2.f("onClick", "onClick", reader);
            }
            Object newInstance = constructor.newInstance(tag, size, position, visibility, appearTime, hideTime, mandatory, clickAction, list, text, backgroundColor, textColor, textFontName, textAlignment, textSize, textMaxLines, textEllipsize, removeFontPadding, shape, Integer.valueOf(i), null);
            return (ElementModel.Button) newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void f(y41 writer_, Object value) {
        ElementModel.Button button = (ElementModel.Button) value;
        // This adapter never writes a JSON null in place of the object.
        if (button == null) {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer_.n();
        writer_.d0("tag");
        this.stringAdapter.f(writer_, button.tag);
        writer_.d0("size");
        this.sizeAdapter.f(writer_, button.size);
        writer_.d0("position");
        this.positionAdapter.f(writer_, button.position);
        writer_.d0("visibility");
        this.visibilityAdapter.f(writer_, button.visibility);
        writer_.d0("appearTime");
        this.appearTimeAdapter.f(writer_, button.appearTime);
        writer_.d0("hideTime");
        this.hideTimeAdapter.f(writer_, button.hideTime);
        writer_.d0("mandatory");
        // The helper also writes the "onClick" name, which is why no d0 call precedes the onClick
        // value.
        JsonHelper.writeBooleanAndName(button.mandatory, this.mandatoryAdapter, writer_, "onClick");
        this.onClickAdapter.f(writer_, button.onClick);
        writer_.d0("appearAnimations");
        this.appearAnimationsAdapter.f(writer_, button.appearAnimations);
        writer_.d0("text");
        this.stringAdapter.f(writer_, button.text);
        writer_.d0("bgColor");
        this.backgroundColorAdapter.f(writer_, button.backgroundColor);
        writer_.d0("txtColor");
        this.backgroundColorAdapter.f(writer_, button.textColor);
        writer_.d0("txtFontName");
        this.stringAdapter.f(writer_, button.textFontName);
        writer_.d0("txtAlignment");
        this.textAlignmentAdapter.f(writer_, button.textAlignment);
        writer_.d0("txtSize");
        this.textSizeAdapter.f(writer_, button.textSize);
        writer_.d0("txtMaxLines");
        this.textMaxLinesAdapter.f(writer_, button.textMaxLines);
        writer_.d0("txtEllipsize");
        this.textEllipsizeAdapter.f(writer_, button.textEllipsize);
        writer_.d0("removeFontPadding");
        this.removeFontPaddingAdapter.f(writer_, button.removeFontPadding);
        writer_.d0("shape");
        this.shapeAdapter.f(writer_, button.shape);
        writer_.w();
    }

    @Override
    public final String toString() {
        // 41 is the length of the string.
        return SubtitleUtil.buildString(41, "GeneratedJsonAdapter(ElementModel.Button)");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
