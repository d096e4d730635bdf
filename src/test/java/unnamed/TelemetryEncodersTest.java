package unnamed;

import static org.junit.Assert.*;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import org.junit.Test;

/** ML Kit telemetry encoders and their descriptor helpers. */
public class TelemetryEncodersTest {
    @Test public void descriptorsCarryTheirProtoTags() {
        FieldDescriptor.Builder next = Messages.addProtoField(1, ProtoEncoding.DEFAULT, FieldDescriptor.builder("errorCode"), "isColdCall");
        FieldDescriptor last = Messages.addLastProtoField(2, ProtoEncoding.SIGNED, next);
        assertEquals("isColdCall", last.getName());
        assertEquals(2, last.getProperty(ProtoTag.class).tag());
        assertEquals(ProtoEncoding.SIGNED, last.getProperty(ProtoTag.class).intEncoding());
    }

    @Test public void encodersRejectValuesTheyCannotHandle() {
        ObjectEncoder[] encoders = {DetectionEventEncoder.INSTANCE, DetectorErrorEncoder.INSTANCE, ErrorCodeEncoder.INSTANCE,
                LabelerOptionsEncoder.INSTANCE, LogEventEncoder.INSTANCE, NameVersionEncoder.INSTANCE, ThrowingEncoder.INSTANCE,
                UseCasesEncoder.INSTANCE};
        for (ObjectEncoder encoder : encoders) {
            try {
                encoder.encode(null, null);
                fail();
            } catch (NullPointerException expected) {
            } catch (Exception e) {
                fail(e.toString());
            }
            try {
                encoder.encode("event", null);
                fail();
            } catch (ClassCastException expected) {
            } catch (Exception e) {
                fail(e.toString());
            }
        }
    }
}
