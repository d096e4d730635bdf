/*
 * Comparator that holds many orderings in one class, chosen by the kind fixed at construction. The
 * kinds cover integers, byte arrays, several record types and lists of tracks. Kinds 5 and 8
 * compare only the first element of each list. Kinds 6 and 7 reduce each list to its best element
 * with Collections.max and then compare those elements. Kind 6 does this by creating new instances
 * of kinds 9 and 10.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MultiKeyComparator implements Comparator {
    /**
     * Selects the ordering. Kinds 0 to 17 each have their own case, and any other value falls to
     * the timestamp ordering in the default branch.
     */
    public final int kind;

    public MultiKeyComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                // Sorts by set-bit count, highest first. For example, compare(7, 8) gives
                // bitCount(8) - bitCount(7) = 1 - 3 = -2, so 7 sorts first.
                return Integer.bitCount(((Integer) obj2).intValue()) - Integer.bitCount(num.intValue());
            case 1:
                TrackFormat format = (TrackFormat) obj;
                // The arguments are swapped, so a higher qualityValue sorts first.
                return Integer.compare(((TrackFormat) obj2).qualityValue, format.qualityValue);
            case 2:
                PriorityEntry entry = (PriorityEntry) obj;
                PriorityEntry entry2 = (PriorityEntry) obj2;
                int priorityCompare = Integer.compare(entry.priority, entry2.priority);
                // Sorts by ascending priority, and breaks ties by the natural order of identifier.
                return priorityCompare == 0 ? entry.identifier.compareTo(entry2.identifier) : priorityCompare;
            case 3:
                ScoredItem item = (ScoredItem) obj;
                // Sorts by descending score, again by swapping the arguments.
                return Integer.compare(((ScoredItem) obj2).score, item.score);
            case 4:
                Integer left = (Integer) obj;
                Integer right = (Integer) obj2;
                // -1 sorts before every other value.
                int diff = -1;
                if (left.intValue() != -1) {
                    if (right.intValue() != -1) {
                        diff = left.intValue() - right.intValue();
                    } else {
                        // For example, compare(3, -1) gives 1 and compare(-1, 3) gives -1, so -1
                        // comes first. Two -1 values compare as equal.
                        diff = 1;
                    }
                } else if (right.intValue() == -1) {
                    diff = 0;
                }
                return diff;
            case 5:
                // Only the first element of each list is compared, so an empty list throws from
                // get(0).
                TrackGroupEntry groupEntry = (TrackGroupEntry) ((List) obj).get(0);
                TrackGroupEntry groupEntry2 = (TrackGroupEntry) ((List) obj2).get(0);
                return Integer.compare(groupEntry.groupOrder, groupEntry2.groupOrder);
            case 6:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Lists are ranked first by their best track under kind 9, then by size, then by
                // their best track under kind 10. Each later step applies only when all earlier
                // steps tie.
                return CompareChain.withResult(ScoredTrack.compareOverall((ScoredTrack) Collections.max(list, new MultiKeyComparator(9)), (ScoredTrack) Collections.max(list2, new MultiKeyComparator(9)))).compareInts(list.size(), list2.size()).compareUsing((ScoredTrack) Collections.max(list, new MultiKeyComparator(10)), (ScoredTrack) Collections.max(list2, new MultiKeyComparator(10)), new MultiKeyComparator(10)).result();
            case 7:
                // Each list is reduced to its maximum by the natural order of ComparableTrack, and
                // then the two maxima are compared.
                return ((ComparableTrack) Collections.max((List) obj)).compareWith((ComparableTrack) Collections.max((List) obj2));
            case 8:
                SelectableTrack selectable = (SelectableTrack) ((List) obj).get(0);
                SelectableTrack selectable2 = (SelectableTrack) ((List) obj2).get(0);
                return selectable.compareAgainst(selectable2);
            case 9:
                return ScoredTrack.compareOverall((ScoredTrack) obj, (ScoredTrack) obj2);
            case 10:
                ScoredTrack track = (ScoredTrack) obj;
                ScoredTrack other = (ScoredTrack) obj2;
                boolean eligible = track.eligible;
                int secondary = track.secondaryMetric;
                // Only the first track's eligible and supported flags choose the direction. That
                // direction is used for both the primary and the secondary metric.
                SortOrder order = eligible && track.supported ? TrackRanking.ORDER : TrackRanking.ORDER.inverted();
                CompareChain chain = CompareChain.START.compareFlags(track.favoured, other.favoured).compareUsing(track.primaryMetric, other.primaryMetric, order);
                // keyRank joins the chain only when the first track has a comparable key match.
                // Otherwise the chain goes straight to preferredFlag.
                if (track.hasKeyMatch && track.keyComparable) {
                    chain = chain.compareInts(track.keyRank, other.keyRank);
                }
                return chain.compareFlags(track.preferredFlag, other.preferredFlag).compareUsing(secondary, other.secondaryMetric, order).result();
            case 11:
                byte[] first = (byte[]) obj;
                byte[] second = (byte[]) obj2;
                if (first.length == second.length) {
                    // Equal lengths compare byte by byte.
                    for (int idx = 0; idx < first.length; idx++) {
                        byte b = first[idx];
                        byte b1 = second[idx];
                        if (b != b1) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0. For {1, 2} against
                            // {1, 5} the result is 2 - 5 = -3.
                            return b - b1;
                        }
                    }
                    return 0;
                }
                // Length is checked before content, so a shorter array always sorts before a
                // longer one.
                return first.length - second.length;
            case 12:
                NamedItem named = (NamedItem) obj;
                NamedItem named2 = (NamedItem) obj2;
                return named.name.compareTo(named2.name);
            case 13:
                TaggedItem tagged = (TaggedItem) obj;
                TaggedItem tagged2 = (TaggedItem) obj2;
                return tagged.tag.compareTo(tagged2.tag);
            case 14:
                EntryHolder holder = (EntryHolder) obj;
                EntryHolder holder2 = (EntryHolder) obj2;
                return ValueCompare.compareValues(holder.entry.ordinalValue, holder2.entry.ordinalValue);
            case 15:
                WeightedSample sample = (WeightedSample) obj;
                WeightedSample sample2 = (WeightedSample) obj2;
                // Sorts by ascending index, using plain subtraction.
                return sample.index - sample2.index;
            case 16:
                WeightedSample weighted = (WeightedSample) obj;
                WeightedSample weighted2 = (WeightedSample) obj2;
                // Float.compare places NaN above every other weight and places -0.0 below 0.0.
                return Float.compare(weighted.weight, weighted2.weight);
            case 17:
                ItemHolder itemHolder = (ItemHolder) obj;
                ItemHolder itemHolder2 = (ItemHolder) obj2;
                return Integer.compare(itemHolder.item.rankIndex, itemHolder2.item.rankIndex);
            default:
                TimedEntry timed = (TimedEntry) obj;
                TimedEntry timed2 = (TimedEntry) obj2;
                // Serves every kind not listed above, ordering by ascending timestamp.
                return Long.compare(timed.timestamp, timed2.timestamp);
        }
    }
}
