/*
 * Shared ObjectEncoder singleton whose static initializer builds three field descriptors, tags 1
 * to 3, through the Messages helpers. encode writes no field: a null object raises
 * NullPointerException and any other raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LabelerOptionsEncoder implements ObjectEncoder {
    public static final LabelerOptionsEncoder INSTANCE = new LabelerOptionsEncoder();

    static {
        // field descriptors in tag order
        Messages.addLastProtoField(3, ProtoEncoding.DEFAULT, Messages.addProtoField(2, ProtoEncoding.DEFAULT, Messages.addProtoField(1, ProtoEncoding.DEFAULT, FieldDescriptor.builder("maxLabels"), "confidenceThreshold"), "customLocalModelOptions"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // throw null is raised by the JVM as a NullPointerException once the context cast has run.
        if (obj == null) {
            context = (ObjectEncoderContext) context;
            throw null;
        }
        // no value of the encoded type can be handled here
        throw new ClassCastException();
    }
}
