/*
 * Converts AdRequestModel to and from a JSON object with the keys request, appId and deviceInfo.
 * Each value goes to an adapter that Moshi resolves once in the constructor. Reading accepts keys
 * in any order, skips unknown ones and builds the model only after the object closes, so every key
 * must be present and non-null. Writing emits all three keys in a fixed order.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.core.network.model.DeviceInfoModel;

import unnamed.Annotations;
import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.Request;
import com.squareup.moshi.JsonReader.Options;
import unnamed.SubtitleUtil;
import com.squareup.moshi.internal.Util;

public final class AdRequestModelJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter requestAdapter;
   public final JsonAdapter appIdAdapter;
   public final JsonAdapter deviceInfoAdapter;

   public AdRequestModelJsonAdapter(Moshi moshi) {
      // The key order here fixes the indexes selectName returns in fromJson: 0 request, 1 appId, 2
      // deviceInfo. Reordering these strings means renumbering the switch cases.
      this.options = Options.of("request", "appId", "deviceInfo");
      this.requestAdapter = moshi.adapter(Request.class, Annotations.NONE, "request");
      this.appIdAdapter = moshi.adapter(String.class, Annotations.NONE, "appId");
      this.deviceInfoAdapter = moshi.adapter(DeviceInfoModel.class, Annotations.NONE, "deviceInfo");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws java.io.IOException {
      reader.beginObject();
      Request request = null;
      String appId = null;
      DeviceInfoModel deviceInfo = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // Index -1 means the name is not in options, so both the name and its whole value are
         // skipped and extra fields do not break parsing.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            request = (Request)this.requestAdapter.fromJson(reader);
            // An explicit JSON null is reported here as unexpectedNull, while a key that never
            // appears is caught after the loop as missingProperty.
            if (request == null) {
               throw Util.unexpectedNull("request", "request", reader);
            }
            break;
         case 1:
            appId = (String)this.appIdAdapter.fromJson(reader);
            if (appId == null) {
               throw Util.unexpectedNull("appId", "appId", reader);
            }
            break;
         case 2:
            deviceInfo = (DeviceInfoModel)this.deviceInfoAdapter.fromJson(reader);
            if (deviceInfo == null) {
               throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader);
            }
         }
      }

      reader.endObject();
      // Checks run in field order, so when several keys are absent the error names the first of
      // request, appId and deviceInfo.
      if (request == null) {
         throw Util.missingProperty("request", "request", reader);
      } else if (appId == null) {
         throw Util.missingProperty("appId", "appId", reader);
      } else if (deviceInfo == null) {
         throw Util.missingProperty("deviceInfo", "deviceInfo", reader);
      } else {
         return new AdRequestModel(request, appId, deviceInfo);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
      AdRequestModel model = (AdRequestModel) value;
      // A null value goes to Asserts.fail instead of being written as JSON null; per the message,
      // callers writing nullable values wrap this adapter with nullSafe().
      if (model == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("request");
         this.requestAdapter.toJson(writer, model.request);
         writer.name("appId");
         this.appIdAdapter.toJson(writer, model.appId);
         writer.name("deviceInfo");
         this.deviceInfoAdapter.toJson(writer, model.deviceInfo);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return SubtitleUtil.build(36, "GeneratedJsonAdapter(AdRequestModel)");
   }
}
