// Stand-in for an item ranked by score, higher first (MultiKeyComparator kind 3).
package unnamed;

public final class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
