/*
 * Orders objects in one of three ways, chosen by kind. Kind 0 ranks objects by which of their two
 * classes appears first in a class list. Kind 1 ranks Rationals by how close each is to a target
 * ratio. Any other kind ranks categorized items by their best position in an ordered category
 * list. The List constructor selects kind 0, and the two-argument constructor sets the kind and a
 * config whose type must match it.
 */
package unnamed;

import android.util.Rational;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SwitchComparator implements Comparator {
    /**
     * Picks the branch in compare: 0, 1, or any other value for the category ordering.
     */
    public final int kind;
    public final Object config;

    public SwitchComparator(List config) {
        this.kind = 0;
        this.config = config;
    }

    @Override
    public final int compare(Object first, Object second) {
        Object config = this.config;
        switch (this.kind) {
            case 0:
                HeadsetBase dev1 = (HeadsetBase) first;
                HeadsetBase dev2 = (HeadsetBase) second;
                // A null sorts before any non-null object, and two nulls are equal.
                if (dev1 == null && dev2 == null) {
                    return 0;
                }
                if (dev1 == null) {
                    return -1;
                }
                if (dev2 == null) {
                    return 1;
                }
                Class class1 = dev1.getClass();
                Class class2 = dev2.getClass();
                // Objects of the same class always compare equal, whatever their position in the
                // list.
                if (class1.equals(class2)) {
                    return 0;
                }
                // The class listed first in the configured order sorts first.
                for (Object cls : (List) config) {
                    if (Equality.areEqual((Class) cls, class1) || Equality.areEqual((Class) cls, class2)) {
                        if (Equality.areEqual((Class) cls, class1)) {
                            return -1;
                        }
                        break;
                    }
                }
                // Returns 1 when the second class is met first in the list, or when neither class
                // is in the list at all.
                return 1;
            case 1:
                Rational firstRatio = (Rational) first;
                Rational secondRatio = (Rational) second;
                Rational rational = (Rational) config;
                float firstValue = firstRatio.floatValue();
                float targetValue = rational.floatValue();
                // The score is the smaller value divided by the larger, so it lies in (0, 1] and
                // equals 1 for an exact match. With a target of 4/3 ≈ 1.333, the ratio 16/9 ≈
                // 1.778 scores 0.75.
                float firstScore = firstValue > targetValue ? targetValue / firstValue : firstValue / targetValue;
                float secondValue = secondRatio.floatValue();
                float targetValue2 = rational.floatValue();
                // The second score is passed first, so higher scores, meaning closer ratios, sort
                // earlier.
                return Float.compare(secondValue > targetValue2 ? targetValue2 / secondValue : secondValue / targetValue2, firstScore);
            default:
                List order = ((OrderedConfig) config).order;
                // Each item is ranked by the lowest index among its categories. With order [A, B,
                // C], categories {C, B} rank 1. indexOf gives -1 for a category not in the order,
                // so such an item ranks ahead of every listed one.
                Iterator it = ((CategorizedItem) first).categories.iterator();
                if (it.hasNext()) {
                    Integer lowest = Integer.valueOf(order.indexOf((Category) it.next()));
                    while (it.hasNext()) {
                        Integer next = Integer.valueOf(order.indexOf((Category) it.next()));
                        if (lowest.compareTo(next) > 0) {
                            lowest = next;
                        }
                    }
                    Iterator otherIt = ((CategorizedItem) second).categories.iterator();
                    if (otherIt.hasNext()) {
                        Integer otherLowest = Integer.valueOf(order.indexOf((Category) otherIt.next()));
                        while (otherIt.hasNext()) {
                            Integer next = Integer.valueOf(order.indexOf((Category) otherIt.next()));
                            if (otherLowest.compareTo(next) > 0) {
                                otherLowest = next;
                            }
                        }
                        return lowest.compareTo(otherLowest);
                    }
                }
                // Reached only when either item has no categories.
                Unreachable.fail();
                return 0;
        }
    }

    public SwitchComparator(int kind, Object config) {
        this.kind = kind;
        this.config = config;
    }
}
