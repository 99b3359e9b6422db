/*
 * Reads and writes a video-relative trigger time from the members videoTag, position and id. It
 * needs no presence mask or reflection: videoTag and position are both required and go straight to
 * the constructor, and id, if given, is assigned afterwards. Exceptions from the reader and from
 * the nested adapters propagate directly, without a try block.
 */
package ir.tapsell.mediation.billboard.ad.draw.timing;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.collections.EmptySet;
import unnamed.Asserts;

public final class TriggerTime_VideoRelativeJsonAdapter extends JsonAdapter {
    public final JsonAdapter positionAdapter;
    /**
     * Also reused for id, which is a String too.
     */
    public final JsonAdapter videoTagAdapter;
    public final Options options;

    public TriggerTime_VideoRelativeJsonAdapter(Moshi moshi) {
        this.options = Options.of("videoTag", "position", "id");
        this.videoTagAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "videoTag");
        this.positionAdapter = moshi.adapter(TriggerTime$VideoRelative$PlaybackPosition.class, EmptySet.INSTANCE, "position");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String videoTag = null;
        TriggerTime$VideoRelative$PlaybackPosition position = null;
        String id = null;
        while (reader.hasNext()) {
            // An unrecognized name is left unconsumed by selectName, so both it and its value are
            // skipped.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                String readTag = (String) this.videoTagAdapter.fromJson(reader);
                // A member that is present but null fails at once, which is a different error from
                // the missing-property error raised after the loop.
                if (readTag == null) {
                    throw Util.unexpectedNull("videoTag", "videoTag", reader);
                }
                videoTag = readTag;
            } else if (index == 1) {
                // PlaybackPosition values are read through the adapter Moshi supplied for that
                // type.
                position = (TriggerTime$VideoRelative$PlaybackPosition) this.positionAdapter.fromJson(reader);
                if (position == null) {
                    throw Util.unexpectedNull("position", "position", reader);
                }
            } else if (index == 2) {
                String readId = (String) this.videoTagAdapter.fromJson(reader);
                if (readId == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
                id = readId;
            }
        }
        reader.endObject();
        // A missing videoTag or position is reported only after the whole object has been read.
        if (videoTag == null) {
            throw Util.missingProperty("videoTag", "videoTag", reader);
        }
        if (position == null) {
            throw Util.missingProperty("position", "position", reader);
        }
        TriggerTime$VideoRelative videoRelative = new TriggerTime$VideoRelative(videoTag, position);
        // Without an id member, the object keeps the id its constructor set, which is read back
        // and reassigned; otherwise the read id replaces it.
        if (id == null) {
            id = videoRelative.id;
        }
        videoRelative.id = id;
        return videoRelative;
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        // A null value goes to Asserts.throwNullPointer with a hint to use nullSafe(); the return
        // stops the cast below from running on null.
        if (obj == null) {
            Asserts.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        TriggerTime$VideoRelative videoRelative = (TriggerTime$VideoRelative) obj;
        writer.beginObject();
        writer.name("videoTag");
        this.videoTagAdapter.toJson(writer, videoRelative.videoTag);
        writer.name("position");
        this.positionAdapter.toJson(writer, videoRelative.position);
        writer.name("id");
        this.videoTagAdapter.toJson(writer, videoRelative.id);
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
