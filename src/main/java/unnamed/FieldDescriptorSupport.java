/*
 * Finishes a field descriptor builder with an AtProtobuf tag property, which the proto encoder
 * takes as the field's number.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

/** Field descriptors with a protobuf tag. */
public final class FieldDescriptorSupport {
    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
