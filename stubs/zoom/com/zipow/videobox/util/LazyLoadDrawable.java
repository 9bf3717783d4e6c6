/** Stand-in for the Zoom SDK class com.zipow.videobox.util.LazyLoadDrawable (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** An image file's picture, read on the first draw and scaled down to at most maxArea pixels. */
public class LazyLoadDrawable extends Drawable {
    private final String path;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int maxArea;
    private Bitmap bitmap;

    public LazyLoadDrawable(String path) {
        this.path = path;
    }

    public void setMaxArea(int p0) { this.maxArea = p0; }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null && path != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (maxArea > 0 && (long) (bounds.outWidth / options.inSampleSize) * (bounds.outHeight / options.inSampleSize) > maxArea) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
