/*
 * Reads and writes OnClick$Internal as a JSON object with one action field, passing the enum value
 * to the adapter Moshi supplies for OnClick$Internal.Action. Reading skips unknown fields and
 * requires action to be present and non-null. Under Moshi's default mapping by constant name,
 * {"action":"MUTE"} gives Internal(action=MUTE).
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

public final class OnClick_InternalJsonAdapter extends JsonAdapter {
   public final Options options;
   public final JsonAdapter actionAdapter;

   public OnClick_InternalJsonAdapter(Moshi moshi) {
      this.options = Options.of("action");
      // Resolved once in the constructor and reused for every read and write.
      this.actionAdapter = moshi.adapter(
               OnClick$Internal.Action.class, 
               EmptySet.INSTANCE, 
               "action"
      );
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      OnClick$Internal.Action action = null;

      while (reader.hasNext()) {
         // Only index 0 is a known name; every other name returns -1 and is skipped along with its
         // value.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               action = (OnClick$Internal.Action)this.actionAdapter.fromJson(reader);
               if (action == null) {
                  throw Util.unexpectedNull("action", "action", reader);
               }
         }
      }

      reader.endObject();
      // If the key appears several times the last value wins; this check fails only when it never
      // appeared.
      if (action == null) {
         throw Util.missingProperty("action", "action", reader);
      }
      return new OnClick$Internal(action);
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      OnClick$Internal internal = (OnClick$Internal) value;
      // Null input goes to Asserts.fail instead of being written as JSON null.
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
      return StringUtil.build(38, "GeneratedJsonAdapter(OnClick.Internal)");
   }
}
