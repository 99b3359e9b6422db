/*
 * Converts a button element between JSON and ElementModel.Button using Moshi. The constructor
 * resolves one child adapter per property type from the given Moshi. fromJson walks the object's
 * keys through the options table and fills locals. It also keeps a bitmask of which defaulted
 * properties were read, then builds the button directly or through a reflective defaults
 * constructor that is cached across calls. toJson writes every property back in a fixed order
 * under the short JSON keys, and tag, visibility, appearTime, mandatory and onClick must be
 * present when reading.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Animation;
import unnamed.Asserts;
import unnamed.OnClickAction;
import unnamed.Color;
import unnamed.JsonHelper;
import ir.tapsell.mediation.billboard.ad.draw.shape.Shape;
import unnamed.TextAlignment;
import unnamed.TextEllipsize;
import unnamed.TextSize;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class ElementModel_ButtonJsonAdapter extends JsonAdapter {
    /**
     * Filled lazily by fromJson on the first input that omits a defaulted property. It is volatile
     * so other threads see the published reference; a race between threads only repeats the
     * getDeclaredConstructor lookup.
     */
    public volatile Constructor constructorCache;
    /**
     * Shared by tag, text and txtFontName, since all three are plain strings.
     */
    public final JsonAdapter stringAdapter;
    public final JsonAdapter sizeAdapter;
    public final JsonAdapter positionAdapter;
    public final JsonAdapter visibilityAdapter;
    public final JsonAdapter appearTimeAdapter;
    public final JsonAdapter hideTimeAdapter;
    /**
     * Requested for primitive boolean to match the constructor's boolean parameter, whereas
     * removeFontPaddingAdapter uses boxed Boolean so that property may hold null.
     */
    public final JsonAdapter mandatoryAdapter;
    public final JsonAdapter onClickAdapter;
    public final JsonAdapter appearAnimationsAdapter;
    /**
     * Reused for txtColor as well, since both colours are Color values.
     */
    public final JsonAdapter backgroundColorAdapter;
    /**
     * Key order fixes the index selectName returns, and the case numbers in fromJson rely on it,
     * so inserting a key means renumbering the cases. Keys are the JSON spellings, for example
     * bgColor for backgroundColor and txtSize for textSize.
     */
    public final Options options = Options.of("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "appearAnimations", "text", "bgColor", "txtColor", "txtFontName", "txtAlignment", "txtSize", "txtMaxLines", "txtEllipsize", "removeFontPadding", "shape");
    public final JsonAdapter textAlignmentAdapter;
    public final JsonAdapter textSizeAdapter;
    public final JsonAdapter textMaxLinesAdapter;
    public final JsonAdapter textEllipsizeAdapter;
    public final JsonAdapter removeFontPaddingAdapter;
    public final JsonAdapter shapeAdapter;

    /**
     * Every adapter is resolved once here so fromJson and toJson do no lookups; EmptySet means no
     * qualifier annotations apply.
     */
    public ElementModel_ButtonJsonAdapter(Moshi moshi) {
        super();
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tag");
        this.sizeAdapter = moshi.adapter(Size.class, EmptySet.INSTANCE, "size");
        this.positionAdapter = moshi.adapter(Position.class, EmptySet.INSTANCE, "position");
        this.visibilityAdapter = moshi.adapter(Visibility.class, EmptySet.INSTANCE, "visibility");
        this.appearTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "appearTime");
        this.hideTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "hideTime");
        this.mandatoryAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mandatory");
        this.onClickAdapter = moshi.adapter(OnClickAction.class, EmptySet.INSTANCE, "onClick");
        // Parameterized as List<Animation> so each element is decoded as an Animation rather than
        // as a raw map.
        this.appearAnimationsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Animation.class), EmptySet.INSTANCE, "appearAnimations");
        this.backgroundColorAdapter = moshi.adapter(Color.class, EmptySet.INSTANCE, "backgroundColor");
        this.textAlignmentAdapter = moshi.adapter(TextAlignment.class, EmptySet.INSTANCE, "textAlignment");
        this.textSizeAdapter = moshi.adapter(TextSize.class, EmptySet.INSTANCE, "textSize");
        // Boxed Integer so txtMaxLines may be null, which a primitive int could not hold.
        this.textMaxLinesAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "textMaxLines");
        this.textEllipsizeAdapter = moshi.adapter(TextEllipsize.class, EmptySet.INSTANCE, "textEllipsize");
        this.removeFontPaddingAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "removeFontPadding");
        this.shapeAdapter = moshi.adapter(Shape.class, EmptySet.INSTANCE, "shape");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // The whole parse sits in the try so checked reflection exceptions from
        // getDeclaredConstructor and newInstance can leave through rethrow.
        try {
            reader.beginObject();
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
            OnClickAction clickAction = null;
            Boolean mandatory = null;
            TriggerTime hideTime = null;
            TriggerTime appearTime = null;
            Visibility visibility = null;
            Position position = null;
            Size size = null;
            // Bit n set means constructor parameter n was not read and should take its default. It
            // starts as all ones, and each defaulted key clears its own bit; size is parameter 1,
            // so it clears bit 1 with i &= -3, which is ~2.
            int i = -1;
            String tag = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped, name and value, so extra fields in the payload do
                    // not fail the parse.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        tag = (String) this.stringAdapter.fromJson(reader);
                        // An explicit null is rejected here at once, while an absent key is only
                        // caught after the loop.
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
                        // hideTime takes null and clears no bit: it has no default, so null is
                        // what the button gets when the key is absent or null.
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
                        list = (List) this.appearAnimationsAdapter.fromJson(reader);
                        if (list == null) {
                            throw Util.unexpectedNull("appearAnimations", "appearAnimations", reader);
                        }
                        // Parameter index 8, so this clears bit 8 (256).
                        i &= -257;
                        break;
                    case 9:
                        text = (String) this.stringAdapter.fromJson(reader);
                        if (text == null) {
                            throw Util.unexpectedNull("text", "text", reader);
                        }
                        i &= -513;
                        break;
                    case 10:
                        // A null bgColor still clears bit 10, so an explicit null replaces the
                        // default instead of falling back to it.
                        backgroundColor = (Color) this.backgroundColorAdapter.fromJson(reader);
                        i &= -1025;
                        break;
                    case 11:
                        // txtColor uses the same Color adapter as bgColor and clears bit 11.
                        textColor = (Color) this.backgroundColorAdapter.fromJson(reader);
                        i &= -2049;
                        break;
                    case 12:
                        textFontName = (String) this.stringAdapter.fromJson(reader);
                        if (textFontName == null) {
                            throw Util.unexpectedNull("textFontName", "txtFontName", reader);
                        }
                        i &= -4097;
                        break;
                    case 13:
                        textAlignment = (TextAlignment) this.textAlignmentAdapter.fromJson(reader);
                        if (textAlignment == null) {
                            throw Util.unexpectedNull("textAlignment", "txtAlignment", reader);
                        }
                        i &= -8193;
                        break;
                    case 14:
                        textSize = (TextSize) this.textSizeAdapter.fromJson(reader);
                        i &= -16385;
                        break;
                    case 15:
                        textMaxLines = (Integer) this.textMaxLinesAdapter.fromJson(reader);
                        i &= -32769;
                        break;
                    case 16:
                        textEllipsize = (TextEllipsize) this.textEllipsizeAdapter.fromJson(reader);
                        i &= -65537;
                        break;
                    case 17:
                        removeFontPadding = (Boolean) this.removeFontPaddingAdapter.fromJson(reader);
                        i &= -131073;
                        break;
                    case 18:
                        shape = (Shape) this.shapeAdapter.fromJson(reader);
                        // shape is parameter 18, the highest bit the mask tracks.
                        i &= -262145;
                        break;
                }
            }
            reader.endObject();
            // Every property that has a default value was present, so the primary constructor can be used.
            if (i == -524039) {
                // Reaching here needs i to equal ~524038, and 524038 is 2 + 4 plus bits 8 through
                // 18 (524032). So all 13 defaulted keys were read.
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
                // Unboxed only after the null check, to feed the primitive boolean parameter.
                boolean booleanValue = mandatory.booleanValue();
                if (clickAction == null) {
                    throw Util.missingProperty("onClick", "onClick", reader);
                }
                return new ElementModel.Button(tag, size, position, visibility, appearTime, hideTime, booleanValue, clickAction, list, text, backgroundColor, textColor, textFontName, textAlignment, textSize, textMaxLines, textEllipsize, removeFontPadding, shape);
            }
            // At least one defaulted key was absent, so the synthetic constructor fills defaults
            // for every parameter whose bit is still set.
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                Class cls = Integer.TYPE;
                // The signature is the 19 property types followed by the int mask and the marker
                // class. It must match the Button constructor exactly or the lookup throws
                // NoSuchMethodException.
                constructor = ElementModel.Button.class.getDeclaredConstructor(String.class, Size.class, Position.class, Visibility.class, TriggerTime.class, TriggerTime.class, Boolean.TYPE, OnClickAction.class, List.class, String.class, Color.class, Color.class, String.class, TextAlignment.class, TextSize.class, Integer.class, TextEllipsize.class, Boolean.class, Shape.class, cls, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            // Same required-property checks as the direct path and in the same order, so the error
            // names the first of tag, visibility, appearTime, mandatory and onClick that is
            // missing.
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
            // The mask goes in as the int argument and null fills the marker slot. For example,
            // input holding every key but shape leaves bit 18 as the only defaulted-parameter bit
            // set, so only shape gets its default.
            Object newInstance = constructor.newInstance(tag, size, position, visibility, appearTime, hideTime, mandatory, clickAction, list, text, backgroundColor, textColor, textFontName, textAlignment, textSize, textMaxLines, textEllipsize, removeFontPadding, shape, Integer.valueOf(i), null);
            return (ElementModel.Button) newInstance;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies flow analysis, and JsonDataException
            // or reflection exceptions pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer_, Object value) throws IOException {
        // The cast comes before the null check, so a null value gets past it and reaches
        // Asserts.fail, after which nothing is written.
        ElementModel.Button button = (ElementModel.Button) value;
        if (button == null) {
            Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer_.beginObject();
        // Every property is written in a fixed order, nulls included; whether a null appears as
        // JSON null depends on the writer's serializeNulls setting.
        writer_.name("tag");
        this.stringAdapter.toJson(writer_, button.tag);
        writer_.name("size");
        this.sizeAdapter.toJson(writer_, button.size);
        writer_.name("position");
        this.positionAdapter.toJson(writer_, button.position);
        writer_.name("visibility");
        this.visibilityAdapter.toJson(writer_, button.visibility);
        writer_.name("appearTime");
        this.appearTimeAdapter.toJson(writer_, button.appearTime);
        writer_.name("hideTime");
        this.hideTimeAdapter.toJson(writer_, button.hideTime);
        writer_.name("mandatory");
        // No name("onClick") call follows: that key is handed to this helper together with the
        // mandatory value, and the next line writes the value for it.
        JsonHelper.writeBooleanAndName(button.mandatory, this.mandatoryAdapter, writer_, "onClick");
        this.onClickAdapter.toJson(writer_, button.onClick);
        writer_.name("appearAnimations");
        this.appearAnimationsAdapter.toJson(writer_, button.appearAnimations);
        writer_.name("text");
        this.stringAdapter.toJson(writer_, button.text);
        // The short keys from options are written, not the field names, so fromJson can read the
        // output back.
        writer_.name("bgColor");
        this.backgroundColorAdapter.toJson(writer_, button.backgroundColor);
        writer_.name("txtColor");
        this.backgroundColorAdapter.toJson(writer_, button.textColor);
        writer_.name("txtFontName");
        this.stringAdapter.toJson(writer_, button.textFontName);
        writer_.name("txtAlignment");
        this.textAlignmentAdapter.toJson(writer_, button.textAlignment);
        writer_.name("txtSize");
        this.textSizeAdapter.toJson(writer_, button.textSize);
        writer_.name("txtMaxLines");
        this.textMaxLinesAdapter.toJson(writer_, button.textMaxLines);
        writer_.name("txtEllipsize");
        this.textEllipsizeAdapter.toJson(writer_, button.textEllipsize);
        writer_.name("removeFontPadding");
        this.removeFontPaddingAdapter.toJson(writer_, button.removeFontPadding);
        writer_.name("shape");
        this.shapeAdapter.toJson(writer_, button.shape);
        writer_.endObject();
    }

    @Override
    public final String toString() {
        // 41 matches the character count of the literal.
        return StringUtil.build(41, "GeneratedJsonAdapter(ElementModel.Button)");
    }

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
