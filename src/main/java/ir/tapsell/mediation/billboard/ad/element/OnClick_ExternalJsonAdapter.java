/*
 * Reads and writes OnClick$External as a JSON object whose single field is url, passing the string
 * to Moshi's String adapter. On read, unknown fields are skipped and url must be present and
 * non-null. So {"url":"x","extra":1} yields External(url=x), while {} fails with a
 * missing-property error.
 */
package ir.tapsell.mediation.billboard.ad.element;

import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class OnClick_ExternalJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter stringAdapter;

   public OnClick_ExternalJsonAdapter(Moshi moshi) {
      this.options = Options.of("url");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String url = null;

      while (reader.hasNext()) {
         // selectName gives 0 for url, the only option, and -1 for any other name.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               url = (String)this.stringAdapter.fromJson(reader);
               if (url == null) {
                  throw Util.unexpectedNull("url", "url", reader);
               }
         }
      }

      reader.endObject();
      // A repeated url key keeps its last value; this check only catches an object that never had
      // the key.
      if (url == null) {
         throw Util.missingProperty("url", "url", reader);
      }
      return new OnClick$External(url);
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      OnClick$External external = (OnClick$External) value;
      // A null value is not written, so callers that need null output must wrap this adapter with
      // nullSafe().
      if (external == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("url");
         this.stringAdapter.toJson(writer, external.url);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return StringUtil.build(38, "GeneratedJsonAdapter(OnClick.External)");
   }
}
