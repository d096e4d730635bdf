// Stand-in for firebase-encoders-proto's @Protobuf annotation as ML Kit copies it: a field's proto tag
// and int encoding, carried as a FieldDescriptor property.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoTag {
    int tag();

    ProtoEncoding intEncoding();
}
