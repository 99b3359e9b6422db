package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;

import unnamed.Asserts;
import unnamed.ClickAction;
import unnamed.Color;
import unnamed.JsonHelper;
import unnamed.SubtitleUtil;
import unnamed.Time;
import unnamed.gi1;
import unnamed.i41;
import unnamed.it3;
import unnamed.jp2;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * Converts between the JSON object form and ElementModel.DeviceBackButton. The JSON names in
 * options differ from some property names (bgColor, txtColor, txtFontName), so reading and writing
 * must use the same spelling.
 */
public final class ElementModel_DeviceBackButtonJsonAdapter extends p31 {
    /**
     * The reflective mask constructor is looked up on first use. It is volatile so other threads
     * see the stored reference, and a race only repeats the lookup.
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
    public final p31 backgroundColorAdapter;
    /**
     * Each name's index is its case number, its mask bit and its constructor parameter index. Here
     * text through txtFontName are 8 to 11, which is not the same numbering as in the Button
     * adapter.
     */
    public final it3 options = it3.F("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "text", "bgColor", "txtColor", "txtFontName");

    public ElementModel_DeviceBackButtonJsonAdapter(gi1 moshi) {
        super();
        this.stringAdapter = moshi.b(String.class, xc0.a, "tag");
        this.sizeAdapter = moshi.b(Size.class, xc0.a, "size");
        this.positionAdapter = moshi.b(Position.class, xc0.a, "position");
        this.visibilityAdapter = moshi.b(Visibility.class, xc0.a, "visibility");
        this.appearTimeAdapter = moshi.b(Time.class, xc0.a, "appearTime");
        this.hideTimeAdapter = moshi.b(Time.class, xc0.a, "hideTime");
        this.mandatoryAdapter = moshi.b(Boolean.TYPE, xc0.a, "mandatory");
        this.onClickAdapter = moshi.b(ClickAction.class, xc0.a, "onClick");
        this.backgroundColorAdapter = moshi.b(Color.class, xc0.a, "backgroundColor");
    }

    @Override
    public final Object a(i41 reader) {
        try {
            reader.n();
            Color textColor = null;
            Color backgroundColor = null;
            String textFontName = null;
            String text = null;
            ClickAction clickAction = null;
            Boolean mandatory = null;
            Time hideTime = null;
            Time appearTime = null;
            Visibility visibility = null;
            Position position = null;
            Size size = null;
            // This is the default mask: a set bit n means parameter n was absent and takes its
            // default. Only bits 1, 2 and 8 to 11 are ever cleared. The other properties have no
            // default.
            int i = -1;
            String tag = null;
            while (reader.U()) {
                switch (reader.p0(this.options)) {
                    // -1 means the name is not in options. The name and its value are both
                    // consumed so parsing continues.
                    case -1:
                        reader.r0();
                        reader.s0();
                        break;
                    case 0:
                        tag = (String) this.stringAdapter.a(reader);
                        // An explicit JSON null for a non-null property fails here. An absent one
                        // fails only after the object ends.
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
                        text = (String) this.stringAdapter.a(reader);
                        if (text == null) {
                            throw jp2.l("text", "text", reader);
                        }
                        i &= -257;
                        break;
                    case 9:
                        // This property has a default, yet an explicit null still clears the bit,
                        // so null replaces the default.
                        backgroundColor = (Color) this.backgroundColorAdapter.a(reader);
                        i &= -513;
                        break;
                    case 10:
                        textColor = (Color) this.backgroundColorAdapter.a(reader);
                        i &= -1025;
                        break;
                    case 11:
                        textFontName = (String) this.stringAdapter.a(reader);
                        if (textFontName == null) {
                            throw jp2.l("textFontName", "txtFontName", reader);
                        }
                        i &= -2049;
                        break;
                }
            }
            reader.s();
            // Every property that has a default value was present, so the primary constructor can be used.
            if (i == -3847) {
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
                // The direct constructor takes mandatory unboxed. The reflective path passes the
                // Boolean, and reflection unboxes it.
                boolean booleanValue = mandatory.booleanValue();
                if (clickAction == null) {
                    throw jp2.f("onClick", "onClick", reader);
                }
                return new ElementModel.DeviceBackButton(tag, size, position, visibility, appearTime, hideTime, booleanValue, clickAction, text, backgroundColor, textColor, textFontName);
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                Class cls = Integer.TYPE;
                // The parameters repeat the primary constructor's, followed by the int mask and a
                // final parameter that is always passed null.
                constructor = ElementModel.DeviceBackButton.class.getDeclaredConstructor(String.class, Size.class, Position.class, Visibility.class, Time.class, Time.class, Boolean.TYPE, ClickAction.class, String.class, Color.class, Color.class, String.class, cls, jp2.c);
                this.constructorCache = constructor;
            }
            // Required properties have no mask bit, so this path must check them too.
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
            Object newInstance = constructor.newInstance(tag, size, position, visibility, appearTime, hideTime, mandatory, clickAction, text, backgroundColor, textColor, textFontName, Integer.valueOf(i), null);
            return (ElementModel.DeviceBackButton) newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void f(y41 writer_, Object value) {
        ElementModel.DeviceBackButton deviceBackButton = (ElementModel.DeviceBackButton) value;
        if (deviceBackButton == null) {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer_.n();
        writer_.d0("tag");
        this.stringAdapter.f(writer_, deviceBackButton.tag);
        writer_.d0("size");
        this.sizeAdapter.f(writer_, deviceBackButton.size);
        writer_.d0("position");
        this.positionAdapter.f(writer_, deviceBackButton.position);
        writer_.d0("visibility");
        this.visibilityAdapter.f(writer_, deviceBackButton.visibility);
        writer_.d0("appearTime");
        this.appearTimeAdapter.f(writer_, deviceBackButton.appearTime);
        writer_.d0("hideTime");
        this.hideTimeAdapter.f(writer_, deviceBackButton.hideTime);
        writer_.d0("mandatory");
        // The helper also writes the "onClick" name, so no d0 call precedes the onClick value.
        JsonHelper.writeBooleanAndName(deviceBackButton.mandatory, this.mandatoryAdapter, writer_, "onClick");
        this.onClickAdapter.f(writer_, deviceBackButton.onClick);
        writer_.d0("text");
        this.stringAdapter.f(writer_, deviceBackButton.text);
        writer_.d0("bgColor");
        this.backgroundColorAdapter.f(writer_, deviceBackButton.backgroundColor);
        writer_.d0("txtColor");
        this.backgroundColorAdapter.f(writer_, deviceBackButton.textColor);
        writer_.d0("txtFontName");
        this.stringAdapter.f(writer_, deviceBackButton.textFontName);
        writer_.w();
    }

    @Override
    public final String toString() {
        // 51 is the length of the string.
        return SubtitleUtil.buildString(51, "GeneratedJsonAdapter(ElementModel.DeviceBackButton)");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
