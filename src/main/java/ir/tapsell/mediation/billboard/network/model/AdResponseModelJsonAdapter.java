/*
 * Reads and writes AdResponseModel as a JSON object with suggestionId, pages, rewardPages and
 * callbacks, where suggestionId maps to the model's id field. fromJson uses a bit mask to track
 * whether callbacks appeared. If it did, the plain constructor is called. If it did not, the
 * Kotlin synthetic default constructor is looked up by reflection once, cached in constructorRef
 * and given the mask, so the model fills in its own default for callbacks. Any throwable from
 * reading or reflection leaves through sneakyThrow unchanged.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.callback.Callback;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Asserts;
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

public final class AdResponseModelJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter stringAdapter;
   public final JsonAdapter pagesAdapter;
   public final JsonAdapter rewardPagesAdapter;
   public final JsonAdapter callbacksAdapter;
   /**
    * Lazily cached synthetic constructor, volatile so a value stored by one thread is seen by
    * others. Concurrent first calls at worst each look it up and store an equivalent Constructor.
    */
   public volatile Constructor constructorRef;

   public AdResponseModelJsonAdapter(Moshi moshi) {
      this.options = Options.of("suggestionId", "pages", "rewardPages", "callbacks");
      // The property name passed is id, the model field, while the JSON key is suggestionId; the
      // error messages below report both.
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
      this.pagesAdapter = moshi.adapter(Types.newParameterizedType(List.class, AdResponseModel.PageModel.class), EmptySet.INSTANCE, "pages");
      this.rewardPagesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "rewardPages");
      this.callbacksAdapter = moshi.adapter(Types.newParameterizedType(List.class, Callback.class), EmptySet.INSTANCE, "callbacks");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Starts with all bits set. Only bit 3 (value 8), standing for the fourth constructor
         // parameter callbacks, is ever cleared, and a set bit asks the synthetic constructor for
         // that parameter's default.
         int mask = -1;
         String id = null;
         List pages = null;
         List rewardPages = null;
         List callbacks = null;

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = (String)this.stringAdapter.fromJson(reader);
               if (id == null) {
                  throw Util.unexpectedNull("id", "suggestionId", reader);
               }
               break;
            case 1:
               pages = (List)this.pagesAdapter.fromJson(reader);
               if (pages == null) {
                  throw Util.unexpectedNull("pages", "pages", reader);
               }
               break;
            case 2:
               rewardPages = (List)this.rewardPagesAdapter.fromJson(reader);
               if (rewardPages == null) {
                  throw Util.unexpectedNull("rewardPages", "rewardPages", reader);
               }
               break;
            case 3:
               // There is no null check, so callbacks may be explicitly null. Reading the key at
               // all, even as null, clears bit 3 (-1 & -9 = -9), so the null is passed through
               // rather than replaced by the default.
               callbacks = (List)this.callbacksAdapter.fromJson(reader);
               mask &= -9;
            }
         }

         reader.endObject();
         // -9 means the only optional key was read, so no defaults are needed and the direct
         // constructor avoids reflection.
         if (mask == -9) {
            if (id == null) {
               throw Util.missingProperty("id", "suggestionId", reader);
            }

            if (pages == null) {
               throw Util.missingProperty("pages", "pages", reader);
            }

            if (rewardPages == null) {
               throw Util.missingProperty("rewardPages", "rewardPages", reader);
            }

            return new AdResponseModel(id, pages, rewardPages, callbacks);
         }

         Constructor constructor = this.constructorRef;
         if (constructor == null) {
            // The synthetic signature is the four field types, then an int mask, then the marker
            // type that keeps it distinct from the normal constructor.
            Class[] parameterTypes = new Class[]{String.class, List.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
            constructor = AdResponseModel.class.getDeclaredConstructor(parameterTypes);
            this.constructorRef = constructor;
         }

         if (id == null) {
            throw Util.missingProperty("id", "suggestionId", reader);
         } else if (pages == null) {
            throw Util.missingProperty("pages", "pages", reader);
         } else if (rewardPages == null) {
            throw Util.missingProperty("rewardPages", "rewardPages", reader);
         } else {
            // Example: with no callbacks key the mask stays -1, so bit 3 is set. The constructor
            // then ignores the null in slot 3 and uses its declared default. The final null fills
            // the marker slot.
            Object[] args = new Object[]{id, pages, rewardPages, callbacks, mask, null};
            Object instance = constructor.newInstance(args);
            return (AdResponseModel)instance;
         }
      } catch (Throwable thrown) {
         // Catches everything, including Moshi data exceptions and reflective failures, and
         // rethrows the same object without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      AdResponseModel model = (AdResponseModel) value;
      if (model == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("suggestionId");
         this.stringAdapter.toJson(writer, model.id);
         writer.name("pages");
         this.pagesAdapter.toJson(writer, model.pages);
         writer.name("rewardPages");
         this.rewardPagesAdapter.toJson(writer, model.rewardPages);
         writer.name("callbacks");
         this.callbacksAdapter.toJson(writer, model.callbacks);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return StringUtil.build(37, "GeneratedJsonAdapter(AdResponseModel)");
   }

   // Rethrows checked reflection exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
