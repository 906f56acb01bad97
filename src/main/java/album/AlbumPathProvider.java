/*
 * Gives the album folder's name as a fixed string, the same on every call.
 */
package album;

/**
 * The location camera's album: a folder of this name in the external cache.
 */
public class AlbumPathProvider {

    public static String getAlbumDirName() {
        return "photo_album";
    }
}
