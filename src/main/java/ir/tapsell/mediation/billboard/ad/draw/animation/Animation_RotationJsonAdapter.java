/*
 * Converts rotation animations to and from JSON objects with values, pivotX, pivotY and config,
 * building Animation$Rotation. values and config are required and have no mask bits. pivotX and
 * pivotY are optional and each clears a bit when read. If both pivots were read, the public
 * constructor is called. Otherwise a reflective mask constructor, cached in a volatile field,
 * applies defaults for the missing pivot. Both paths fail with missingProperty when values or
 * config is absent. toJson writes the four keys in order and uses one float adapter for both
 * pivots.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.Asserts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import kotlin.collections.EmptySet;
import unnamed.StringUtil;

public final class Animation_RotationJsonAdapter extends JsonAdapter {
  /**
   * Found on first use of the default-applying path and reused afterwards. volatile publishes it
   * to other threads.
   */
  public volatile Constructor constructorRef;
  /**
   * selectName indices: 0 values, 1 pivotX, 2 pivotY, 3 config, and -1 for keys outside this list.
   */
  public final Options options = Options.of("values", "pivotX", "pivotY", "config");
  public final JsonAdapter valuesAdapter;
  /**
   * Serves both pivotX and pivotY, since both are floats.
   */
  public final JsonAdapter pivotXAdapter;
  public final JsonAdapter configAdapter;

  public Animation_RotationJsonAdapter(Moshi moshi) {
      super();
      moshi.getClass();
      ParameterizedType type = Types.newParameterizedType(List.class, Float.class);
      EmptySet annotations = EmptySet.INSTANCE;
      this.valuesAdapter = moshi.adapter(type, annotations, "values");
      // Float.TYPE selects Moshi's primitive float adapter.
      this.pivotXAdapter = moshi.adapter(Float.TYPE, annotations, "pivotX");
      this.configAdapter = moshi.adapter(AnimationConfig.class, annotations, "config");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
      try {
          int mask;

          Float pivotY;

          List values;
          AnimationConfig config;
          // Both pivots start at 0.0f so they are non-null when absent. The mask then tells the
          // constructor which of them to replace.
          Float pivotX = 0.0f;
          reader.getClass();
          reader.beginObject();
          pivotY = pivotX;
          values = null;
          config = null;
          // Only pivotX (bit 2) and pivotY (bit 4) clear bits. The bits for values (1) and config
          // (8) stay set.
          mask = -1;
          while (reader.hasNext()) {
              switch (reader.selectName(this.options)) {
                  case -1:
                      reader.skipName();
                      reader.skipValue();
                      break;

                  case 0:
                      values = (List) this.valuesAdapter.fromJson(reader);
                      if (values == null) {
                          throw Util.unexpectedNull("values", "values", reader);
                      }
                      break;

                  case 1:
                      pivotX = (Float) this.pivotXAdapter.fromJson(reader);
                      if (pivotX == null) {
                          throw Util.unexpectedNull("pivotX", "pivotX", reader);
                      }
                      // -3 is ~2, so this clears the pivotX bit. A JSON null for pivotX was
                      // already rejected above.
                      mask &= -3;
                      break;

                  case 2:
                      pivotY = (Float) this.pivotXAdapter.fromJson(reader);
                      if (pivotY == null) {
                          throw Util.unexpectedNull("pivotY", "pivotY", reader);
                      }
                      // -5 is ~4, so this clears the pivotY bit.
                      mask &= -5;
                      break;

                  case 3:
                      config = (AnimationConfig) this.configAdapter.fromJson(reader);
                      if (config == null) {
                          throw Util.unexpectedNull("config", "config", reader);
                      }
              }
          }

          reader.endObject();

          List values_;
          float pivotX_;


          // -7 means both pivots were read. For example, JSON with only pivotX leaves -3, so the
          // reflective path applies pivotY's default.
          if (mask == -7) {

              if (values == null) {
                  throw Util.missingProperty("values", "values", reader);
              }
              values_ = values;

              // Unboxing is safe because pivotX starts at 0.0f and null reads are rejected.
              pivotX_ = pivotX;

              if (config == null) {
                  throw Util.missingProperty("config", "config", reader);
              }
              return new Animation$Rotation( values_, pivotX_, pivotY, config);
          }
          // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
          Constructor constructor = this.constructorRef;
          if (constructor == null) {
              // The order must match the mask constructor: List, float, float, AnimationConfig,
              // int mask, marker class.
              Class[] parameterTypes = new Class[6];
              parameterTypes[0] = List.class;
              parameterTypes[1] = Float.TYPE;
              parameterTypes[2] = Float.TYPE;
              parameterTypes[3] = AnimationConfig.class;
              parameterTypes[4] = Integer.TYPE;
              Class cls = Util.DEFAULT_CONSTRUCTOR_MARKER;
              parameterTypes[5] = cls;
              constructor = Animation$Rotation.class.getDeclaredConstructor(parameterTypes);
              this.constructorRef = constructor;
              constructor.getClass();
          }

          // Here values is checked only after the constructor lookup, so a lookup failure is
          // reported first.
          if (values == null) {
              throw Util.missingProperty("values", "values", reader);
          }
          if (config != null) {

              // The boxed pivots are unwrapped by reflection for the float parameters, and null is
              // passed for the marker.
              Object newInstance = constructor.newInstance(values, pivotX, pivotY, config, mask, null);
              newInstance.getClass();

              return (Animation$Rotation) newInstance;
          }
          throw Util.missingProperty("config", "config", reader);
      } catch (Throwable p0) {
          throw rethrow(p0);
      }
  }

  @Override // com.squareup.moshi.JsonAdapter
  public final void toJson(JsonWriter writer, Object obj) throws IOException {
      Animation$Rotation value_;
      value_ = (Animation$Rotation) obj;
      writer.getClass();
      // A null value writes nothing and goes to Asserts.fail; nullSafe() is needed to write null.
      if (value_ != null) {
          writer.beginObject();
          writer.name("values");
          this.valuesAdapter.toJson(writer, value_.values);
          writer.name("pivotX");
          Float pivotX = value_.pivotX;
          this.pivotXAdapter.toJson(writer, pivotX);
          writer.name("pivotY");
          // pivotY is written with the same float adapter as pivotX.
          this.pivotXAdapter.toJson(writer, value_.pivotY);
          writer.name("config");
          this.configAdapter.toJson(writer, value_.config);
          writer.endObject();
          return;
      } Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

  }

  @Override // java.lang.Object
  public final String toString() {

      return StringUtil.build(40, "GeneratedJsonAdapter(Animation.Rotation)");

  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
