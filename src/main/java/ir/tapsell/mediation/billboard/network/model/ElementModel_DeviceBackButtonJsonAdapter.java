/*
 * Converts a device back button element between JSON and ElementModel.DeviceBackButton using
 * Moshi. fromJson reads the twelve known keys into locals and skips any others. It clears a mask
 * bit for each defaulted property it reads, then calls the constructor directly when all were
 * present, or else a cached reflective constructor that fills the rest with defaults. toJson
 * writes every property back under the same short keys, and tag, visibility, appearTime, mandatory
 * and onClick are required on reading.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;

import unnamed.Asserts;
import unnamed.OnClickAction;
import unnamed.Color;
import unnamed.JsonHelper;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class ElementModel_DeviceBackButtonJsonAdapter extends JsonAdapter {
    /**
     * Looked up only when some defaulted key is missing, then reused. It is volatile so the
     * reference is visible across threads, and a race only repeats the lookup.
     */
    public volatile Constructor constructorCache;
    /**
     * Shared by tag, text and txtFontName.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter sizeAdapter;
    public final JsonAdapter positionAdapter;
    public final JsonAdapter visibilityAdapter;
    public final JsonAdapter appearTimeAdapter;
    public final JsonAdapter hideTimeAdapter;
    /**
     * Primitive boolean adapter to match the constructor's boolean parameter.
     */
    public final JsonAdapter mandatoryAdapter;
    public final JsonAdapter onClickAdapter;
    /**
     * Also used for txtColor, since both colours are Color values.
     */
    public final JsonAdapter backgroundColorAdapter;
    /**
     * selectName returns a position in this list, and the case labels in fromJson assume this
     * exact order, so inserting a key means renumbering them.
     */
    public final Options options = Options.of("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "text", "bgColor", "txtColor", "txtFontName");

    /**
     * All child adapters are resolved once, with no qualifier annotations (EmptySet).
     */
    public ElementModel_DeviceBackButtonJsonAdapter(Moshi moshi) {
        super();
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tag");
        this.sizeAdapter = moshi.adapter(Size.class, EmptySet.INSTANCE, "size");
        this.positionAdapter = moshi.adapter(Position.class, EmptySet.INSTANCE, "position");
        this.visibilityAdapter = moshi.adapter(Visibility.class, EmptySet.INSTANCE, "visibility");
        this.appearTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "appearTime");
        this.hideTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "hideTime");
        this.mandatoryAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mandatory");
        this.onClickAdapter = moshi.adapter(OnClickAction.class, EmptySet.INSTANCE, "onClick");
        this.backgroundColorAdapter = moshi.adapter(Color.class, EmptySet.INSTANCE, "backgroundColor");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // The try lets checked reflection exceptions leave through rethrow.
        try {
            reader.beginObject();
            Color textColor = null;
            Color backgroundColor = null;
            String textFontName = null;
            String text = null;
            OnClickAction clickAction = null;
            Boolean mandatory = null;
            TriggerTime hideTime = null;
            TriggerTime appearTime = null;
            Visibility visibility = null;
            Position position = null;
            Size size = null;
            // Bit n set means constructor parameter n was not read. Only size (bit 1), position
            // (bit 2), text (bit 8), bgColor (bit 9), txtColor (bit 10) and txtFontName (bit 11)
            // have defaults and clear bits.
            int i = -1;
            String tag = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped along with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        tag = (String) this.stringAdapter.fromJson(reader);
                        // An explicit null fails immediately, while absence is checked after the
                        // loop.
                        if (tag == null) {
                            throw Util.unexpectedNull("tag", "tag", reader);
                        }
                        break;
                    case 1:
                        size = (Size) this.sizeAdapter.fromJson(reader);
                        if (size == null) {
                            throw Util.unexpectedNull("size", "size", reader);
                        }
                        i &= -3;
                        break;
                    case 2:
                        position = (Position) this.positionAdapter.fromJson(reader);
                        if (position == null) {
                            throw Util.unexpectedNull("position", "position", reader);
                        }
                        i &= -5;
                        break;
                    case 3:
                        visibility = (Visibility) this.visibilityAdapter.fromJson(reader);
                        if (visibility == null) {
                            throw Util.unexpectedNull("visibility", "visibility", reader);
                        }
                        break;
                    case 4:
                        appearTime = (TriggerTime) this.appearTimeAdapter.fromJson(reader);
                        if (appearTime == null) {
                            throw Util.unexpectedNull("appearTime", "appearTime", reader);
                        }
                        break;
                    case 5:
                        // hideTime may be null and has no default, so it clears no bit and stays
                        // null when absent.
                        hideTime = (TriggerTime) this.hideTimeAdapter.fromJson(reader);
                        break;
                    case 6:
                        mandatory = (Boolean) this.mandatoryAdapter.fromJson(reader);
                        if (mandatory == null) {
                            throw Util.unexpectedNull("mandatory", "mandatory", reader);
                        }
                        break;
                    case 7:
                        clickAction = (OnClickAction) this.onClickAdapter.fromJson(reader);
                        if (clickAction == null) {
                            throw Util.unexpectedNull("onClick", "onClick", reader);
                        }
                        break;
                    case 8:
                        text = (String) this.stringAdapter.fromJson(reader);
                        if (text == null) {
                            throw Util.unexpectedNull("text", "text", reader);
                        }
                        // text is parameter 8 here, not 9 as in the full button, because this
                        // element has no appearAnimations.
                        i &= -257;
                        break;
                    case 9:
                        // A null bgColor still clears bit 9, so an explicit null overrides the
                        // default.
                        backgroundColor = (Color) this.backgroundColorAdapter.fromJson(reader);
                        i &= -513;
                        break;
                    case 10:
                        textColor = (Color) this.backgroundColorAdapter.fromJson(reader);
                        i &= -1025;
                        break;
                    case 11:
                        textFontName = (String) this.stringAdapter.fromJson(reader);
                        if (textFontName == null) {
                            throw Util.unexpectedNull("textFontName", "txtFontName", reader);
                        }
                        // -2049 is ~2048, clearing bit 11 for txtFontName, the last defaulted
                        // parameter.
                        i &= -2049;
                        break;
                }
            }
            reader.endObject();
            // Every property that has a default value was present, so the primary constructor can be used.
            if (i == -3847) {
                // Reaching here needs i to equal ~3846, where 3846 = 2 + 4 + 256 + 512 + 1024 +
                // 2048, meaning all six defaulted keys were read.
                if (tag == null) {
                    throw Util.missingProperty("tag", "tag", reader);
                }
                if (visibility == null) {
                    throw Util.missingProperty("visibility", "visibility", reader);
                }
                if (appearTime == null) {
                    throw Util.missingProperty("appearTime", "appearTime", reader);
                }
                if (mandatory == null) {
                    throw Util.missingProperty("mandatory", "mandatory", reader);
                }
                // Unboxed only after the null check, for the primitive boolean parameter.
                boolean booleanValue = mandatory.booleanValue();
                if (clickAction == null) {
                    throw Util.missingProperty("onClick", "onClick", reader);
                }
                return new ElementModel.DeviceBackButton(tag, size, position, visibility, appearTime, hideTime, booleanValue, clickAction, text, backgroundColor, textColor, textFontName);
            }
            // Some defaulted key was absent, so the synthetic constructor applies defaults for the
            // parameters whose bits are still set.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                Class cls = Integer.TYPE;
                // Twelve property types, then the int mask and the marker class; this must match
                // the DeviceBackButton constructor or the lookup throws NoSuchMethodException.
                constructor = ElementModel.DeviceBackButton.class.getDeclaredConstructor(String.class, Size.class, Position.class, Visibility.class, TriggerTime.class, TriggerTime.class, Boolean.TYPE, OnClickAction.class, String.class, Color.class, Color.class, String.class, cls, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            // Same required checks and order as the direct path, so the error names the first
            // missing property.
            if (tag == null) {
                throw Util.missingProperty("tag", "tag", reader);
            }
            if (visibility == null) {
                throw Util.missingProperty("visibility", "visibility", reader);
            }
            if (appearTime == null) {
                throw Util.missingProperty("appearTime", "appearTime", reader);
            }
            if (mandatory == null) {
                throw Util.missingProperty("mandatory", "mandatory", reader);
            }
            if (clickAction == null) {
                throw Util.missingProperty("onClick", "onClick", reader);
            }
            // The mask is passed boxed and null fills the marker slot. For example, omitting only
            // text leaves bit 8 set, so text alone takes its default.
            Object newInstance = constructor.newInstance(tag, size, position, visibility, appearTime, hideTime, mandatory, clickAction, text, backgroundColor, textColor, textFontName, Integer.valueOf(i), null);
            return (ElementModel.DeviceBackButton) newInstance;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies flow analysis and lets exceptions
            // pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer_, Object value) throws IOException {
        // A null value gets past the cast and is caught by the check below, after which nothing is
        // written.
        ElementModel.DeviceBackButton deviceBackButton = (ElementModel.DeviceBackButton) value;
        if (deviceBackButton == null) {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer_.beginObject();
        // Properties are written in a fixed order with nulls included; how nulls appear depends on
        // the writer's serializeNulls setting.
        writer_.name("tag");
        this.stringAdapter.toJson(writer_, deviceBackButton.tag);
        writer_.name("size");
        this.sizeAdapter.toJson(writer_, deviceBackButton.size);
        writer_.name("position");
        this.positionAdapter.toJson(writer_, deviceBackButton.position);
        writer_.name("visibility");
        this.visibilityAdapter.toJson(writer_, deviceBackButton.visibility);
        writer_.name("appearTime");
        this.appearTimeAdapter.toJson(writer_, deviceBackButton.appearTime);
        writer_.name("hideTime");
        this.hideTimeAdapter.toJson(writer_, deviceBackButton.hideTime);
        writer_.name("mandatory");
        // No name("onClick") call follows because the helper receives that key along with the
        // mandatory value, and the next line writes the value for it.
        JsonHelper.writeBooleanAndName(deviceBackButton.mandatory, this.mandatoryAdapter, writer_, "onClick");
        this.onClickAdapter.toJson(writer_, deviceBackButton.onClick);
        writer_.name("text");
        this.stringAdapter.toJson(writer_, deviceBackButton.text);
        // Short JSON keys are written so that fromJson can parse the output back.
        writer_.name("bgColor");
        this.backgroundColorAdapter.toJson(writer_, deviceBackButton.backgroundColor);
        writer_.name("txtColor");
        this.backgroundColorAdapter.toJson(writer_, deviceBackButton.textColor);
        writer_.name("txtFontName");
        this.stringAdapter.toJson(writer_, deviceBackButton.textFontName);
        writer_.endObject();
    }

    @Override
    public final String toString() {
        // 51 matches the character count of the literal.
        return StringUtil.build(51, "GeneratedJsonAdapter(ElementModel.DeviceBackButton)");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
