/*
 * Runs the sequence and range helpers through their Iterable views, turning the elements into
 * strings with strings so they can be compared with plain lists. It then checks nearest-value
 * lookup, the log line that lookup writes, and the identity-based string form. Each expected list
 * works as an example of where a range or sequence starts, splits and ends.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Kotlin sequences and ranges: split ranges, generator sequences, nearest value. */
@RunWith(RobolectricTestRunner.class)
public class KotlinSequencesRangesTest {
    /**
     * Each element goes through String.valueOf, so ranges and boxed integers both compare against
     * lists of strings; a null element would become "null".
     */
    private static List strings(Iterable iterable) {
        List out = new ArrayList();
        for (Object o : iterable) {
            out.add(String.valueOf(o));
        }
        return out;
    }

    @Test public void delimitedRangesAndGeneratedSequences() {
        // The finder returns the next comma at or after start as a match of length 1, or null when
        // no comma is left. "a,b,,c" therefore splits into four inclusive ranges, and the empty
        // field between the commas at 3 and 4 shows as 4..3, an end one below its start.
        RegexInput input = new RegexInput("a,b,,c", (text, start) -> {
            int index = ((String) text).indexOf(',', (Integer) start);
            return index < 0 ? null : new NamedPayload(index, 1);
        });
        assertEquals(Arrays.asList("0..0", "2..2", "4..3", "5..5"), strings(input));
        // Seed 1 is doubled while it is below 4, and the step returns null once it reaches 4, so
        // the sequence ends after 1, 2, 4.
        GeneratorSequence doubling = new GeneratorSequence(() -> 1, x -> (Integer) x < 4 ? (Integer) x * 2 : null);
        assertEquals(Arrays.asList("1", "2", "4"), strings(doubling));
        // A null seed gives an empty sequence, so next must throw NoSuchElementException instead
        // of returning null.
        SequenceIterator done = new SequenceIterator(new GeneratorSequence(() -> null, x -> x));
        assertFalse(done.hasNext());
        try {
            done.next();
            fail();
        } catch (java.util.NoSuchElementException expected) {
        }
    }

    @Test public void nearestValueAndSafeStrings() {
        // 5 is 1 away from 4 and 3 away from 8, so 4 wins; an exact match returns itself, and -3,
        // below every candidate, gets the smallest value.
        assertEquals(4, NearestValueUtil.findNearest(5, new int[] {1, 4, 8}));
        assertEquals(8, NearestValueUtil.findNearest(8, new int[] {1, 4, 8}));
        assertEquals(1, NearestValueUtil.findNearest(-3, new int[] {1, 4}));
        // Only the first log entry is checked, and it lists the candidates of the first lookup.
        assertEquals("Available values: [1, 4, 8]", ShadowLog.getLogsForTag("nearestValue").get(0).msg);
        Resumable job = new Resumable() {
            public String toString() {
                return "Job";
            }
        };
        // The expected text is the object's own toString, then @, then its identity hash in hex.
        assertEquals("Job@" + ObjectStrings.identityHexString(job), ObjectStrings.safeToString(job));
    }
}
