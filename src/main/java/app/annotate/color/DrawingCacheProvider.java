/*
 * Interface whose single method returns a Bitmap supplied by the implementer.
 */
package app.annotate.color;

import android.graphics.Bitmap;

public interface DrawingCacheProvider {

    public Bitmap getCacheDrawingView();

}
