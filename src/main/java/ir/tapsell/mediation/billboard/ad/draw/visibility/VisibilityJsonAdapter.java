/*
 * Converts between a JSON object with boolean portrait and landscape fields and a Visibility, and
 * both fields are required on read. Reading walks the object once, matching names against options
 * and passing each value to one shared boolean adapter, then checks for presence after endObject.
 * Writing emits both fields in a fixed order.
 */
package ir.tapsell.mediation.billboard.ad.draw.visibility;

import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.JsonHelper;
import unnamed.StringUtil;

public final class VisibilityJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter booleanAdapter;

   public VisibilityJsonAdapter(Moshi moshi) {
      // selectName returns the index in this list, so 0 means portrait and 1 means landscape;
      // reordering these strings would swap the fields.
      this.options = Options.of("portrait", "landscape");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "portrait");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Boolean portrait = null;
      Boolean landscape = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Unknown names and their values are skipped, so extra fields are tolerated, while a
            // repeated known name overwrites the earlier value.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               portrait = (Boolean)this.booleanAdapter.fromJson(reader);
               if (portrait == null) {
                  throw Util.unexpectedNull("portrait", "portrait", reader);
               }
               break;
            case 1:
               landscape = (Boolean)this.booleanAdapter.fromJson(reader);
               if (landscape == null) {
                  throw Util.unexpectedNull("landscape", "landscape", reader);
               }
         }
      }

      reader.endObject();
      // Portrait is checked first, so an object missing both fields reports portrait, and for
      // {"portrait":true} alone the error names landscape.
      if (portrait == null) {
         throw Util.missingProperty("portrait", "portrait", reader);
      } else {
         boolean portraitValue = portrait;
         if (landscape == null) {
            throw Util.missingProperty("landscape", "landscape", reader);
         } else {
            boolean landscapeValue = landscape;
            return new Visibility(portraitValue, landscapeValue);
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      Visibility visibility = (Visibility) value;
      if (visibility == null) {
         Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("portrait");
         // The next call writes the landscape value with no name call of its own, so it depends on
         // this helper having written the portrait value and then the landscape name.
         JsonHelper.writeBooleanAndName(visibility.portrait, this.booleanAdapter, writer, "landscape");
         this.booleanAdapter.toJson(writer, visibility.landscape);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      return StringUtil.build(32, "GeneratedJsonAdapter(Visibility)");
   }
}
