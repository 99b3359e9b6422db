package ir.tapsell.mediation.billboard.ad.draw.visibility;

import unnamed.AdapterRegistry;
import unnamed.Asserts;
import unnamed.EmptyAnnotations;
import unnamed.JsonErrors;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.JsonTypeAdapter;
import unnamed.JsonWrites;
import unnamed.SettingsRequest;
import unnamed.SubtitleUtil;

public final class VisibilityJsonAdapter extends JsonTypeAdapter {
   public final SettingsRequest options;
   public final JsonTypeAdapter booleanAdapter;

   public VisibilityJsonAdapter(AdapterRegistry moshi) {
      // Names are matched by position: "portrait" is case 0 and "landscape" is case 1 in fromJson.
      // Reordering these strings requires reordering the cases.
      this.options = SettingsRequest.of("portrait", "landscape");
      // One boolean adapter serves both fields.
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptyAnnotations.INSTANCE, "portrait");
   }

   @Override
   public final Object fromJson(JsonInput reader) {
      reader.beginObject();
      Boolean portrait = null;
      Boolean landscape = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Unknown keys are skipped together with their values, so extra fields in the payload
            // are tolerated.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               portrait = (Boolean)this.booleanAdapter.fromJson(reader);
               // An explicit JSON null fails here; an absent key fails only after the object is
               // closed.
               if (portrait == null) {
                  throw JsonErrors.unexpectedNull("portrait", "portrait", reader);
               }
               break;
            case 1:
               landscape = (Boolean)this.booleanAdapter.fromJson(reader);
               if (landscape == null) {
                  throw JsonErrors.unexpectedNull("landscape", "landscape", reader);
               }
         }
      }

      reader.endObject();
      if (portrait == null) {
         throw JsonErrors.missingProperty("portrait", "portrait", reader);
      } else {
         boolean portraitValue = portrait;
         if (landscape == null) {
            throw JsonErrors.missingProperty("landscape", "landscape", reader);
         } else {
            boolean landscapeValue = landscape;
            return new Visibility(portraitValue, landscapeValue);
         }
      }
   }

   @Override
   public final void toJson(JsonOutput writer, Object value) {
      Visibility visibility = (Visibility) value;
      if (visibility == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("portrait");
         // Writes the portrait value and then the "landscape" name, so the output always lists
         // portrait before landscape.
         JsonWrites.writeThenName(visibility.portrait, this.booleanAdapter, writer, "landscape");
         this.booleanAdapter.toJson(writer, visibility.landscape);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 32 is the length of the literal text.
      return SubtitleUtil.build(32, "GeneratedJsonAdapter(Visibility)");
   }
}
