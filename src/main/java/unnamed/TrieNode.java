package unnamed;

import android.util.SparseArray;

/**
 * Trie keyed by code point. A node holds a value only where an inserted sequence ends.
 */
public final class TrieNode {

    public final SparseArray<TrieNode> children;

    public CodepointSequence value;

    public TrieNode(final int size) {
        children = new SparseArray<>(size);
    }

    /**
     * Insert an entry in the trie based on its code points.
     *
     * @param emoji the entry to be inserted
     * @param start the index of the code point in the entry to be processed
     * @param end   the last index of the entry where the entry should end
     */
    public final void insert(final CodepointSequence emoji, final int start,
                final int end) {
        final SparseArray<TrieNode> children = this.children;

        final int codePoint = emoji.codepointAt(start);
        TrieNode node = (null == children) ? null : children.get(codePoint);
        if (node == null) {
            node = new TrieNode(1);
            children.put(emoji.codepointAt(start), node);
        }

        // end is inclusive. For example, start 0 and end 2 walks three levels. Existing nodes are
        // reused, so sequences with a shared prefix share a path.
        if (end > start) {
            node.insert(emoji, start + 1, end);
        } else {
            node.value = emoji;
        }
    }
}
