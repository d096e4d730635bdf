/*
 * Snaps a value to the closest entry of a candidate array, logging all candidates and the pick
 * when the value had to change.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class NearestValueUtil {
	/**
	 * Values must be non-empty. Strict less-than keeps the earliest index on ties: value 7 among
	 * {5, 9} returns 5.
	 */
	public static final int findNearest(int value, int[] values) {
		int minIndex = 0;
		int min = Math.abs(values[0] - value);
		int end = values.length;

		for(int i = 1; i < end; i++) {
			int diff = Math.abs(values[i] - value);
			if(diff < min) {
				minIndex = i;
				min = diff;
			}
		}

		if(value != values[minIndex]) {
			String logTag = "nearestValue";
			// Walks indices 0 to length minus 1 by advancing the iterator's fields by hand,
			// collecting every value for the log line.
			IndexProgression indices = new TextRange(0, values.length - 1, 1);
			ArrayList<Integer> availableValuesList = new ArrayList<>(CollectionUtil.sizeOrDefault(indices));
			Iterator iterator = indices.iterator();
			while(true) {
				IntIterator it = (IntIterator)iterator;
				boolean hasNext = it.hasNext;
				if(!hasNext) {
					break;
				}
				int index = it.next;
				if(index == it.last) {
					if(!hasNext) {
						Unreachable.fail();
						return 0;
					}
					it.hasNext = false;
				} else {
					it.next = it.step + index;
				}
				availableValuesList.add(values[index]);
			}

			Log.d(logTag, "Available values: " + availableValuesList);
			Log.d(logTag, "Adjusted to: " + values[minIndex]);
		}

		return values[minIndex];
	}
}
