/*
 * Shared ObjectEncoder singleton whose static initializer builds four field descriptors, tags 1 to
 * 4, through the Messages helpers. encode never writes a field: it throws NullPointerException for
 * a null object and ClassCastException for any other.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectionEventEncoder implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    static {
        // field descriptors in tag order
        Messages.addLastProtoField(4, ProtoEncoding.DEFAULT, Messages.addProtoField(3, ProtoEncoding.DEFAULT, Messages.addProtoField(2, ProtoEncoding.DEFAULT, Messages.addProtoField(1, ProtoEncoding.DEFAULT, FieldDescriptor.builder("errorCode"), "isColdCall"), "imageInfo"), "detectorOptions"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // For a null object, the context is cast first and then throw null raises a
        // NullPointerException.
        if (obj == null) {
            context = (ObjectEncoderContext) context;
            throw null;
        }
        // no value of the encoded type can be handled here
        throw new ClassCastException();
    }
}
