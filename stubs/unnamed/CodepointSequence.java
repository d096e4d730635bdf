// Stand-in for emoji2's EmojiMetadata (androidx.emoji2.text), called here under the name CodepointSequence:
// the code points of one emoji.
package unnamed;

public final class CodepointSequence {
    public final int[] codepoints;

    public CodepointSequence(int... codepoints) {
        this.codepoints = codepoints;
    }

    public int codepointAt(int index) {
        return codepoints[index];
    }
}
