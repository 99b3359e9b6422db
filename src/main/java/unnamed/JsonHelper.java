/*
 * Serializes a boolean through a Moshi adapter and then writes the following property's name, so a
 * generated adapter writes a value and the next key in one call.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/** Writing steps shared by the generated adapters. */
public final class JsonHelper {
    /** Writes value with adapter, then the next property's name. */
    public static void writeBooleanAndName(boolean value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }
}
