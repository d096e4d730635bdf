/*
 * Firebase ObjectEncoder singleton for an "errorCode" field. Its static block builds a field
 * descriptor with tag 1 and the default protobuf encoding, and its encode method never writes
 * output.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        Messages.addLastProtoField(1, ProtoEncoding.DEFAULT, builder);
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // A null value ends in a NullPointerException from throw null, and any other value ends in
        // a ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
