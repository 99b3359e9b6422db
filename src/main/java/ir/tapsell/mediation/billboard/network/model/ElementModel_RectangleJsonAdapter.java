/*
 * Converts JSON to an ElementModel.Rectangle and back with Moshi. The constructor takes one
 * delegate adapter per field type from the registry. fromJson reads keys in any order into locals,
 * rejects explicit nulls for non-nullable fields, and keeps a bitmask of whether appearAnimations
 * and shape were present. If both were present, the plain constructor builds the result; otherwise
 * a cached default-arguments constructor is called reflectively with the mask. toJson writes all
 * eleven fields in a fixed key order.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Animation;
import unnamed.Asserts;
import unnamed.Color;
import unnamed.JsonHelper;
import unnamed.OnClickAction;
import ir.tapsell.mediation.billboard.ad.draw.shape.Shape;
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

public final class ElementModel_RectangleJsonAdapter extends JsonAdapter {
    public final JsonAdapter appearAnimationsAdapter;
    public final JsonAdapter appearTimeAdapter;
    public final JsonAdapter backgroundColorAdapter;
    public final JsonAdapter hideTimeAdapter;
    public final JsonAdapter mandatoryAdapter;
    public final JsonAdapter onClickAdapter;
    /**
     * Indices 0 to 10 of this list are the case labels in fromJson, and selectName returns -1 for
     * any key not listed. Reordering entries without renumbering the cases would misroute values.
     */
    public final Options options = Options.of("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "appearAnimations", "backgroundColor", "shape");
    public final JsonAdapter positionAdapter;
    public final JsonAdapter shapeAdapter;
    public final JsonAdapter sizeAdapter;
    public final JsonAdapter tagAdapter;
    public final JsonAdapter visibilityAdapter;

    /**
     * The constructor is looked up on first need and then cached. Volatile publishes it to other
     * threads, and a race at worst repeats the same lookup.
     */
    public volatile Constructor<ElementModel.Rectangle> constructor;

    public ElementModel_RectangleJsonAdapter(Moshi adapterRegistry_) {
        this.tagAdapter = adapterRegistry_.adapter(String.class, EmptySet.INSTANCE, "tag");
        this.sizeAdapter = adapterRegistry_.adapter(Size.class, EmptySet.INSTANCE, "size");
        this.positionAdapter = adapterRegistry_.adapter(Position.class, EmptySet.INSTANCE, "position");
        this.visibilityAdapter = adapterRegistry_.adapter(Visibility.class, EmptySet.INSTANCE, "visibility");
        this.appearTimeAdapter = adapterRegistry_.adapter(TriggerTime.class, EmptySet.INSTANCE, "appearTime");
        this.hideTimeAdapter = adapterRegistry_.adapter(TriggerTime.class, EmptySet.INSTANCE, "hideTime");
        // mandatory uses the primitive boolean delegate and feeds a primitive boolean constructor
        // parameter.
        this.mandatoryAdapter = adapterRegistry_.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mandatory");
        this.onClickAdapter = adapterRegistry_.adapter(OnClickAction.class, EmptySet.INSTANCE, "onClick");
        this.appearAnimationsAdapter = adapterRegistry_.adapter(Types.newParameterizedType(List.class, Animation.class), EmptySet.INSTANCE, "appearAnimations");
        this.backgroundColorAdapter = adapterRegistry_.adapter(Color.class, EmptySet.INSTANCE, "backgroundColor");
        this.shapeAdapter = adapterRegistry_.adapter(Shape.class, EmptySet.INSTANCE, "shape");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader_) throws IOException {
        try {
            jsonReader_.beginObject();
            String str = null;
            Size size = null;
            Position position = null;
            Visibility visibility = null;
            TriggerTime time = null;
            TriggerTime time2 = null;
            Boolean bool = null;
            OnClickAction onClick = null;
            List list = null;
            Color color = null;
            Shape shape = null;
            // A set bit marks a parameter left to its default: bit 8 is appearAnimations and bit
            // 10 is shape. No other case changes the mask.
            int i = -1;
            while (jsonReader_.hasNext()) {
                switch (jsonReader_.selectName(this.options)) {
                    case -1:
                        // selectName leaves an unknown name unread, so both the name and its value
                        // are skipped. Unknown keys are ignored, not rejected.
                        jsonReader_.skipName();
                        jsonReader_.skipValue();
                        break;
                    case 0:
                        str = (String) this.tagAdapter.fromJson(jsonReader_);
                        if (str == null) {
                            // An explicit JSON null for a required field fails here, reporting the
                            // field and the reader path. An absent key is caught after the loop.
                            throw Util.unexpectedNull("tag", "tag", jsonReader_);
                        }
                        break;
                    case 1:
                        size = (Size) this.sizeAdapter.fromJson(jsonReader_);
                        if (size == null) {
                            throw Util.unexpectedNull("size", "size", jsonReader_);
                        }
                        break;
                    case 2:
                        position = (Position) this.positionAdapter.fromJson(jsonReader_);
                        if (position == null) {
                            throw Util.unexpectedNull("position", "position", jsonReader_);
                        }
                        break;
                    case 3:
                        visibility = (Visibility) this.visibilityAdapter.fromJson(jsonReader_);
                        if (visibility == null) {
                            throw Util.unexpectedNull("visibility", "visibility", jsonReader_);
                        }
                        break;
                    case 4:
                        time = (TriggerTime) this.appearTimeAdapter.fromJson(jsonReader_);
                        if (time == null) {
                            throw Util.unexpectedNull("appearTime", "appearTime", jsonReader_);
                        }
                        break;
                    case 5:
                        // hideTime is not null-checked, so an explicit null is stored and passed
                        // on as null.
                        time2 = (TriggerTime) this.hideTimeAdapter.fromJson(jsonReader_);
                        break;
                    case 6:
                        bool = (Boolean) this.mandatoryAdapter.fromJson(jsonReader_);
                        if (bool == null) {
                            throw Util.unexpectedNull("mandatory", "mandatory", jsonReader_);
                        }
                        break;
                    case 7:
                        onClick = (OnClickAction) this.onClickAdapter.fromJson(jsonReader_);
                        if (onClick == null) {
                            throw Util.unexpectedNull("onClick", "onClick", jsonReader_);
                        }
                        break;
                    case 8:
                        list = (List) this.appearAnimationsAdapter.fromJson(jsonReader_);
                        if (list == null) {
                            throw Util.unexpectedNull("appearAnimations", "appearAnimations", jsonReader_);
                        }
                        // -257 is ~256. The bit is cleared only after the null check, so a cleared
                        // bit implies a non-null list.
                        i &= -257;
                        break;
                    case 9:
                        color = (Color) this.backgroundColorAdapter.fromJson(jsonReader_);
                        // backgroundColor may be null and clears no bit.
                        break;
                    case 10:
                        shape = (Shape) this.shapeAdapter.fromJson(jsonReader_);
                        // -1025 is ~1024. The bit clears even for an explicit null, which then
                        // reaches the constructor as a null shape rather than as its default.
                        i &= -1025;
                        break;
                }
            }
            jsonReader_.endObject();
            // -1281 is ~(256 + 1024), meaning both bits were cleared. For example, JSON without
            // shape leaves i at -257, so the reflective branch runs with bit 10 still set.
            if (i == -1281) {
                // Checks run in declaration order, so when several keys are absent, the first one
                // in this chain is reported.
                if (str == null) {
                    throw Util.missingProperty("tag", "tag", jsonReader_);
                } else if (size == null) {
                    throw Util.missingProperty("size", "size", jsonReader_);
                } else if (position == null) {
                    throw Util.missingProperty("position", "position", jsonReader_);
                } else if (visibility == null) {
                    throw Util.missingProperty("visibility", "visibility", jsonReader_);
                } else if (time == null) {
                    throw Util.missingProperty("appearTime", "appearTime", jsonReader_);
                } else if (bool == null) {
                    throw Util.missingProperty("mandatory", "mandatory", jsonReader_);
                } else if (onClick == null) {
                    throw Util.missingProperty("onClick", "onClick", jsonReader_);
                } else {
                    // Bit 8 was cleared, so list is non-null here.
                    list.getClass();
                    return new ElementModel.Rectangle(str, size, position, visibility, time, time2, bool, onClick, list, color, shape);
                }
            } else {
                Constructor<ElementModel.Rectangle> constructor_ = this.constructor;
                if (constructor_ == null) {
                    // The array holds eleven field types, then the int mask, then the marker type.
                    // It must match the model's default-arguments constructor exactly, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    constructor_ = ElementModel.Rectangle.class.getDeclaredConstructor(new Class[]{String.class, Size.class, Position.class, Visibility.class, TriggerTime.class, TriggerTime.class, Boolean.TYPE, OnClickAction.class, List.class, Color.class, Shape.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = constructor_;
                }
                if (str == null) {
                    throw Util.missingProperty("tag", "tag", jsonReader_);
                } else if (size == null) {
                    throw Util.missingProperty("size", "size", jsonReader_);
                } else if (position == null) {
                    throw Util.missingProperty("position", "position", jsonReader_);
                } else if (visibility == null) {
                    throw Util.missingProperty("visibility", "visibility", jsonReader_);
                } else if (time == null) {
                    throw Util.missingProperty("appearTime", "appearTime", jsonReader_);
                } else if (bool == null) {
                    throw Util.missingProperty("mandatory", "mandatory", jsonReader_);
                } else if (onClick == null) {
                    throw Util.missingProperty("onClick", "onClick", jsonReader_);
                } else {
                    // Integer.valueOf(i) is the mask, and the final null fills the marker
                    // parameter. With i at -257, bit 10 makes the constructor use shape's default
                    // in place of the null passed.
                    Object newInstance = constructor_.newInstance(new Object[]{str, size, position, visibility, time, time2, bool, onClick, list, color, shape, Integer.valueOf(i), null});
                    return (ElementModel.Rectangle) newInstance;
                }
            }
        } catch (Throwable throwable) {
            // Everything thrown above is caught and rethrown without wrapping, including the
            // missing-property and unexpected-null exceptions and any exception from newInstance.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter_, Object obj) throws IOException {
        ElementModel.Rectangle rectangle = (ElementModel.Rectangle) obj;
        if (rectangle != null) {
            jsonWriter_.beginObject();
            jsonWriter_.name("tag");
            this.tagAdapter.toJson(jsonWriter_, rectangle.tag);
            jsonWriter_.name("size");
            this.sizeAdapter.toJson(jsonWriter_, rectangle.size);
            jsonWriter_.name("position");
            this.positionAdapter.toJson(jsonWriter_, rectangle.position);
            jsonWriter_.name("visibility");
            this.visibilityAdapter.toJson(jsonWriter_, rectangle.visibility);
            jsonWriter_.name("appearTime");
            this.appearTimeAdapter.toJson(jsonWriter_, rectangle.appearTime);
            jsonWriter_.name("hideTime");
            this.hideTimeAdapter.toJson(jsonWriter_, rectangle.hideTime);
            jsonWriter_.name("mandatory");
            // The helper is given the next key, so no separate name call precedes the onClick
            // value.
            JsonHelper.writeBooleanAndName(rectangle.mandatory, this.mandatoryAdapter, jsonWriter_, "onClick");
            this.onClickAdapter.toJson(jsonWriter_, rectangle.onClick);
            jsonWriter_.name("appearAnimations");
            this.appearAnimationsAdapter.toJson(jsonWriter_, rectangle.appearAnimations);
            jsonWriter_.name("backgroundColor");
            this.backgroundColorAdapter.toJson(jsonWriter_, rectangle.backgroundColor);
            jsonWriter_.name("shape");
            this.shapeAdapter.toJson(jsonWriter_, rectangle.shape);
            jsonWriter_.endObject();
            return;
        }
        // This is reached only for a null value. The message points callers to nullSafe() for
        // nullable values.
        Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 44 is the length of the literal.
        return StringUtil.build(44, "GeneratedJsonAdapter(ElementModel.Rectangle)");
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is. The
        // RuntimeException return type exists only so callers can write throw before the call.
        throw (T) thrown;
    }
}
