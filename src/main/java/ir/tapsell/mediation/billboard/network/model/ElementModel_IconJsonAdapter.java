/*
 * Converts between JSON objects and ElementModel.Icon values through Moshi. The constructor gets
 * one delegate adapter per property type from the Moshi instance. fromJson reads keys in any order
 * into locals and rejects explicit nulls for non-null properties. It then builds the Icon either
 * through the primary constructor or, when some defaulted properties were absent, through a
 * defaults constructor found by reflection and cached. toJson writes the properties in a fixed
 * order, and the only mutable field is that cached constructor.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Animation;
import unnamed.Color;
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
import unnamed.Asserts;
import unnamed.JsonHelper;
import unnamed.StringUtil;

public final class ElementModel_IconJsonAdapter extends JsonAdapter {
   /**
    * Defaults constructor of ElementModel.Icon, looked up on first need in fromJson. It is
    * volatile so that a reference stored by one thread is seen by others. Concurrent first calls
    * may each look it up and store an equal value.
    */
   public volatile Constructor constructorRef;
   /**
    * The position of each name in this list is the number selectName returns, which is the case
    * number in fromJson's switch. Reordering the names means renumbering the cases.
    */
   public final Options options = Options.of("tag", "size", "position", "visibility", "appearTime", "hideTime", "mandatory", "onClick", "appearAnimations", "name", "secondaryName", "color", "backgroundColor", "shape");
   /**
    * Used for both tag and name, since both are String.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter sizeAdapter;
   public final JsonAdapter positionAdapter;
   public final JsonAdapter visibilityAdapter;
   public final JsonAdapter appearTimeAdapter;
   public final JsonAdapter hideTimeAdapter;
   public final JsonAdapter booleanAdapter;
   public final JsonAdapter onClickAdapter;
   public final JsonAdapter appearAnimationsAdapter;
   public final JsonAdapter secondaryNameAdapter;
   /**
    * Used for both color and backgroundColor.
    */
   public final JsonAdapter colorAdapter;
   public final JsonAdapter shapeAdapter;

   public ElementModel_IconJsonAdapter(Moshi moshi) {
      super();
      // EmptySet means no qualifier annotations are requested. The last argument is the property
      // name tied to the lookup.
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tag");
      this.sizeAdapter = moshi.adapter(Size.class, EmptySet.INSTANCE, "size");
      this.positionAdapter = moshi.adapter(Position.class, EmptySet.INSTANCE, "position");
      this.visibilityAdapter = moshi.adapter(Visibility.class, EmptySet.INSTANCE, "visibility");
      this.appearTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "appearTime");
      this.hideTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "hideTime");
      // Boolean.TYPE requests the adapter for primitive boolean.
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "mandatory");
      this.onClickAdapter = moshi.adapter(OnClickAction.class, EmptySet.INSTANCE, "onClick");
      // Builds the parameterized type List<Animation>, so that the element adapter is for
      // Animation rather than untyped.
      this.appearAnimationsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Animation.class), EmptySet.INSTANCE, "appearAnimations");
      this.secondaryNameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "secondaryName");
      this.colorAdapter = moshi.adapter(Color.class, EmptySet.INSTANCE, "color");
      this.shapeAdapter = moshi.adapter(Shape.class, EmptySet.INSTANCE, "shape");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      try {
         // Fails unless the next token opens an object. The matching endObject follows the loop.
         reader.beginObject();
         // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
         int mask = -1;
         // Each local stays null until its key is read. The checks after the loop rely on this to
         // detect an absent key.
         String tag = null;
         Size size = null;
         Position position = null;
         Visibility visibility = null;
         TriggerTime appearTime = null;
         TriggerTime hideTime = null;
         Boolean mandatory = null;
         OnClickAction onClick = null;
         List appearAnimations = null;
         String name = null;
         String secondaryName = null;
         Color color = null;
         Color backgroundColor = null;
         Shape shape = null;

         // A key that appears twice overwrites the earlier value.
         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               // Names not in options return -1. The name and its whole value are skipped, so
               // unknown fields are ignored.
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  tag = (String) this.stringAdapter.fromJson(reader);
                  // An explicit JSON null for a non-null property fails here with the reader's
                  // path. An absent key is caught only after the loop.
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
                  // hideTime accepts null and clears no mask bit. A missing key therefore passes
                  // null on both construction paths.
                  hideTime = (TriggerTime) this.hideTimeAdapter.fromJson(reader);
                  break;
               case 6:
                  mandatory = (Boolean) this.booleanAdapter.fromJson(reader);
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
                  // Bit 8 matches constructor parameter 8. Clearing it makes the defaults
                  // constructor use the value read instead of its default.
                  mask &= ~0x100;
                  break;
               case 9:
                  name = (String) this.stringAdapter.fromJson(reader);
                  if (name == null) {
                     throw Util.unexpectedNull("name", "name", reader);
                  }
                  break;
               case 10:
                  secondaryName = (String) this.secondaryNameAdapter.fromJson(reader);
                  // secondaryName may be null but still clears bit 10. So an explicit null
                  // replaces the default, while an absent key keeps the default.
                  mask &= ~0x400;
                  break;
               case 11:
                  // color clears no bit, so its value (null when absent) is passed as is.
                  color = (Color) this.colorAdapter.fromJson(reader);
                  break;
               case 12:
                  // Bit 12 corresponds to backgroundColor's constructor position.
                  backgroundColor = (Color) this.colorAdapter.fromJson(reader);
                  mask &= ~0x1000;
                  break;
               case 13:
                  shape = (Shape) this.shapeAdapter.fromJson(reader);
                  // Bit 13 corresponds to shape, the last constructor property.
                  mask &= ~0x2000;
                  break;
               default:
                  break;
            }
         }

         reader.endObject();
         // Every defaulted property was present, so the primary constructor can be used directly.
         if (mask == -13569) {
            // The mask tracks only defaulted properties, so the required ones must still be
            // checked for absence here.
            if (tag == null) {
               throw Util.missingProperty("tag", "tag", reader);
            }
            if (size == null) {
               throw Util.missingProperty("size", "size", reader);
            }
            if (position == null) {
               throw Util.missingProperty("position", "position", reader);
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
            // The primary constructor takes a primitive boolean, so the checked Boolean is unboxed
            // once it is known to be non-null.
            boolean mandatoryUnboxed = mandatory;
            if (onClick == null) {
               throw Util.missingProperty("onClick", "onClick", reader);
            }
            if (name == null) {
               throw Util.missingProperty("name", "name", reader);
            }
            // hideTime and color may still be null and are passed exactly as read.
            return new ElementModel.Icon(tag, size, position, visibility, appearTime, hideTime, mandatoryUnboxed, onClick, appearAnimations, name, secondaryName, color, backgroundColor, shape);
         }

         Constructor constructorRef = this.constructorRef;
         if (constructorRef == null) {
            // Kotlin's defaults constructor takes the fourteen properties, then an int mask, then
            // a marker parameter. DEFAULT_CONSTRUCTOR_MARKER supplies that marker's class.
            constructorRef = ElementModel.Icon.class.getDeclaredConstructor(String.class, Size.class, Position.class, Visibility.class, TriggerTime.class, TriggerTime.class, Boolean.TYPE, OnClickAction.class, List.class, String.class, String.class, Color.class, Color.class, Shape.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = constructorRef;
         }

         // These are the same absence checks as the direct path. They run after the lookup, so a
         // missing property fails only once the constructor is cached.
         if (tag == null) {
            throw Util.missingProperty("tag", "tag", reader);
         }
         if (size == null) {
            throw Util.missingProperty("size", "size", reader);
         }
         if (position == null) {
            throw Util.missingProperty("position", "position", reader);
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
         if (onClick == null) {
            throw Util.missingProperty("onClick", "onClick", reader);
         }
         if (name == null) {
            throw Util.missingProperty("name", "name", reader);
         }
         // Sixteen slots: the fourteen properties, the mask and the marker.
         Object[] arguments = new Object[16];
         arguments[0] = tag;
         arguments[1] = size;
         arguments[2] = position;
         arguments[3] = visibility;
         arguments[4] = appearTime;
         arguments[5] = hideTime;
         // This is passed boxed. Constructor.newInstance unboxes it for the boolean parameter.
         arguments[6] = mandatory;
         arguments[7] = onClick;
         arguments[8] = appearAnimations;
         arguments[9] = name;
         arguments[10] = secondaryName;
         arguments[11] = color;
         arguments[12] = backgroundColor;
         arguments[13] = shape;
         // Example: if only shape was absent, mask is -13569 | 0x2000 = -5377. Only bit 13 stays
         // set, so the constructor substitutes shape's default.
         arguments[14] = mask;
         // The marker parameter always receives null.
         arguments[15] = null;
         Object instance = constructorRef.newInstance(arguments);
         return (ElementModel.Icon) instance;
      } catch (Throwable thrown) {
         // Catches everything, including the data exceptions thrown above and reflection failures,
         // and rethrows the same throwable.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // Casting null succeeds, so a null value reaches the else branch. A non-Icon value fails the
      // cast.
      ElementModel.Icon value_ = (ElementModel.Icon) value;
      if (value_ != null) {
         writer.beginObject();
         writer.name("tag");
         this.stringAdapter.toJson(writer, value_.tag);
         writer.name("size");
         this.sizeAdapter.toJson(writer, value_.size);
         writer.name("position");
         this.positionAdapter.toJson(writer, value_.position);
         writer.name("visibility");
         this.visibilityAdapter.toJson(writer, value_.visibility);
         writer.name("appearTime");
         this.appearTimeAdapter.toJson(writer, value_.appearTime);
         writer.name("hideTime");
         this.hideTimeAdapter.toJson(writer, value_.hideTime);
         writer.name("mandatory");
         // The helper receives the mandatory value, the boolean adapter, the writer and the name
         // onClick. No writer.name("onClick") precedes the next line, so that key comes through
         // this call.
         JsonHelper.writeBooleanAndName(value_.mandatory, this.booleanAdapter, writer, "onClick");
         this.onClickAdapter.toJson(writer, value_.onClick);
         writer.name("appearAnimations");
         this.appearAnimationsAdapter.toJson(writer, value_.appearAnimations);
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.name);
         writer.name("secondaryName");
         this.secondaryNameAdapter.toJson(writer, value_.secondaryName);
         writer.name("color");
         this.colorAdapter.toJson(writer, value_.color);
         writer.name("backgroundColor");
         this.colorAdapter.toJson(writer, value_.backgroundColor);
         writer.name("shape");
         this.shapeAdapter.toJson(writer, value_.shape);
         writer.endObject();
      } else {
         // A null value is not written. It goes to Asserts.throwNullPointer with a message
         // pointing to nullSafe().
         Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 39 is the length of the literal.
      return StringUtil.build(39, "GeneratedJsonAdapter(ElementModel.Icon)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so no ClassCastException occurs and the caught
      // throwable propagates unchanged. The declared return type only lets callers write throw.
      throw (T) thrown;
   }
}
