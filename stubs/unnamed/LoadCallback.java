// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback, called here under the name LoadCallback.
package unnamed;

public interface LoadCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable error);
}
