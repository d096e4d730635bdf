// Stand-in for a holder of an item with a rank index (MultiKeyComparator kind 17).
package unnamed;

public final class ItemHolder {
    public final Item item;

    public ItemHolder(int rankIndex) {
        this.item = new Item(rankIndex);
    }

    public static final class Item {
        public final int rankIndex;

        public Item(int rankIndex) {
            this.rankIndex = rankIndex;
        }
    }
}
