/*
 * Turns a decoded Bitmap into an ImageDimensions value by reading its width and height, then
 * recycles the bitmap. The class keeps no state, so the single shared instance can be reused.
 */
package app.chat.post.text;

import android.graphics.Bitmap;

import com.brivivel.android.app.model.media.ImageDimensions;

import io.reactivex.rxjava3.functions.Function;

public final class BitmapDimensionsFunction implements Function {
    public static final BitmapDimensionsFunction instance = new BitmapDimensionsFunction();

    @Override
    public final Object apply(Object object) {
        Bitmap bitmap = (Bitmap) object;
        ImageDimensions dimensions = new ImageDimensions(bitmap.getWidth(), bitmap.getHeight());
        // Width and height are already copied into the ImageDimensions, so freeing the pixels here
        // loses nothing the result needs. The caller must not draw this bitmap afterwards.
        bitmap.recycle();
        return dimensions;
    }
}
