/*
 * Name and URL pair with getters only, which BookmarkStore writes as part of a serialized
 * ArrayList in preferences.
 */
package app.bookmark;

import java.io.Serializable;

public class Bookmark implements Serializable {
    /**
     * Keep this value fixed so stored lists stay readable. A mismatch makes deserialization throw,
     * and loadBookmarks then returns false.
     */
    private static final long serialVersionUID = 1L;

    private String itemName;

    private String itemUrl;

    public Bookmark() {
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public Bookmark(String itemName, String itemUrl) {
        this.itemName = itemName;
        this.itemUrl = itemUrl;
    }
}
