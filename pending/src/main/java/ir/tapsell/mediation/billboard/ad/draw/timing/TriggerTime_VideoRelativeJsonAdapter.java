package ir.tapsell.mediation.billboard.ad.draw.timing;

import unnamed.CodecRegistry;
import unnamed.CodecSupport;
import unnamed.EmptyQualifiers;
import unnamed.Failures;
import unnamed.JsonCodec;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.NameOptions;
import unnamed.VideoPosition;

/**
 * Reads and writes TriggerTime$VideoRelative. videoTag and position are both required, so no mask,
 * defaults constructor or reflection is needed.
 */
public final class TriggerTime_VideoRelativeJsonAdapter extends JsonCodec {
    public final JsonCodec positionAdapter;
    public final JsonCodec videoTagAdapter;
    public final NameOptions options;

    public TriggerTime_VideoRelativeJsonAdapter(CodecRegistry moshi) {
        this.options = NameOptions.of("videoTag", "position", "id");
        this.videoTagAdapter = moshi.lookup(String.class, EmptyQualifiers.INSTANCE, "videoTag");
        this.positionAdapter = moshi.lookup(VideoPosition.class, EmptyQualifiers.INSTANCE, "position");
    }

    /**
     * read has no try block because no reflective call here can throw a checked exception.
     */
    @Override
    public final Object read(JsonInput reader) {
        reader.beginObject();
        String videoTag = null;
        VideoPosition position = null;
        String id = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                String readTag = (String) this.videoTagAdapter.read(reader);
                if (readTag == null) {
                    throw CodecSupport.unexpectedNull("videoTag", "videoTag", reader);
                }
                videoTag = readTag;
            } else if (index == 1) {
                position = (VideoPosition) this.positionAdapter.read(reader);
                if (position == null) {
                    throw CodecSupport.unexpectedNull("position", "position", reader);
                }
            } else if (index == 2) {
                // "id" reuses the videoTag adapter, since both are String.
                String readId = (String) this.videoTagAdapter.read(reader);
                if (readId == null) {
                    throw CodecSupport.unexpectedNull("id", "id", reader);
                }
                id = readId;
            }
        }
        reader.endObject();
        // Required keys are checked only after endObject, so the whole object is consumed first.
        if (videoTag == null) {
            throw CodecSupport.missingProperty("videoTag", "videoTag", reader);
        }
        if (position == null) {
            throw CodecSupport.missingProperty("position", "position", reader);
        }
        TriggerTime$VideoRelative videoRelative = new TriggerTime$VideoRelative(videoTag, position);
        // An absent "id" keeps the value the constructor set, and a present one replaces it.
        if (id == null) {
            id = videoRelative.id;
        }
        videoRelative.id = id;
        return videoRelative;
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        if (obj == null) {
            Failures.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        TriggerTime$VideoRelative videoRelative = (TriggerTime$VideoRelative) obj;
        writer.beginObject();
        writer.name("videoTag");
        this.videoTagAdapter.write(writer, videoRelative.videoTag);
        writer.name("position");
        this.positionAdapter.write(writer, videoRelative.position);
        writer.name("id");
        this.videoTagAdapter.write(writer, videoRelative.id);
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("TriggerTime.VideoRelative");
        sb.append(')');
        return sb.toString();
    }
}
