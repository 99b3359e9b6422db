/*
 * Converts JSON objects to ElementModel.Video instances and back using Moshi. The constructor
 * resolves one delegate adapter per field type from the Moshi instance, and the options table
 * fixes which case number each JSON key reaches in fromJson's switch. fromJson reads keys in any
 * order and rejects nulls for non-nullable fields. It records in an int bitmask which defaulted
 * constructor parameters were supplied, then either calls the public constructor directly or goes
 * through a defaults constructor that is found by reflection and cached across calls. toJson
 * writes all fourteen properties in a fixed order and sends a null value to a failure path instead
 * of writing it.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Animation;
import unnamed.Asserts;
import unnamed.Color;
import unnamed.JsonHelper;
import unnamed.OnClickAction;
import unnamed.Placeholder;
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

public final class ElementModel_VideoJsonAdapter extends JsonAdapter {
   public final JsonAdapter appearAnimationsAdapter;
   public final JsonAdapter appearTimeAdapter;
   /**
    * Filled by the first fromJson call that needs defaults and reused after that; volatile so a
    * constructor stored by one thread is seen by others. Two threads arriving together may both do
    * the lookup and each store an equivalent constructor.
    */
   public volatile Constructor cachedConstructor;
   public final JsonAdapter hideTimeAdapter;
   /**
    * Also reused for keepShutterOnVideoRender and keepContentOnPlayerReset, since all three are
    * primitive booleans.
    */
   public final JsonAdapter mandatoryAdapter;
   /**
    * The position of each name here is the case number in fromJson: index 0 is tag and index 13 is
    * placeholder. Reordering these names without renumbering the switch would route values into
    * the wrong fields.
    */
   public final Options options;
   public final JsonAdapter onClickAdapter;
   public final JsonAdapter placeholderAdapter;
   public final JsonAdapter positionAdapter;
   public final JsonAdapter shutterBackgroundColorAdapter;
   public final JsonAdapter sizeAdapter;
   /**
    * The same String adapter also reads and writes url.
    */
   public final JsonAdapter tagAdapter;
   public final JsonAdapter visibilityAdapter;

   public ElementModel_VideoJsonAdapter(Moshi moshi) {
      super();
      // Throws NullPointerException at once if moshi is null.
      moshi.getClass();
      this.options = Options.of("tag", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "appearAnimations", "size", "shutterBackgroundColor", "keepShutterOnVideoRender", "keepContentOnPlayerReset", "url", "placeholder");
      this.tagAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tag");
      this.positionAdapter = moshi.adapter(Position.class, EmptySet.INSTANCE, "position");
      this.visibilityAdapter = moshi.adapter(Visibility.class, EmptySet.INSTANCE, "visibility");
      this.appearTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "appearTime");
      this.hideTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "hideTime");
      this.mandatoryAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mandatory");
      this.onClickAdapter = moshi.adapter(OnClickAction.class, EmptySet.INSTANCE, "onClick");
      // A parameterized List type, so the delegate decodes each array element as an Animation.
      this.appearAnimationsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Animation.class), EmptySet.INSTANCE, "appearAnimations");
      this.sizeAdapter = moshi.adapter(MediaSize.class, EmptySet.INSTANCE, "size");
      this.shutterBackgroundColorAdapter = moshi.adapter(Color.class, EmptySet.INSTANCE, "shutterBackgroundColor");
      this.placeholderAdapter = moshi.adapter(Placeholder.class, EmptySet.INSTANCE, "placeholder");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      try {
         reader.getClass();
         // Only a placeholder value. When the key is absent, bit 10 stays set in mask and the
         // defaults constructor ignores this false in favour of its own default.
         Boolean keepShutterOnVideoRender = false;
         reader.beginObject();
         // Each cleared bit marks a defaulted parameter that was present in the JSON.
         int mask = -1;
         // Takes the same false as keepShutterOnVideoRender. It only matters when the key is
         // present; otherwise bit 11 stays set and the constructor's default wins.
         Boolean keepContentOnPlayerReset = keepShutterOnVideoRender;
         Boolean mandatory = null;
         Color shutterBackgroundColor = null;
         String tag = null;
         Position position = null;
         Visibility visibility = null;
         TriggerTime appearTime = null;
         TriggerTime hideTime = null;
         OnClickAction onClick = null;
         List appearAnimations = null;
         MediaSize size = null;
         String url = null;
         Placeholder placeholder = null;

         // A key that appears twice overwrites the earlier value. For a defaulted field it clears
         // the same bit again, so duplicates leave mask unchanged.
         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // selectName returns -1 for keys not in options. Both the name and its whole value,
            // nested objects included, are skipped, so unknown fields do not break parsing.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               tag = (String) this.tagAdapter.fromJson(reader);
               // An explicit JSON null for a non-nullable field fails here, reporting the JSON
               // path, before any missing-property check runs.
               if (tag == null) {
                  throw Util.unexpectedNull("tag", "tag", reader);
               }
               break;
            case 1:
               position = (Position) this.positionAdapter.fromJson(reader);
               if (position == null) {
                  throw Util.unexpectedNull("position", "position", reader);
               }
               break;
            case 2:
               visibility = (Visibility) this.visibilityAdapter.fromJson(reader);
               if (visibility == null) {
                  throw Util.unexpectedNull("visibility", "visibility", reader);
               }
               break;
            case 3:
               appearTime = (TriggerTime) this.appearTimeAdapter.fromJson(reader);
               if (appearTime == null) {
                  throw Util.unexpectedNull("appearTime", "appearTime", reader);
               }
               break;
            case 4:
               // hideTime is nullable and has no bit in mask: an explicit null and an absent key
               // both leave it null.
               hideTime = (TriggerTime) this.hideTimeAdapter.fromJson(reader);
               break;
            case 5:
               mandatory = (Boolean) this.mandatoryAdapter.fromJson(reader);
               if (mandatory == null) {
                  throw Util.unexpectedNull("mandatory", "mandatory", reader);
               }
               break;
            case 6:
               onClick = (OnClickAction) this.onClickAdapter.fromJson(reader);
               if (onClick == null) {
                  throw Util.unexpectedNull("onClick", "onClick", reader);
               }
               break;
            case 7:
               appearAnimations = (List) this.appearAnimationsAdapter.fromJson(reader);
               if (appearAnimations == null) {
                  throw Util.unexpectedNull("appearAnimations", "appearAnimations", reader);
               }

               // -129 is ~128, which clears bit 7, the position of appearAnimations in the
               // constructor's parameter list.
               mask &= -129;
               break;
            case 8:
               size = (MediaSize) this.sizeAdapter.fromJson(reader);
               if (size == null) {
                  throw Util.unexpectedNull("size", "size", reader);
               }
               break;
            case 9:
               // Nullable like hideTime: absent or null, the value goes to the constructor as
               // null.
               shutterBackgroundColor = (Color) this.shutterBackgroundColorAdapter.fromJson(reader);
               break;
            case 10:
               keepShutterOnVideoRender = (Boolean) this.mandatoryAdapter.fromJson(reader);
               if (keepShutterOnVideoRender == null) {
                  throw Util.unexpectedNull("keepShutterOnVideoRender", "keepShutterOnVideoRender", reader);
               }

               // -1025 is ~1024, which clears bit 10 for keepShutterOnVideoRender. The -2049 and
               // -8193 below clear bits 11 and 13 in the same way.
               mask &= -1025;
               break;
            case 11:
               keepContentOnPlayerReset = (Boolean) this.mandatoryAdapter.fromJson(reader);
               if (keepContentOnPlayerReset == null) {
                  throw Util.unexpectedNull("keepContentOnPlayerReset", "keepContentOnPlayerReset", reader);
               }

               mask &= -2049;
               break;
            case 12:
               url = (String) this.tagAdapter.fromJson(reader);
               if (url == null) {
                  throw Util.unexpectedNull("url", "url", reader);
               }
               break;
            case 13:
               // There is no null check here. An explicit null still clears bit 13, so null is
               // passed in place of the default, while an absent key keeps the default.
               placeholder = (Placeholder) this.placeholderAdapter.fromJson(reader);
               mask &= -8193;
               break;
            default:
               break;
            }
         }

         reader.endObject();
         // -11393 equals -1 minus 128, 1024, 2048 and 8192, meaning bits 7, 10, 11 and 13 are all
         // cleared. Every defaulted parameter was present, so the plain constructor can take the
         // values directly. If placeholder alone is missing, mask is -3201 and the else branch
         // runs.
         if (mask == -11393) {
            // Required fields are checked in constructor order, so the error names only the first
            // one that is missing.
            if (tag == null) {
               throw Util.missingProperty("tag", "tag", reader);
            } else if (position == null) {
               throw Util.missingProperty("position", "position", reader);
            } else if (visibility == null) {
               throw Util.missingProperty("visibility", "visibility", reader);
            } else if (appearTime == null) {
               throw Util.missingProperty("appearTime", "appearTime", reader);
            } else if (mandatory == null) {
               throw Util.missingProperty("mandatory", "mandatory", reader);
            } else if (onClick == null) {
               throw Util.missingProperty("onClick", "onClick", reader);
            } else if (size == null) {
               throw Util.missingProperty("size", "size", reader);
            } else if (url == null) {
               throw Util.missingProperty("url", "url", reader);
            } else {
               // hideTime, shutterBackgroundColor and placeholder may still be null at this point.
               return new ElementModel.Video(tag, position, visibility, appearTime, hideTime, mandatory, onClick, appearAnimations, size, shutterBackgroundColor, keepShutterOnVideoRender, keepContentOnPlayerReset, url, placeholder);
            }
         } else {
            // Some defaults are needed: go through the synthetic defaults constructor.
            Constructor constructor = this.cachedConstructor;
            // The lookup runs before the required-field checks, so input that then fails as
            // missing still populates the cache.
            if (constructor == null) {
               // Matches the synthetic defaults constructor: the fourteen parameters followed by
               // an int bitmask and a marker argument. A NoSuchMethodException from this lookup
               // leaves through the outer catch unchanged.
               constructor = ElementModel.Video.class.getDeclaredConstructor(new Class[]{String.class, Position.class, Visibility.class, TriggerTime.class, TriggerTime.class, Boolean.TYPE, OnClickAction.class, List.class, MediaSize.class, Color.class, Boolean.TYPE, Boolean.TYPE, String.class, Placeholder.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
               this.cachedConstructor = constructor;
               constructor.getClass();
            }

            if (tag == null) {
               throw Util.missingProperty("tag", "tag", reader);
            } else if (position == null) {
               throw Util.missingProperty("position", "position", reader);
            } else if (visibility == null) {
               throw Util.missingProperty("visibility", "visibility", reader);
            } else if (appearTime == null) {
               throw Util.missingProperty("appearTime", "appearTime", reader);
            } else if (mandatory == null) {
               throw Util.missingProperty("mandatory", "mandatory", reader);
            } else if (onClick == null) {
               throw Util.missingProperty("onClick", "onClick", reader);
            } else if (size == null) {
               throw Util.missingProperty("size", "size", reader);
            } else if (url == null) {
               throw Util.missingProperty("url", "url", reader);
            } else {
               // Set bits in mask tell the constructor which parameters to replace with their
               // defaults, and the trailing null fills the marker slot. For example, with only
               // placeholder absent, bit 13 is set and its null argument is ignored.
               Object[] arguments = new Object[]{tag, position, visibility, appearTime, hideTime, mandatory, onClick, appearAnimations, size, shutterBackgroundColor, keepShutterOnVideoRender, keepContentOnPlayerReset, url, placeholder, mask, null};

               // Exceptions thrown inside the constructor arrive wrapped in
               // InvocationTargetException and reach the caller in that form.
               Object instance = constructor.newInstance(arguments);
               instance.getClass();
               return (ElementModel.Video) instance;
            }
         }
      } catch (Throwable thrown) {
         // Every failure, including IOException and the errors built by Util above, is rethrown as
         // the same object; only the checked-exception rule is bypassed.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      // The 40 matches the length of the literal.
      return StringUtil.build(40, "GeneratedJsonAdapter(ElementModel.Video)");
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // An unchecked cast: a value that is not a Video fails here with ClassCastException.
      ElementModel.Video video = (ElementModel.Video) value;
      writer.getClass();
      if (video != null) {
         writer.beginObject();
         writer.name("tag");
         String tag = video.tag;
         this.tagAdapter.toJson(writer, tag);
         writer.name("position");
         this.positionAdapter.toJson(writer, video.position);
         writer.name("visibility");
         this.visibilityAdapter.toJson(writer, video.visibility);
         writer.name("appearTime");
         this.appearTimeAdapter.toJson(writer, video.appearTime);
         writer.name("hideTime");
         // hideTime may be null and is handed to its delegate unchanged.
         this.hideTimeAdapter.toJson(writer, video.hideTime);
         writer.name("mandatory");
         boolean mandatory = video.mandatory;
         // No writer.name precedes the onClick value below, so this call has to emit both the
         // boolean and the name onClick; the name passed in decides which key the next value is
         // written under.
         JsonHelper.writeBooleanAndName(mandatory, this.mandatoryAdapter, writer, "onClick");
         this.onClickAdapter.toJson(writer, video.onClick);
         writer.name("appearAnimations");
         this.appearAnimationsAdapter.toJson(writer, video.appearAnimations);
         writer.name("size");
         this.sizeAdapter.toJson(writer, video.size);
         writer.name("shutterBackgroundColor");
         this.shutterBackgroundColorAdapter.toJson(writer, video.shutterBackgroundColor);
         writer.name("keepShutterOnVideoRender");
         // A chained pair. It writes this flag and the name keepContentOnPlayerReset, then that
         // flag and the name url, and the url value written next relies on that.
         JsonHelper.writeBooleanAndName(video.keepShutterOnVideoRender, this.mandatoryAdapter, writer, "keepContentOnPlayerReset");
         JsonHelper.writeBooleanAndName(video.keepContentOnPlayerReset, this.mandatoryAdapter, writer, "url");
         this.tagAdapter.toJson(writer, video.url);
         writer.name("placeholder");
         this.placeholderAdapter.toJson(writer, video.placeholder);
         writer.endObject();
      } else {
         // A null value is never written. The message points callers to nullSafe() for nullable
         // use.
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
