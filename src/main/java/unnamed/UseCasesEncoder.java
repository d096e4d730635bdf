/*
 * Singleton Firebase ObjectEncoder for a "useCases" field. Its static block prepares the tag-1
 * descriptor, and encode writes nothing.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UseCasesEncoder implements ObjectEncoder {
    public static final UseCasesEncoder INSTANCE = new UseCasesEncoder();

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("useCases");
        Messages.addLastProtoField(1, ProtoEncoding.DEFAULT, builder);
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Every call throws: a NullPointerException when the value is null, and a
        // ClassCastException otherwise.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
