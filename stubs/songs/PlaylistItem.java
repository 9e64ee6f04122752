// Stand-in for the JcPlayer library, which is not available here.
package songs;

/** One song: display title and asset file name. */
public final class PlaylistItem {
    public final String title;
    public final String file;

    private PlaylistItem(String title, String file) {
        this.title = title;
        this.file = file;
    }

    public static PlaylistItem create(String title, String assetFile) {
        return new PlaylistItem(title, assetFile);
    }
}
