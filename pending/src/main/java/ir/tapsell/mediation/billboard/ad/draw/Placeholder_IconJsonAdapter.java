package ir.tapsell.mediation.billboard.ad.draw;

import java.lang.reflect.Constructor;

import unnamed.SubtitleUtil;
import unnamed.Asserts;
import unnamed.gi1;
import unnamed.ColorSpec;
import unnamed.i41;
import unnamed.SizeSpec;
import unnamed.it3;
import unnamed.jp2;
import unnamed.p31;
import unnamed.xc0;
import unnamed.y41;

/**
 * Reads and writes Placeholder$Icon: color, backgroundColor, size and a required name.
 */
public final class Placeholder_IconJsonAdapter extends p31 {
  public volatile Constructor constructorRef;
  /**
   * The case numbers in the reading switch follow the order of these names.
   */
  public final it3 options = it3.F("color", "backgroundColor", "size", "name");
  public final p31 colorAdapter;
  public final p31 sizeAdapter;
  public final p31 nameAdapter;

  public Placeholder_IconJsonAdapter(gi1 moshi) {
    super();
    moshi.getClass();
    xc0 annotations = xc0.a;
    colorAdapter = moshi.b(ColorSpec.class, annotations, "color");
    this.sizeAdapter = moshi.b(SizeSpec.class, annotations, "size");
    // name is read and written through a String adapter. It never gets a mask bit, because every
    // path requires it.
    nameAdapter = moshi.b(String.class, annotations, "name");
  }

  @Override 
  public final Object a(i41 reader) {
    try {
    int mask;
    ColorSpec color;
    ColorSpec backgroundColor;
    SizeSpec size;
    String name;
      reader.getClass();

      reader.n();
      color = null;
      backgroundColor = null;
      size = null;
      name = null;
      // Bit 1 is cleared for backgroundColor and bit 2 for size. color and name leave the mask
      // alone.
      mask = -1;
      while (reader.U()) {
          switch(reader.p0(options)) {
              case  -1 :
                  reader.r0();
                  reader.s0();
                  break;
    
              case  0 :
                  color = (ColorSpec) colorAdapter.a(reader);
                  break;
    
              case  1 :
                  backgroundColor = (ColorSpec) colorAdapter.a(reader);
                  mask &= ~2;
                  break;
    
              case  2 :
                  size = (SizeSpec) this.sizeAdapter.a(reader);
                  mask &= ~4;
                  break;
    
              case  3 :
                  name = (String) nameAdapter.a(reader);
                  // An explicit JSON null for name is rejected as soon as it is read.
                  if (name == null) {
                      throw jp2.l("name", "name", reader);
                  }
    
          }
      }

      reader.s();

      // -7 means backgroundColor and size were both present. name is still checked, because it may
      // be absent.
      if (mask == -7) {
          if (name == null) {
              throw jp2.f("name", "name", reader);
          }
          return new Placeholder$Icon(color, backgroundColor, size, name);
      }

      // Some defaulted properties were absent: use the synthetic constructor that applies the defaults
      Constructor constructor = this.constructorRef;
      if (constructor == null) {

          Class[] parameterTypes = {ColorSpec.class, ColorSpec.class, SizeSpec.class, String.class, int.class, jp2.c};
          constructor = Placeholder$Icon.class.getDeclaredConstructor(parameterTypes);
          this.constructorRef = constructor;
          constructor.getClass();
      }

      // Checked after the constructor lookup, so a missing name still caches the constructor
      // before failing.
      if (name == null) {
          throw jp2.f("name", "name", reader);
      }

      // name is always non-null here. Only the set bits in mask stand for absent arguments.
      Object newInstance = constructor.newInstance(color, backgroundColor, size, name, mask, null);
      newInstance.getClass();

      return (Placeholder$Icon) newInstance;
    } catch (Throwable p0) {
      throw rethrow(p0);
    }
  }
  
  @Override
  public final void f(y41 writer, Object value) {
    Placeholder$Icon value_;
    value_ = (Placeholder$Icon) value;
    writer.getClass();

    if (value_ != null) {
      writer.n();
      writer.d0("color");
      this.colorAdapter.f(writer, value_.color);
      writer.d0("backgroundColor");
      this.colorAdapter.f(writer, value_.backgroundColor);
      writer.d0("size");
      this.sizeAdapter.f(writer, value_.size);
      writer.d0("name");
      this.nameAdapter.f(writer, value_.name);
      writer.w();
      return; 
    } Asserts.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");

  }

  @Override
  public final String toString() {

      // 38 is the length of the text.
      return SubtitleUtil.buildString(38, "GeneratedJsonAdapter(Placeholder.Icon)");

  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
