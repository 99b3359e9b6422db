package ir.tapsell.mediation.billboard.network.model;

import java.util.List;

import unnamed.Asserts;
import unnamed.Duration;
import unnamed.Element;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.SettingsRequest;
import unnamed.SubtitleUtil;
import unnamed.Types;
import unnamed.Util;
import unnamed.Annotations;

/**
 * Every field of PauseLayout is required, so no mask or reflective constructor is involved.
 */
public final class AdResponseModel_PageModel_PauseLayoutJsonAdapter extends JsonAdapter {
   public final SettingsRequest options;
   public final JsonAdapter appearTimeAdapter;
   public final JsonAdapter windowDimLevelAdapter;
   public final JsonAdapter elementsAdapter;

   public AdResponseModel_PageModel_PauseLayoutJsonAdapter(Moshi moshi) {
      // Four JSON names but three adapters: dismissTime shares appearTimeAdapter because both
      // fields are lists of Duration.
      this.options = SettingsRequest.of("appearTime", "dismissTime", "windowDimLevel", "elements");
      this.appearTimeAdapter = moshi.adapter(Types.newParameterizedType(List.class, Duration.class), Annotations.NONE, "appearTime");
      this.windowDimLevelAdapter = moshi.adapter(Float.TYPE, Annotations.NONE, "windowDimLevel");
      this.elementsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Element.class), Annotations.NONE, "elements");
   }

   @Override
   public final Object fromJson(JsonReader reader) {
      reader.beginObject();
      List appearTime = null;
      List dismissTime = null;
      Float windowDimLevel = null;
      List elements = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            appearTime = (List)this.appearTimeAdapter.fromJson(reader);
            if (appearTime == null) {
               throw Util.unexpectedNull("appearTime", "appearTime", reader);
            }
            break;
         case 1:
            // Uses the shared List<Duration> adapter described at the constructor.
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
      // The first missing field is reported, checked in the order appearTime, dismissTime,
      // windowDimLevel, elements.
      if (appearTime == null) {
         throw Util.missingProperty("appearTime", "appearTime", reader);
      } else if (dismissTime == null) {
         throw Util.missingProperty("dismissTime", "dismissTime", reader);
      } else if (windowDimLevel == null) {
         throw Util.missingProperty("windowDimLevel", "windowDimLevel", reader);
      } else {
         // Unboxing is reached only after windowDimLevel proved non-null.
         float dimLevel = windowDimLevel;
         if (elements == null) {
            throw Util.missingProperty("elements", "elements", reader);
         } else {
            return new AdResponseModel.PageModel.PauseLayout(appearTime, dismissTime, dimLevel, elements);
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) {
      AdResponseModel.PageModel.PauseLayout layout = (AdResponseModel.PageModel.PauseLayout) value;
      if (layout == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("appearTime");
         this.appearTimeAdapter.toJson(writer, layout.appearTime);
         writer.name("dismissTime");
         // Same shared list adapter as appearTime, so both lists serialize identically.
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
      return SubtitleUtil.build(59, "GeneratedJsonAdapter(AdResponseModel.PageModel.PauseLayout)");
   }
}
