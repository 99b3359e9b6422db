package ir.tapsell.mediation.billboard.ad.draw.size;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.CodecRegistry;
import unnamed.CodecSupport;
import unnamed.EmptyQualifiers;
import unnamed.Failures;
import unnamed.JsonCodec;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.NameOptions;

/**
 * Reads and writes Size as a JSON object with "portrait" and "landscape", both non-null
 * OrientationSize values. Any other key is skipped.
 */
public final class SizeJsonAdapter extends JsonCodec {
    /**
     * Looked up lazily on the first object that lacks a key. Threads racing here may each look it
     * up and store an equivalent constructor.
     */
    public volatile Constructor constructorRef;
    public final NameOptions options;
    public final JsonCodec orientationSizeAdapter;

    public SizeJsonAdapter(CodecRegistry moshi) {
        this.options = NameOptions.of("portrait", "landscape");
        // One adapter serves both keys, since both hold an OrientationSize.
        this.orientationSizeAdapter = moshi.lookup(Size.OrientationSize.class, EmptyQualifiers.INSTANCE, "portrait");
    }

    @Override
    public final Object read(JsonInput reader) {
        try {
            reader.beginObject();
            // Every bit starts set. Clearing bit 0 marks portrait as seen and clearing bit 1 marks
            // landscape.
            int mask = -1;
            Size.OrientationSize landscape = null;
            Size.OrientationSize portrait = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    Size.OrientationSize readPortrait = (Size.OrientationSize) this.orientationSizeAdapter.read(reader);
                    if (readPortrait == null) {
                        // An explicit JSON null fails here instead of falling back to the default.
                        throw CodecSupport.unexpectedNull("portrait", "portrait", reader);
                    }
                    mask &= -2;
                    portrait = readPortrait;
                } else if (index == 1) {
                    Size.OrientationSize readLandscape = (Size.OrientationSize) this.orientationSizeAdapter.read(reader);
                    if (readLandscape == null) {
                        throw CodecSupport.unexpectedNull("landscape", "landscape", reader);
                    }
                    mask &= -3;
                    landscape = readLandscape;
                }
            }
            reader.endObject();
            // -1 with bits 0 and 1 cleared is ...11111100, which is -4, so both keys were present.
            if (mask == -4) {
                return new Size(Objects.requireNonNull(portrait), Objects.requireNonNull(landscape));
            }
            // Some fields are missing: use the defaults constructor with the presence mask.
            Constructor<Size> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = Size.class.getDeclaredConstructor(Size.OrientationSize.class, Size.OrientationSize.class, Integer.TYPE, CodecSupport.CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            Size newInstance = constructor.newInstance(portrait, landscape, Integer.valueOf(mask), null);
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        if (obj == null) {
            Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        Size size = (Size) obj;
        writer.beginObject();
        writer.name("portrait");
        this.orientationSizeAdapter.write(writer, size.getPortrait());
        writer.name("landscape");
        this.orientationSizeAdapter.write(writer, size.getLandscape());
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Size");
        sb.append(')');
        return sb.toString();
    }

    /**
     * The unchecked cast lets checked reflection exceptions escape unwrapped, without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
