/*
 * Reads and writes AdResponseModel.PageModel as a JSON object with tag, elements, backgroundColor,
 * dismissTime, completeTime and pauseLayout. tag, elements and backgroundColor are required and
 * non-null, while dismissTime is taken as given, null included. completeTime and pauseLayout may
 * be absent, and a bit mask records which of them were read. When both were read the plain
 * constructor is used; otherwise the synthetic default constructor is found by reflection, cached
 * in constructorRef and handed the mask, so the model supplies its own defaults.
 */
package ir.tapsell.mediation.billboard.network.model;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.Asserts;
import unnamed.Color;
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

public final class AdResponseModel_PageModelJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter tagAdapter;
   public final JsonAdapter elementsAdapter;
   public final JsonAdapter backgroundColorAdapter;
   public final JsonAdapter dismissTimeAdapter;
   public final JsonAdapter completeTimeAdapter;
   public final JsonAdapter pauseLayoutAdapter;
   /**
    * Filled on the first fromJson that needs defaults and reused afterwards; volatile so other
    * threads see the stored value.
    */
   public volatile Constructor constructorRef;

   public AdResponseModel_PageModelJsonAdapter(Moshi moshi) {
      // The order of these names sets the selectName indexes 0 to 5 used by the switch. It also
      // matches the constructor parameter positions that the mask bits refer to.
      this.options = Options.of("tag", "elements", "backgroundColor", "dismissTime", "completeTime", "pauseLayout");
      this.tagAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tag");
      this.elementsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ElementModel.class), EmptySet.INSTANCE, "elements");
      this.backgroundColorAdapter = moshi.adapter(Color.class, EmptySet.INSTANCE, "backgroundColor");
      this.dismissTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "dismissTime");
      this.completeTimeAdapter = moshi.adapter(TriggerTime.class, EmptySet.INSTANCE, "completeTime");
      this.pauseLayoutAdapter = moshi.adapter(AdResponseModel.PageModel.PauseLayout.class, EmptySet.INSTANCE, "pauseLayout");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // All bits start set. Bit 4 (16) is cleared for completeTime and bit 5 (32) for
         // pauseLayout, the two parameters that have defaults.
         int mask = -1;
         String tag = null;
         List elements = null;
         Color backgroundColor = null;
         TriggerTime dismissTime = null;
         TriggerTime completeTime = null;
         AdResponseModel.PageModel.PauseLayout pauseLayout = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               tag = (String)this.tagAdapter.fromJson(reader);
               if (tag == null) {
                  throw Util.unexpectedNull("tag", "tag", reader);
               }
               break;
            case 1:
               elements = (List)this.elementsAdapter.fromJson(reader);
               if (elements == null) {
                  throw Util.unexpectedNull("elements", "elements", reader);
               }
               break;
            case 2:
               backgroundColor = (Color)this.backgroundColorAdapter.fromJson(reader);
               if (backgroundColor == null) {
                  throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader);
               }
               break;
            case 3:
               // dismissTime has no null check and no mask bit, so an absent key and an explicit
               // null both pass null to the constructor.
               dismissTime = (TriggerTime)this.dismissTimeAdapter.fromJson(reader);
               break;
            case 4:
               completeTime = (TriggerTime)this.completeTimeAdapter.fromJson(reader);
               if (completeTime == null) {
                  throw Util.unexpectedNull("completeTime", "completeTime", reader);
               }

               // The bit is cleared only after the null check, so a completeTime of JSON null
               // fails instead of falling back to the default.
               mask &= -17;
               break;
            case 5:
               pauseLayout = (AdResponseModel.PageModel.PauseLayout)this.pauseLayoutAdapter.fromJson(reader);
               // pauseLayout may be null. Reading the key, even as null, still clears bit 5, so
               // the null is kept instead of the default.
               mask &= -33;
            }
         }

         reader.endObject();
         // -49 is -1 with bits 4 and 5 cleared (-1 & -17 & -33), meaning both optional keys were
         // read and no defaults are needed.
         if (mask == -49) {
            if (tag == null) {
               throw Util.missingProperty("tag", "tag", reader);
            }

            if (elements == null) {
               throw Util.missingProperty("elements", "elements", reader);
            }

            if (backgroundColor == null) {
               throw Util.missingProperty("backgroundColor", "backgroundColor", reader);
            }

            // completeTime cannot be null on this path because bit 4 is cleared only after its
            // null check; requireNonNull just states that.
            return new AdResponseModel.PageModel(tag, elements, backgroundColor, dismissTime, Objects.requireNonNull(completeTime), pauseLayout);
         }

         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            // The six field types come first, then the int mask, then the marker type of the
            // synthetic constructor.
            Class[] parameterTypes = new Class[]{String.class, List.class, Color.class, TriggerTime.class, TriggerTime.class, AdResponseModel.PageModel.PauseLayout.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            constructor = AdResponseModel.PageModel.class.getDeclaredConstructor(parameterTypes);
            this.constructorRef = constructor;
         }

         if (tag == null) {
            throw Util.missingProperty("tag", "tag", reader);
         } else if (elements == null) {
            throw Util.missingProperty("elements", "elements", reader);
         } else if (backgroundColor == null) {
            throw Util.missingProperty("backgroundColor", "backgroundColor", reader);
         } else {
            // Example: a page with only tag, elements and backgroundColor leaves the mask at -1.
            // Bits 4 and 5 then tell the constructor to ignore the nulls in slots 4 and 5 and use
            // its defaults. Slot 7 is the marker and stays null.
            Object[] args = new Object[8];
            args[0] = tag;
            args[1] = elements;
            args[2] = backgroundColor;
            args[3] = dismissTime;
            args[4] = completeTime;
            args[5] = pauseLayout;
            args[6] = mask;
            args[7] = null;
            Object instance = constructor.newInstance(args);
            return (AdResponseModel.PageModel)instance;
         }
      } catch (Throwable thrown) {
         // Rethrows Moshi data errors and reflective failures unchanged, without declaring them.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      AdResponseModel.PageModel model = (AdResponseModel.PageModel) value;
      // A null page goes to Asserts.fail instead of being written; wrap the adapter with
      // nullSafe() to write nullable values.
      if (model == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("tag");
         this.tagAdapter.toJson(writer, model.tag);
         writer.name("elements");
         this.elementsAdapter.toJson(writer, model.elements);
         writer.name("backgroundColor");
         this.backgroundColorAdapter.toJson(writer, model.backgroundColor);
         writer.name("dismissTime");
         this.dismissTimeAdapter.toJson(writer, model.dismissTime);
         writer.name("completeTime");
         this.completeTimeAdapter.toJson(writer, model.completeTime);
         writer.name("pauseLayout");
         this.pauseLayoutAdapter.toJson(writer, model.pauseLayout);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return StringUtil.build(47, "GeneratedJsonAdapter(AdResponseModel.PageModel)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
