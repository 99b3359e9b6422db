/*
 * Reads and writes AdResponseModel.PageModel.PauseLayout as a JSON object with appearTime,
 * dismissTime, windowDimLevel and elements, all four required and non-null. The reader collects
 * values in any order, skips unknown keys and constructs the layout only after the object closes,
 * unboxing the dim level to a float. The writer emits the keys in a fixed order. No field has a
 * default, so unlike the page and response adapters it needs no mask and no reflective
 * constructor.
 */
package ir.tapsell.mediation.billboard.network.model;

import java.util.List;

import unnamed.Asserts;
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

public final class AdResponseModel_PageModel_PauseLayoutJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter appearTimeAdapter;
   public final JsonAdapter windowDimLevelAdapter;
   public final JsonAdapter elementsAdapter;

   public AdResponseModel_PageModel_PauseLayoutJsonAdapter(Moshi moshi) {
      // Four JSON names but three adapters: dismissTime shares appearTimeAdapter because both
      // fields are lists of TriggerTime.
      this.options = Options.of("appearTime", "dismissTime", "windowDimLevel", "elements");
      this.appearTimeAdapter = moshi.adapter(Types.newParameterizedType(List.class, TriggerTime.class), EmptySet.INSTANCE, "appearTime");
      this.windowDimLevelAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "windowDimLevel");
      this.elementsAdapter = moshi.adapter(Types.newParameterizedType(List.class, ElementModel.class), EmptySet.INSTANCE, "elements");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List appearTime = null;
      List dismissTime = null;
      // Boxed rather than float so that null can mark the key as not yet read. A dim level of 0.0
      // is a present value and passes the checks below.
      Float windowDimLevel = null;
      List elements = null;

      while(reader.hasNext()) {
         // Indexes follow the options order: 0 appearTime, 1 dismissTime, 2 windowDimLevel, 3
         // elements. -1 is any other name, skipped together with its value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            // An explicit JSON null here fails at once with unexpectedNull, while an absent key is
            // caught after endObject with missingProperty.
            appearTime = (List)this.appearTimeAdapter.fromJson(reader);
            if (appearTime == null) {
               throw Util.unexpectedNull("appearTime", "appearTime", reader);
            }
            break;
         case 1:
            // Uses the shared List<TriggerTime> adapter described at the constructor.
            dismissTime = (List)this.appearTimeAdapter.fromJson(reader);
            if (dismissTime == null) {
               throw Util.unexpectedNull("dismissTime", "dismissTime", reader);
            }
            break;
         case 2:
            windowDimLevel = (Float)this.windowDimLevelAdapter.fromJson(reader);
            if (windowDimLevel == null) {
               throw Util.unexpectedNull("windowDimLevel", "windowDimLevel", reader);
            }
            break;
         case 3:
            elements = (List)this.elementsAdapter.fromJson(reader);
            if (elements == null) {
               throw Util.unexpectedNull("elements", "elements", reader);
            }
         }
      }

      reader.endObject();
      // Missing keys are checked in field order, so the error names the first absent one among
      // appearTime, dismissTime, windowDimLevel and elements.
      if (appearTime == null) {
         throw Util.missingProperty("appearTime", "appearTime", reader);
      } else if (dismissTime == null) {
         throw Util.missingProperty("dismissTime", "dismissTime", reader);
      } else if (windowDimLevel == null) {
         throw Util.missingProperty("windowDimLevel", "windowDimLevel", reader);
      } else {
         // Unboxed before the elements check. windowDimLevel is already known to be non-null here,
         // so unboxing cannot throw.
         float dimLevel = windowDimLevel;
         if (elements == null) {
            throw Util.missingProperty("elements", "elements", reader);
         } else {
            return new AdResponseModel.PageModel.PauseLayout(appearTime, dismissTime, dimLevel, elements);
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      AdResponseModel.PageModel.PauseLayout layout = (AdResponseModel.PageModel.PauseLayout) value;
      // A null layout goes to Asserts.fail rather than being written; wrap the adapter with
      // nullSafe() to write nullable values.
      if (layout == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("appearTime");
         this.appearTimeAdapter.toJson(writer, layout.appearTime);
         writer.name("dismissTime");
         this.appearTimeAdapter.toJson(writer, layout.dismissTime);
         writer.name("windowDimLevel");
         this.windowDimLevelAdapter.toJson(writer, layout.windowDimLevel);
         writer.name("elements");
         this.elementsAdapter.toJson(writer, layout.elements);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return StringUtil.build(59, "GeneratedJsonAdapter(AdResponseModel.PageModel.PauseLayout)");
   }
}
