/*
 * Maps icon placeholders to and from JSON objects with color, backgroundColor, size and name,
 * building Placeholder$Icon. backgroundColor and size are optional and tracked in a bitmask. name
 * is required and has no mask bit. color is accepted as null or absent. A read with both optional
 * keys present uses the public constructor. Any other read uses a reflective synthetic
 * constructor, cached volatilely, to fill in defaults. On both paths a missing name makes the read
 * fail. toJson writes all four keys in order.
 */
package ir.tapsell.mediation.billboard.ad.draw;

import java.lang.reflect.Constructor;

import unnamed.Asserts;
import unnamed.Color;
import unnamed.Dimension;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class Placeholder_IconJsonAdapter extends JsonAdapter {
  public volatile Constructor constructorRef;
  /**
   * Indices returned by selectName: 0 color, 1 backgroundColor, 2 size, 3 name, and -1 for unknown
   * keys.
   */
  public final Options options = Options.of("color", "backgroundColor", "size", "name");
  public final JsonAdapter colorAdapter;
  public final JsonAdapter sizeAdapter;
  public final JsonAdapter nameAdapter;

  public Placeholder_IconJsonAdapter(Moshi moshi) {
    super();
    moshi.getClass();
    EmptySet annotations = EmptySet.INSTANCE;
    colorAdapter = moshi.adapter(Color.class, annotations, "color");
    this.sizeAdapter = moshi.adapter(Dimension.class, annotations, "size");
    // The adapter for name is requested for String and reused by both fromJson and toJson.
    nameAdapter = moshi.adapter(String.class, annotations, "name");
  }

  @Override 
  public final Object fromJson(JsonReader reader) throws IOException {
    try {
    int mask;
    Color color;
    Color backgroundColor;
    Dimension size;
    String name;
      reader.getClass();

      reader.beginObject();
      color = null;
      backgroundColor = null;
      size = null;
      name = null;
      // Only backgroundColor (bit 2) and size (bit 4) clear bits. name and color leave the mask
      // unchanged.
      mask = -1;
      while (reader.hasNext()) {
          switch(reader.selectName(options)) {
              case  -1 :
                  reader.skipName();
                  reader.skipValue();
                  break;
    
              case  0 :
                  // color is stored as read, even if it is null, and has no bit to clear.
                  color = (Color) colorAdapter.fromJson(reader);
                  break;
    
              case  1 :
                  backgroundColor = (Color) colorAdapter.fromJson(reader);
                  mask &= ~2;
                  break;
    
              case  2 :
                  size = (Dimension) this.sizeAdapter.fromJson(reader);
                  mask &= ~4;
                  break;
    
              case  3 :
                  // A later name key replaces an earlier one. An explicit JSON null for name fails
                  // immediately with unexpectedNull.
                  name = (String) nameAdapter.fromJson(reader);
                  if (name == null) {
                      throw Util.unexpectedNull("name", "name", reader);
                  }
    
          }
      }

      reader.endObject();

      // -7 means backgroundColor and size were both present. For example, {"name":"x","size":...}
      // leaves -5 and goes to the reflective path.
      if (mask == -7) {
          // Still null here only if the key never appeared, because a JSON null was already
          // rejected in the loop.
          if (name == null) {
              throw Util.missingProperty("name", "name", reader);
          }
          return new Placeholder$Icon(color, backgroundColor, size, name);
      }

      // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
      Constructor constructor = this.constructorRef;
      if (constructor == null) {

          // The parameter order must match the synthetic constructor exactly: the four properties,
          // then the int mask, then the marker class.
          Class[] parameterTypes = {Color.class, Color.class, Dimension.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
          constructor = Placeholder$Icon.class.getDeclaredConstructor(parameterTypes);
          this.constructorRef = constructor;
          constructor.getClass();
      }

      // On this path name is checked only after the constructor lookup. A missing constructor
      // therefore surfaces before a missing-name error.
      if (name == null) {
          throw Util.missingProperty("name", "name", reader);
      }

      // name is non-null at this point. The other three may be null, and mask decides which of
      // them the constructor replaces.
      Object newInstance = constructor.newInstance(color, backgroundColor, size, name, mask, null);
      newInstance.getClass();

      return (Placeholder$Icon) newInstance;
    } catch (Throwable p0) {
      throw rethrow(p0);
    }
  }
  
  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    Placeholder$Icon value_;
    value_ = (Placeholder$Icon) value;
    writer.getClass();

    // A null value writes nothing and goes to Asserts.fail; wrap the adapter with nullSafe() to
    // permit nulls.
    if (value_ != null) {
      writer.beginObject();
      writer.name("color");
      this.colorAdapter.toJson(writer, value_.color);
      writer.name("backgroundColor");
      this.colorAdapter.toJson(writer, value_.backgroundColor);
      writer.name("size");
      this.sizeAdapter.toJson(writer, value_.size);
      writer.name("name");
      this.nameAdapter.toJson(writer, value_.name);
      writer.endObject();
      return; 
    } Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

  }

  @Override
  public final String toString() {

      return StringUtil.build(38, "GeneratedJsonAdapter(Placeholder.Icon)");

  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
