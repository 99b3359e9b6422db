package ir.tapsell.mediation.billboard.ad.draw.animation;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.SubtitleUtil;
import unnamed.Asserts;
import unnamed.fp2;
import unnamed.gi1;
import unnamed.i41;
import unnamed.it3;
import unnamed.jp2;
import unnamed.ms3;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * Reads and writes Animation$Rotation. values and config are required, while pivotX and pivotY
 * fall back to constructor defaults when absent.
 */
public final class Animation_RotationJsonAdapter extends p31 {
  /**
   * Resolved on the first call that needs defaults, then reused.
   */
  public volatile Constructor constructorRef;
  public final it3 options = it3.F("values", "pivotX", "pivotY", "config");
  public final p31 valuesAdapter;
  public final p31 pivotXAdapter;
  public final p31 configAdapter;

  public Animation_RotationJsonAdapter(gi1 moshi) {
      super();
      moshi.getClass();
      fp2 type = ms3.o(List.class, Float.class);
      xc0 annotations = xc0.a;
      this.valuesAdapter = moshi.b(type, annotations, "values");
      // This float adapter also serves pivotY.
      this.pivotXAdapter = moshi.b(Float.TYPE, annotations, "pivotX");
      this.configAdapter = moshi.b(AnimationConfig.class, annotations, "config");
  }

  @Override
  public final Object a(i41 reader) {
      try {
          int mask;

          Float pivotY;

          List values;
          AnimationConfig config;
          // Both pivots start at 0.0f, so unboxing never sees null. When a pivot is absent, this 0
          // goes to the constructor with its mask bit still set.
          Float pivotX = 0.0f;
          reader.getClass();
          reader.n();
          pivotY = pivotX;
          values = null;
          config = null;
          // Bit 1 (-3 is ~2) tracks pivotX and bit 2 (-5 is ~4) tracks pivotY. values and config
          // have no bits.
          mask = -1;
          while (reader.U()) {
              switch (reader.p0(this.options)) {
                  case -1:
                      reader.r0();
                      reader.s0();
                      break;

                  case 0:
                      values = (List) this.valuesAdapter.a(reader);
                      if (values == null) {
                          throw jp2.l("values", "values", reader);
                      }
                      break;

                  case 1:
                      pivotX = (Float) this.pivotXAdapter.a(reader);
                      if (pivotX == null) {
                          throw jp2.l("pivotX", "pivotX", reader);
                      }
                      mask &= -3;
                      break;

                  case 2:
                      // Shares pivotXAdapter because pivotY is also a float.
                      pivotY = (Float) this.pivotXAdapter.a(reader);
                      if (pivotY == null) {
                          throw jp2.l("pivotY", "pivotY", reader);
                      }
                      mask &= -5;
                      break;

                  case 3:
                      config = (AnimationConfig) this.configAdapter.a(reader);
                      if (config == null) {
                          throw jp2.l("config", "config", reader);
                      }
              }
          }

          reader.s();

          List values_;
          float pivotX_;


          // -7 means both pivots were present. values and config are still checked, because
          // neither has a mask bit.
          if (mask == -7) {

              if (values == null) {
                  throw jp2.f("values", "values", reader);
              }
              values_ = values;

              pivotX_ = pivotX;

              if (config == null) {
                  throw jp2.f("config", "config", reader);
              }
              return new Animation$Rotation( values_, pivotX_, pivotY, config);
          }
          // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
          Constructor constructor = this.constructorRef;
          if (constructor == null) {
              Class[] parameterTypes = new Class[6];
              parameterTypes[0] = List.class;
              parameterTypes[1] = Float.TYPE;
              parameterTypes[2] = Float.TYPE;
              parameterTypes[3] = AnimationConfig.class;
              parameterTypes[4] = Integer.TYPE;
              Class cls = jp2.c;
              parameterTypes[5] = cls;
              constructor = Animation$Rotation.class.getDeclaredConstructor(parameterTypes);
              this.constructorRef = constructor;
              constructor.getClass();
          }

          // The required fields are checked after the lookup, so a failing input still caches the
          // constructor.
          if (values == null) {
              throw jp2.f("values", "values", reader);
          }
          if (config != null) {

              // Boxed pivots are unboxed to the float parameters, and the mask marks which pivots
              // to default.
              Object newInstance = constructor.newInstance(values, pivotX, pivotY, config, mask, null);
              newInstance.getClass();

              return (Animation$Rotation) newInstance;
          }
          throw jp2.f("config", "config", reader);
      } catch (Throwable p0) {
          throw rethrow(p0);
      }
  }

  @Override // unnamed.p31
  public final void f(y41 writer, Object obj) {
      Animation$Rotation value_;
      value_ = (Animation$Rotation) obj;
      writer.getClass();
      if (value_ != null) {
          writer.n();
          writer.d0("values");
          this.valuesAdapter.f(writer, value_.values);
          writer.d0("pivotX");
          Float pivotX = value_.pivotX;
          this.pivotXAdapter.f(writer, pivotX);
          writer.d0("pivotY");
          // pivotY is written through the same float adapter as pivotX.
          this.pivotXAdapter.f(writer, value_.pivotY);
          writer.d0("config");
          this.configAdapter.f(writer, value_.config);
          writer.w();
          return;
      } Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

  }

  @Override // java.lang.Object
  public final String toString() {

      // 40 is the length of the text.
      return SubtitleUtil.buildString(40, "GeneratedJsonAdapter(Animation.Rotation)");

  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
