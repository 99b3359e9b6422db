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

public final class OnClick_InternalJsonAdapter extends JsonTypeAdapter {
   public final SettingsRequest options;
   public final JsonTypeAdapter actionAdapter;

   public OnClick_InternalJsonAdapter(AdapterRegistry moshi) {
      // "action" is option index 0, matching case 0 in fromJson.
      this.options = SettingsRequest.of("action");
      // Action values are read and written through the enum adapter obtained from the registry.
      this.actionAdapter = moshi.adapter(
               OnClick$Internal.Action.class, 
               EmptyAnnotations.INSTANCE, 
               "action"
      );
   }

   @Override
   public final Object fromJson(JsonInput reader) {
      reader.beginObject();
      OnClick$Internal.Action action = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Unknown keys are skipped together with their values.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               action = (OnClick$Internal.Action)this.actionAdapter.fromJson(reader);
               // An explicit null is rejected here and a missing key after endObject, so the
               // returned object always has an action.
               if (action == null) {
                  throw JsonErrors.unexpectedNull("action", "action", reader);
               }
         }
      }

      reader.endObject();
      if (action == null) {
         throw JsonErrors.missingProperty("action", "action", reader);
      }
      return new OnClick$Internal(action);
   }

   @Override
   public final void toJson(JsonOutput writer, Object value) {
      OnClick$Internal internal = (OnClick$Internal) value;
      if (internal == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("action");
         this.actionAdapter.toJson(writer, internal.action);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 38 is the length of the literal text.
      return SubtitleUtil.build(38, "GeneratedJsonAdapter(OnClick.Internal)");
   }
}
