/*
 * Shared ObjectEncoder singleton whose static initializer builds two field descriptors, tags 1 and
 * 2, through the Messages helpers. encode writes nothing: a null object ends in
 * NullPointerException and anything else in ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

    static {
        // field descriptors in tag order
        Messages.addLastProtoField(2, ProtoEncoding.DEFAULT, Messages.addProtoField(1, ProtoEncoding.DEFAULT, FieldDescriptor.builder("detectorOptions"), "errorCode"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // throw null is raised by the JVM as a NullPointerException.
        if (obj == null) {
            context = (ObjectEncoderContext) context;
            throw null;
        }
        // no value of the encoded type can be handled here
        throw new ClassCastException();
    }
}
