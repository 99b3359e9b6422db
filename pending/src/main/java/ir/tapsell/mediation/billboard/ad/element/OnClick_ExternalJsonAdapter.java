package ir.tapsell.mediation.billboard.ad.element;

import unnamed.AdapterRegistry;
import unnamed.Asserts;
import unnamed.EmptyAnnotations;
import unnamed.JsonErrors;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.JsonTypeAdapter;
import unnamed.SettingsRequest;
import unnamed.SubtitleUtil;

public final class OnClick_ExternalJsonAdapter extends JsonTypeAdapter {
   public final SettingsRequest options;
   public final JsonTypeAdapter stringAdapter;

   public OnClick_ExternalJsonAdapter(AdapterRegistry moshi) {
      // "url" is option index 0, matching case 0 in fromJson.
      this.options = SettingsRequest.of("url");
      this.stringAdapter = moshi.adapter(String.class, EmptyAnnotations.INSTANCE, "url");
   }

   @Override
   public final Object fromJson(JsonInput reader) {
      reader.beginObject();
      String url = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Unknown keys are skipped together with their values.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               url = (String)this.stringAdapter.fromJson(reader);
               // Rejects "url": null here. A missing key is rejected after endObject, so every
               // result has a non-null url.
               if (url == null) {
                  throw JsonErrors.unexpectedNull("url", "url", reader);
               }
         }
      }

      reader.endObject();
      if (url == null) {
         throw JsonErrors.missingProperty("url", "url", reader);
      }
      return new OnClick$External(url);
   }

   @Override
   public final void toJson(JsonOutput writer, Object value) {
      OnClick$External external = (OnClick$External) value;
      if (external == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("url");
         // Only the url is written; the click type is not part of the output.
         this.stringAdapter.toJson(writer, external.url);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 38 is the length of the literal text.
      return SubtitleUtil.build(38, "GeneratedJsonAdapter(OnClick.External)");
   }
}
