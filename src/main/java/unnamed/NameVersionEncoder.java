/*
 * Shared ObjectEncoder singleton whose static initializer builds four field descriptors, tags 1 to
 * 4, through the Messages helpers. encode writes no field: a null object raises
 * NullPointerException and any other raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class NameVersionEncoder implements ObjectEncoder {
    public static final NameVersionEncoder INSTANCE = new NameVersionEncoder();

    static {
        // field descriptors in tag order
        Messages.addLastProtoField(4, ProtoEncoding.DEFAULT, Messages.addProtoField(3, ProtoEncoding.DEFAULT, Messages.addProtoField(2, ProtoEncoding.DEFAULT, Messages.addProtoField(1, ProtoEncoding.DEFAULT, FieldDescriptor.builder("name"), "type"), "version"), "featureLevel"));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // throw null is raised by the JVM as a NullPointerException after the context cast.
        if (obj == null) {
            context = (ObjectEncoderContext) context;
            throw null;
        }
        // no value of the encoded type can be handled here
        throw new ClassCastException();
    }
}
