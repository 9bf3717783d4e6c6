/*
 * Holds one shared sparse array of bitmaps keyed by int, reachable through the static instance and
 * empty at start.
 */
package app.account.ui;

import android.graphics.Bitmap;
import android.util.SparseArray;

public class BitmapCache {

    public static BitmapCache instance = new BitmapCache();

    public SparseArray<Bitmap> bitmaps;

    public BitmapCache() {
        this.bitmaps = new SparseArray<>();
    }
}
