/*
 * Checks that each telemetry encoder listed fails in the same two ways. A null value raises
 * NullPointerException, and a String in place of the type it encodes raises ClassCastException.
 * Any other exception fails the test with its text.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.firebase.encoders.ObjectEncoder;
import org.junit.Test;

/** ML Kit telemetry encoders. */
public class TelemetryEncodersTest {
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
