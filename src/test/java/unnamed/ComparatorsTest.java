/*
 * Pins the order each MultiKeyComparator kind gives by sorting small mutable copies. Kind 0 sorts
 * ints descending, kind 4 ascending, and kind 2 breaks equal priorities by name. Kind 14 puts a
 * null entry first. Kind 11's result fits shorter arrays first, then signed bytes: 0x80 reads as
 * -128, below 9. Kind 10 orders eligible tracks by ascending metrics and ineligible ones inverted.
 * Kind 6 compares lists of tracks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Comparators: MultiKeyComparator's kinds. */
public class ComparatorsTest {
    /**
     * Copies into an ArrayList, because Arrays.asList gives a fixed-size list and sort needs its
     * elements writable.
     */
    private static List sorted(int kind, Object... items) {
        List list = new ArrayList(Arrays.asList(items));
        list.sort(new MultiKeyComparator(kind));
        return list;
    }

    private static ScoredTrack track(boolean eligible, int primary, int secondary) {
        ScoredTrack track = new ScoredTrack();
        track.eligible = eligible;
        // supported is always true, so only eligibility and the two metrics vary between tracks.
        track.supported = true;
        track.primaryMetric = primary;
        track.secondaryMetric = secondary;
        return track;
    }

    @Test public void kindsOrderTheirItems() {
        assertEquals(Arrays.asList(7, 3, 1), sorted(0, 1, 7, 3));
        assertEquals(Arrays.asList(-1, 2, 3), sorted(4, 3, -1, 2));
        byte[] nine = {9};
        byte[] zeros = {0, 0};
        byte[] low = {(byte) 0x80};
        assertEquals(Arrays.asList(low, nine, zeros), sorted(11, zeros, nine, low));
        WeightedSample light = new WeightedSample(2, 0.5f);
        WeightedSample heavy = new WeightedSample(1, 2f);
        assertEquals(Arrays.asList(light, heavy), sorted(16, heavy, light));
        assertEquals(Arrays.asList(heavy, light), sorted(15, light, heavy));
        PriorityEntry b = new PriorityEntry(1, "b");
        PriorityEntry a = new PriorityEntry(1, "a");
        assertEquals(Arrays.asList(a, b), sorted(2, b, a));
        EntryHolder none = new EntryHolder(null);
        EntryHolder one = new EntryHolder(1);
        assertEquals(Arrays.asList(none, one), sorted(14, one, none));
    }

    @Test public void chainsDecideOnTheFirstDifference() {
        // Kind 10: an eligible track compares its metrics ascending, an ineligible one inverted.
        assertTrue(new MultiKeyComparator(10).compare(track(true, 1, 0), track(true, 2, 0)) < 0);
        assertTrue(new MultiKeyComparator(10).compare(track(false, 1, 0), track(false, 2, 0)) > 0);
        ScoredTrack best = track(true, 5, 5);
        List big = Arrays.asList(track(false, 1, 1), best);
        List small = Arrays.asList(track(true, 1, 1));
        // The list holding an eligible 5/5 track ranks above the list of one eligible 1/1 track.
        assertTrue(new MultiKeyComparator(6).compare(big, small) > 0);
    }
}
