/*
 * Base Picasso Transformation that returns the bitmap unchanged under a fixed cache key, which the
 * EXIF rotation subclass inherits.
 */
package app.images.exif;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class ExifTransform implements Transformation {

    @Override
    public String key() {
        return "exif-transform";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return source;
    }
}
