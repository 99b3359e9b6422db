/*
 * Converts JSON objects to ElementModel.Webview and back through Moshi. Delegate adapters built in
 * the constructor decode and encode each field, and the options table fixes each key's case number
 * in fromJson. fromJson accepts keys in any order, skips unknown ones and rejects nulls for
 * non-nullable fields. It uses an int mask to track whether the one defaulted parameter,
 * appearAnimations, was supplied. If it was, the public constructor is called; if not, a defaults
 * constructor found by reflection and cached after first use fills it in. toJson writes all twelve
 * properties in a fixed order.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Animation;
import unnamed.Asserts;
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

public final class ElementModel_WebviewJsonAdapter extends JsonAdapter {
   public final JsonAdapter appearAnimationsAdapter;
   public final JsonAdapter appearTimeAdapter;
   public final JsonAdapter contentTypeAdapter;
   /**
    * Looked up on the first fromJson call that lacks appearAnimations and reused after that;
    * volatile so other threads see the stored value. A concurrent first use may repeat the lookup
    * harmlessly.
    */
   public volatile Constructor cachedConstructor;
   public final JsonAdapter hideTimeAdapter;
   public final JsonAdapter mandatoryAdapter;
   /**
    * The index order differs from the Video adapter, for example size is 1 here, so the case
    * numbers in fromJson follow only this list.
    */
   public final Options options;
   public final JsonAdapter onClickAdapter;
   public final JsonAdapter positionAdapter;
   public final JsonAdapter sizeAdapter;
   /**
    * Also reads and writes loadUrl and loadContent.
    */
   public final JsonAdapter tagAdapter;
   public final JsonAdapter visibilityAdapter;

   public ElementModel_WebviewJsonAdapter(Moshi moshi) {
      super();
      // Throws NullPointerException at once if moshi is null.
      moshi.getClass();
      this.options = Options.of("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "appearAnimations", "loadUrl", "loadContent", "contentType");
      this.tagAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tag");
      this.sizeAdapter = moshi.adapter(Size.class, EmptySet.INSTANCE, "size");
      this.positionAdapter = moshi.adapter(Position.class, EmptySet.INSTANCE, "position");
      this.visibilityAdapter = moshi.adapter(Visibility.class, EmptySet.INSTANCE, "visibility");
      this.appearTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "appearTime");
      this.hideTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "hideTime");
      this.mandatoryAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mandatory");
      this.onClickAdapter = moshi.adapter(OnClickAction.class, EmptySet.INSTANCE, "onClick");
      this.appearAnimationsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Animation.class), EmptySet.INSTANCE, "appearAnimations");
      this.contentTypeAdapter = moshi.adapter(ElementModel.Webview.Mode.class, EmptySet.INSTANCE, "contentType");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      try {
         reader.getClass();
         reader.beginObject();
         // Each cleared bit marks a defaulted parameter that was present in the JSON.
         int mask = -1;
         String tag = null;
         Size size = null;
         Position position = null;
         Visibility visibility = null;
         TriggerTime appearTime = null;
         TriggerTime hideTime = null;
         Boolean mandatory = null;
         OnClickAction onClick = null;
         List appearAnimations = null;
         String loadUrl = null;
         String loadContent = null;
         ElementModel.Webview.Mode contentType = null;

         // A repeated key overwrites the earlier value. A second appearAnimations sets mask to
         // -257 again, so the result is the same.
         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Names outside options give -1. The name and its full value are skipped, so extra
            // fields are tolerated.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               tag = (String) this.tagAdapter.fromJson(reader);
               // An explicit JSON null for a required field fails here, before the
               // missing-property checks.
               if (tag == null) {
                  throw Util.unexpectedNull("tag", "tag", reader);
               }
               break;
            case 1:
               size = (Size) this.sizeAdapter.fromJson(reader);
               if (size == null) {
                  throw Util.unexpectedNull("size", "size", reader);
               }
               break;
            case 2:
               position = (Position) this.positionAdapter.fromJson(reader);
               if (position == null) {
                  throw Util.unexpectedNull("position", "position", reader);
               }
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
               // Nullable and not tracked in mask: an absent key and an explicit null both give
               // null.
               hideTime = (TriggerTime) this.hideTimeAdapter.fromJson(reader);
               break;
            case 6:
               mandatory = (Boolean) this.mandatoryAdapter.fromJson(reader);
               if (mandatory == null) {
                  throw Util.unexpectedNull("mandatory", "mandatory", reader);
               }
               break;
            case 7:
               onClick = (OnClickAction) this.onClickAdapter.fromJson(reader);
               if (onClick == null) {
                  throw Util.unexpectedNull("onClick", "onClick", reader);
               }
               break;
            case 8:
               appearAnimations = (List) this.appearAnimationsAdapter.fromJson(reader);
               if (appearAnimations == null) {
                  throw Util.unexpectedNull("appearAnimations", "appearAnimations", reader);
               }

               // -257 is -1 with bit 8 (256) cleared, the position of appearAnimations in the
               // parameter list. Assigning it directly has the same effect as clearing the bit,
               // because no other bit is ever changed.
               mask = -257;
               break;
            case 9:
               // loadUrl and loadContent use the same String adapter as tag.
               loadUrl = (String) this.tagAdapter.fromJson(reader);
               if (loadUrl == null) {
                  throw Util.unexpectedNull("loadUrl", "loadUrl", reader);
               }
               break;
            case 10:
               loadContent = (String) this.tagAdapter.fromJson(reader);
               if (loadContent == null) {
                  throw Util.unexpectedNull("loadContent", "loadContent", reader);
               }
               break;
            case 11:
               contentType = (ElementModel.Webview.Mode) this.contentTypeAdapter.fromJson(reader);
               if (contentType == null) {
                  throw Util.unexpectedNull("contentType", "contentType", reader);
               }
               break;
            default:
               break;
            }
         }

         reader.endObject();
         // mask is -257 only when appearAnimations was read, so the plain constructor receives
         // every argument. An absent appearAnimations leaves mask at -1 and sends construction
         // through the defaults path.
         if (mask == -257) {
            // The checks follow constructor order, so only the first missing property is reported.
            // loadUrl, loadContent and contentType are all required.
            if (tag == null) {
               throw Util.missingProperty("tag", "tag", reader);
            } else if (size == null) {
               throw Util.missingProperty("size", "size", reader);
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
            } else if (loadUrl == null) {
               throw Util.missingProperty("loadUrl", "loadUrl", reader);
            } else if (loadContent == null) {
               throw Util.missingProperty("loadContent", "loadContent", reader);
            } else if (contentType == null) {
               throw Util.missingProperty("contentType", "contentType", reader);
            } else {
               // hideTime may be null here.
               return new ElementModel.Webview(tag, size, position, visibility, appearTime, hideTime, mandatory, onClick, appearAnimations, loadUrl, loadContent, contentType);
            }
         } else {
            // Some defaults are needed: go through the synthetic defaults constructor.
            Constructor constructor = this.cachedConstructor;
            // The lookup happens before the required-field checks, so input that then fails still
            // fills the cache.
            if (constructor == null) {
               // The synthetic defaults constructor signature: the twelve parameters, then an int
               // bitmask and a marker argument. A failed lookup is rethrown unchanged by the outer
               // catch.
               constructor = ElementModel.Webview.class.getDeclaredConstructor(new Class[]{String.class, Size.class, Position.class, Visibility.class, TriggerTime.class, TriggerTime.class, Boolean.TYPE, OnClickAction.class, List.class, String.class, String.class, ElementModel.Webview.Mode.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
               this.cachedConstructor = constructor;
               constructor.getClass();
            }

            if (tag == null) {
               throw Util.missingProperty("tag", "tag", reader);
            } else if (size == null) {
               throw Util.missingProperty("size", "size", reader);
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
            } else if (loadUrl == null) {
               throw Util.missingProperty("loadUrl", "loadUrl", reader);
            } else if (loadContent == null) {
               throw Util.missingProperty("loadContent", "loadContent", reader);
            } else if (contentType == null) {
               throw Util.missingProperty("contentType", "contentType", reader);
            } else {
               // mask is -1 here, so bit 8 is set and the constructor replaces the null
               // appearAnimations with its default. The trailing null fills the marker slot.
               Object[] arguments = new Object[]{tag, size, position, visibility, appearTime, hideTime, mandatory, onClick, appearAnimations, loadUrl, loadContent, contentType, mask, null};

               // Exceptions thrown by the constructor arrive wrapped in InvocationTargetException
               // and are rethrown in that form.
               Object instance = constructor.newInstance(arguments);
               instance.getClass();
               return (ElementModel.Webview) instance;
            }
         }
      } catch (Throwable thrown) {
         // IOException, the errors built by Util and the reflection exceptions all propagate as
         // the same objects.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      // The 42 matches the length of the literal.
      return StringUtil.build(42, "GeneratedJsonAdapter(ElementModel.Webview)");
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // An unchecked cast: a value of any other type fails here with ClassCastException.
      ElementModel.Webview webview = (ElementModel.Webview) value;
      writer.getClass();
      if (webview != null) {
         writer.beginObject();
         writer.name("tag");
         String tag = webview.tag;
         this.tagAdapter.toJson(writer, tag);
         writer.name("size");
         this.sizeAdapter.toJson(writer, webview.size);
         writer.name("position");
         this.positionAdapter.toJson(writer, webview.position);
         writer.name("visibility");
         this.visibilityAdapter.toJson(writer, webview.visibility);
         writer.name("appearTime");
         this.appearTimeAdapter.toJson(writer, webview.appearTime);
         writer.name("hideTime");
         // hideTime may be null and is passed to its delegate as is.
         this.hideTimeAdapter.toJson(writer, webview.hideTime);
         writer.name("mandatory");
         // No writer.name precedes the onClick value, so this call must write the boolean and then
         // the name onClick.
         JsonHelper.writeBooleanAndName(webview.mandatory, this.mandatoryAdapter, writer, "onClick");
         this.onClickAdapter.toJson(writer, webview.onClick);
         writer.name("appearAnimations");
         this.appearAnimationsAdapter.toJson(writer, webview.appearAnimations);
         writer.name("loadUrl");
         this.tagAdapter.toJson(writer, webview.loadUrl);
         writer.name("loadContent");
         this.tagAdapter.toJson(writer, webview.loadContent);
         writer.name("contentType");
         this.contentTypeAdapter.toJson(writer, webview.contentType);
         writer.endObject();
      } else {
         // A null value is not written. The message points callers to nullSafe() for nullable use.
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
