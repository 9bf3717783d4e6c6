package app.bookmark;

import android.util.Base64;

import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.safe.SafeObjectInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Stores bookmarks in the user pref.
 */
public class BookmarkStore {
    /**
     * Each BookmarkStore loads its own copy of the list from preferences; changes are shared only
     * by saving them and loading again.
     */
    public ArrayList<Bookmark> bookmarks = new ArrayList<>();

    public BookmarkStore() {
        bookmarks.ensureCapacity(32);
        loadBookmarks();
    }

    /**
     * Replaces bookmarks with the non-empty list deserialized from the preference store.
     * Returns false if nothing is stored or the stored value cannot be read.
     */
    public final boolean loadBookmarks() {
        // get stored bookmark
        String bookmarksStr = PreferenceUtil.readStringValue("bookmarks", null);
        // A missing or empty value leaves the list unchanged.
        if (bookmarksStr == null || bookmarksStr.length() == 0) {
            return false;
        }
        // deserialize bookmarksStr.
        try {
            // The same URL_SAFE flag must be used here and in saveBookmarks, or stored values will
            // not decode.
            byte[] bookmarkBytes = Base64.decode(bookmarksStr, Base64.URL_SAFE);
            try (
                    ByteArrayInputStream bais = new ByteArrayInputStream(bookmarkBytes);
                    ObjectInputStream ois = new SafeObjectInputStream(bais)
            ) {
                ArrayList<Bookmark> loadedBookmarks = (ArrayList<Bookmark>) ois.readObject();
                // An empty stored list also leaves the current bookmarks unchanged.
                if (!loadedBookmarks.isEmpty()) {
                    bookmarks.clear();
                    bookmarks.addAll(loadedBookmarks);
                }
            }
        }
        // A value that cannot be decoded or deserialized is treated as no bookmarks.
        catch (Exception ignore) {
            return false;
        }
        return true;
    }

    public final void saveBookmarks() {
        if (bookmarks.isEmpty()) {
            // An empty list clears the stored value instead of writing an empty serialized list.
            PreferenceUtil.saveStringValue("bookmarks", null);
            return;
        }
        // Write objects to the output stream
        try (
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos)
        ) {
            oos.writeObject(bookmarks);
            // The whole list is written as one Base64 string under "bookmarks", so every save
            // replaces everything stored before.
            String bookmarkString = Base64.encodeToString(baos.toByteArray(), Base64.URL_SAFE);
            PreferenceUtil.saveStringValue("bookmarks", bookmarkString);
        } catch (IOException ignore) {
            // A serialization failure leaves the stored bookmarks unchanged.
        }
    }
}
