/*
 * Converts JSON to an ElementModel.Progress and back with Moshi. The constructor takes one
 * delegate adapter per value type from the registry, and fields of the same type share a delegate.
 * fromJson reads keys in any order into locals and rejects explicit nulls for non-nullable fields.
 * It also keeps a bitmask of which of the four defaulted fields were present. When all four were
 * read it calls the plain constructor; otherwise it calls a cached default-arguments constructor
 * reflectively, passing the mask. toJson writes every field in a fixed key order.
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

public final class ElementModel_ProgressJsonAdapter extends JsonAdapter {
    public final JsonAdapter appearAnimationsAdapter;
    public final JsonAdapter appearTimeAdapter;
    public final JsonAdapter fillAdapter;
    public final JsonAdapter hideTimeAdapter;
    public final JsonAdapter mandatoryAdapter;
    public final JsonAdapter onClickAdapter;
    /**
     * selectName returns a key's index in this list, or -1 for any other key, so the order here
     * fixes the case numbers in fromJson. Reordering entries without renumbering the cases would
     * route values into the wrong fields.
     */
    public final Options options = Options.of("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "appearAnimations", "progressColor", "trackColor", "indeterminate", "horizontal", "fill");
    public final JsonAdapter positionAdapter;
    public final JsonAdapter progressColorAdapter;
    public final JsonAdapter sizeAdapter;
    public final JsonAdapter tagAdapter;
    public final JsonAdapter visibilityAdapter;

    /**
     * The default-arguments constructor is looked up on first need and then cached. Volatile makes
     * the cached value visible to other threads, and a race at worst repeats the same lookup.
     */
    public volatile Constructor<ElementModel.Progress> constructor;

    public ElementModel_ProgressJsonAdapter(Moshi adapterRegistry_) {
        this.tagAdapter = adapterRegistry_.adapter(String.class, EmptySet.INSTANCE, "tag");
        this.sizeAdapter = adapterRegistry_.adapter(Size.class, EmptySet.INSTANCE, "size");
        this.positionAdapter = adapterRegistry_.adapter(Position.class, EmptySet.INSTANCE, "position");
        this.visibilityAdapter = adapterRegistry_.adapter(Visibility.class, EmptySet.INSTANCE, "visibility");
        this.appearTimeAdapter = adapterRegistry_.adapter(TriggerTime.class, EmptySet.INSTANCE, "appearTime");
        this.hideTimeAdapter = adapterRegistry_.adapter(TriggerTime.class, EmptySet.INSTANCE, "hideTime");
        // This primitive boolean delegate is also reused for indeterminate and horizontal in both
        // fromJson and toJson.
        this.mandatoryAdapter = adapterRegistry_.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mandatory");
        this.onClickAdapter = adapterRegistry_.adapter(OnClickAction.class, EmptySet.INSTANCE, "onClick");
        this.appearAnimationsAdapter = adapterRegistry_.adapter(Types.newParameterizedType(List.class, Animation.class), EmptySet.INSTANCE, "appearAnimations");
        // It also serves trackColor, which has the same Color type.
        this.progressColorAdapter = adapterRegistry_.adapter(Color.class, EmptySet.INSTANCE, "progressColor");
        // This is a boxed Boolean, unlike mandatory, because fill is read without a null check and
        // may be null.
        this.fillAdapter = adapterRegistry_.adapter(Boolean.class, EmptySet.INSTANCE, "fill");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader_) throws IOException {
        try {
            // indeterminate and horizontal start as FALSE, not null, because the reflective
            // constructor takes primitive booleans and reflection cannot unbox null. When the key
            // is absent, the set mask bit makes the constructor use its own default instead of
            // this placeholder.
            Boolean valueOf = Boolean.FALSE;
            jsonReader_.beginObject();
            // Each bit that stays set marks a parameter left to its default: bit 8 is
            // appearAnimations, 11 is indeterminate, 12 is horizontal and 13 is fill. Each case
            // clears its bit after reading the value.
            int i = -1;
            Boolean bool = valueOf;
            String str = null;
            Size size = null;
            Position position = null;
            Visibility visibility = null;
            TriggerTime time = null;
            TriggerTime time2 = null;
            Boolean bool4 = null;
            OnClickAction onClick = null;
            List list = null;
            Color color = null;
            Color color2 = null;
            Boolean bool5 = null;
            while (jsonReader_.hasNext()) {
                switch (jsonReader_.selectName(this.options)) {
                    case -1:
                        // selectName does not consume an unknown name, so both the name and its
                        // value must be skipped. Unknown keys are ignored rather than rejected.
                        jsonReader_.skipName();
                        jsonReader_.skipValue();
                        break;
                    case 0:
                        str = (String) this.tagAdapter.fromJson(jsonReader_);
                        if (str == null) {
                            // An explicit JSON null for a required field fails here, reporting the
                            // field and the reader path. An absent key is caught after the loop
                            // instead.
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
                        // hideTime has no null check, so an explicit null is kept and passed on as
                        // null.
                        time2 = (TriggerTime) this.hideTimeAdapter.fromJson(jsonReader_);
                        break;
                    case 6:
                        bool4 = (Boolean) this.mandatoryAdapter.fromJson(jsonReader_);
                        if (bool4 == null) {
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
                        // -257 is ~256. Bit 8 is cleared only after the null check, so a cleared
                        // bit guarantees a non-null list.
                        i &= -257;
                        break;
                    case 9:
                        color = (Color) this.progressColorAdapter.fromJson(jsonReader_);
                        break;
                    case 10:
                        // Like progressColor, trackColor may be null, and it clears no bit.
                        color2 = (Color) this.progressColorAdapter.fromJson(jsonReader_);
                        break;
                    case 11:
                        valueOf = (Boolean) this.mandatoryAdapter.fromJson(jsonReader_);
                        if (valueOf == null) {
                            throw Util.unexpectedNull("indeterminate", "indeterminate", jsonReader_);
                        }
                        // -2049 is ~2048, which clears bit 11. Bits 12 and 13 are cleared the same
                        // way below.
                        i &= -2049;
                        break;
                    case 12:
                        bool = (Boolean) this.mandatoryAdapter.fromJson(jsonReader_);
                        if (bool == null) {
                            throw Util.unexpectedNull("horizontal", "horizontal", jsonReader_);
                        }
                        i &= -4097;
                        break;
                    case 13:
                        bool5 = (Boolean) this.fillAdapter.fromJson(jsonReader_);
                        // The bit is cleared even when the value read is null, so an explicit null
                        // fill reaches the constructor as null rather than as its default.
                        i &= -8193;
                        break;
                    default:
                        break;
                }
            }
            jsonReader_.endObject();
            // -14593 is ~(256 + 2048 + 4096 + 8192), so the plain constructor runs only when all
            // four defaulted keys were read. For example, JSON with appearAnimations but no
            // indeterminate, horizontal or fill leaves i at -257 and takes the reflective branch.
            if (i == -14593) {
                // Checks run in declaration order, so when several keys are missing, the first one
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
                } else if (bool4 == null) {
                    throw Util.missingProperty("mandatory", "mandatory", jsonReader_);
                } else if (onClick == null) {
                    throw Util.missingProperty("onClick", "onClick", jsonReader_);
                } else {
                    // Bit 8 was cleared, so list is non-null here.
                    list.getClass();
                    ElementModel.Progress progress = new ElementModel.Progress(str, size, position, visibility, time, time2, bool4, onClick, list, color, color2, valueOf, bool, bool5);
                    return progress;
                }
            } else {
                Constructor<ElementModel.Progress> constructor_ = this.constructor;
                if (constructor_ == null) {
                    // The array holds fourteen field types, then the int mask, then the marker
                    // type. Any change to the model's constructor must be mirrored here, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    Class<?>[] clsArr = new Class<?>[16];
                    clsArr[0] = String.class;
                    clsArr[1] = Size.class;
                    clsArr[2] = Position.class;
                    clsArr[3] = Visibility.class;
                    clsArr[4] = TriggerTime.class;
                    clsArr[5] = TriggerTime.class;
                    clsArr[6] = Boolean.TYPE;
                    clsArr[7] = OnClickAction.class;
                    clsArr[8] = List.class;
                    clsArr[9] = Color.class;
                    clsArr[10] = Color.class;
                    clsArr[11] = Boolean.TYPE;
                    clsArr[12] = Boolean.TYPE;
                    clsArr[13] = Boolean.class;
                    clsArr[14] = Integer.TYPE;
                    clsArr[15] = Util.DEFAULT_CONSTRUCTOR_MARKER;
                    constructor_ = ElementModel.Progress.class.getDeclaredConstructor(clsArr);
                    this.constructor = constructor_;
                }
                // i becomes the mask. With i at -257, bits 11 to 13 remain set, so the constructor
                // uses defaults for indeterminate, horizontal and fill in place of the values
                // passed.
                Object valueOf2 = Integer.valueOf(i);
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
                } else if (bool4 == null) {
                    throw Util.missingProperty("mandatory", "mandatory", jsonReader_);
                } else if (onClick == null) {
                    throw Util.missingProperty("onClick", "onClick", jsonReader_);
                } else {
                    // The trailing null fills the marker parameter. An absent appearAnimations is
                    // passed as null with bit 8 still set.
                    Object newInstance = constructor_.newInstance(str, size, position, visibility, time, time2, bool4, onClick, list, color, color2, valueOf, bool, bool5, valueOf2, null);
                    return (ElementModel.Progress) newInstance;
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
        ElementModel.Progress progress = (ElementModel.Progress) obj;
        if (progress != null) {
            jsonWriter_.beginObject();
            jsonWriter_.name("tag");
            this.tagAdapter.toJson(jsonWriter_, progress.tag);
            jsonWriter_.name("size");
            this.sizeAdapter.toJson(jsonWriter_, progress.size);
            jsonWriter_.name("position");
            this.positionAdapter.toJson(jsonWriter_, progress.position);
            jsonWriter_.name("visibility");
            this.visibilityAdapter.toJson(jsonWriter_, progress.visibility);
            jsonWriter_.name("appearTime");
            this.appearTimeAdapter.toJson(jsonWriter_, progress.appearTime);
            jsonWriter_.name("hideTime");
            this.hideTimeAdapter.toJson(jsonWriter_, progress.hideTime);
            jsonWriter_.name("mandatory");
            // The helper receives the next key, so no separate name call precedes the onClick
            // value below.
            JsonHelper.writeBooleanAndName(progress.mandatory, this.mandatoryAdapter, jsonWriter_, "onClick");
            this.onClickAdapter.toJson(jsonWriter_, progress.onClick);
            jsonWriter_.name("appearAnimations");
            this.appearAnimationsAdapter.toJson(jsonWriter_, progress.appearAnimations);
            jsonWriter_.name("progressColor");
            this.progressColorAdapter.toJson(jsonWriter_, progress.progressColor);
            jsonWriter_.name("trackColor");
            this.progressColorAdapter.toJson(jsonWriter_, progress.trackColor);
            jsonWriter_.name("indeterminate");
            // These calls chain the same way: indeterminate's call emits the horizontal key, and
            // horizontal's call emits the fill key.
            JsonHelper.writeBooleanAndName(progress.indeterminate, this.mandatoryAdapter, jsonWriter_, "horizontal");
            JsonHelper.writeBooleanAndName(progress.horizontal, this.mandatoryAdapter, jsonWriter_, "fill");
            this.fillAdapter.toJson(jsonWriter_, progress.fill);
            jsonWriter_.endObject();
            return;
        }
        // This is reached only for a null value. The message points callers to nullSafe() for
        // nullable values.
        Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 43 is the length of the literal.
        return StringUtil.build(43, "GeneratedJsonAdapter(ElementModel.Progress)");
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
