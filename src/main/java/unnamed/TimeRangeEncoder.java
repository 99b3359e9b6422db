/*
 * Firebase object encoder for TimeWindow values. It writes startMs under tag 1 and then endMs
 * under tag 2 through the given context. INSTANCE is a shared encoder with no state.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class TimeRangeEncoder implements ObjectEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
    public static final FieldDescriptor startMsDescriptor = FieldDescriptorSupport.withTag(1, FieldDescriptor.builder("startMs"));
    public static final FieldDescriptor endMsDescriptor = FieldDescriptorSupport.withTag(2, FieldDescriptor.builder("endMs"));

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // A value of any other type fails here with ClassCastException.
        TimeWindow range = (TimeWindow) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
        objectEncoderContext.add(startMsDescriptor, range.startMs);
        objectEncoderContext.add(endMsDescriptor, range.endMs);
    }
}
