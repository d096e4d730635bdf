// Stand-in for ML Kit's telemetry descriptor helpers (the static field-descriptor setup of its
// ObjectEncoders), called here under the name Messages (and ProtoFields).
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import java.lang.annotation.Annotation;

public final class Messages {
    /** Builds the field with its proto tag, then starts the builder of the next field. */
    public static FieldDescriptor.Builder addProtoField(int tag, ProtoEncoding encoding, FieldDescriptor.Builder builder,
            String nextName) {
        addLastProtoField(tag, encoding, builder);
        return FieldDescriptor.builder(nextName);
    }

    public static FieldDescriptor addLastProtoField(int tag, ProtoEncoding encoding, FieldDescriptor.Builder builder) {
        return builder.withProperty(new ProtoTag() {
            public int tag() {
                return tag;
            }

            public ProtoEncoding intEncoding() {
                return encoding;
            }

            public Class<? extends Annotation> annotationType() {
                return ProtoTag.class;
            }
        }).build();
    }
}
