/*
 * Reads the EXIF orientation of the image at a content URI and redraws a decoded bitmap so it
 * appears upright. transform opens the stream through the resolver and reads the Orientation tag,
 * using 1 if it is absent. It passes that value to applyOrientation, which builds a matrix and
 * copies the bitmap. The source is recycled only when a new bitmap was made, and any failure
 * returns the source untouched.
 */
package app.images.exif;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import android.media.ExifInterface;

import java.io.InputStream;

public final class ExifRotationTransform extends ExifTransform {

    public final Uri uri;
    public final ContentResolver resolver;

    public ExifRotationTransform(Uri uri, ContentResolver contentResolver) {
        this.uri = uri;
        this.resolver = contentResolver;
    }

    /**
     * Orientation values outside the handled cases, including normal (1), return src itself. The
     * flip cases apply the rotation first and then a horizontal mirror, because post operations
     * compose in call order.
     */
    public final Bitmap applyOrientation(Bitmap src, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: // flip horizontal
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180: // rotate 180
                matrix.postRotate(180f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: // flip vertical
                matrix.postRotate(180f);
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE: // transpose
                matrix.postRotate(90f);
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90: // rotate 90
                matrix.postRotate(90f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE: // transverse
                matrix.postRotate(270f);
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270: // rotate 270
                matrix.postRotate(270f);
                break;
            default:
                return src;
        }
        // createBitmap shifts the transformed bounds back to the origin, so the 90 and 270 degree
        // cases swap width and height; for example, 400x300 becomes 300x400.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        try (InputStream stream = resolver.openInputStream(uri)) {
            if (stream == null) {
                // A null stream is turned into an exception so that the catch below returns the
                // source.
                throw new IllegalStateException("Unable to open content stream");
            }
            int orientation = new ExifInterface(stream).getAttributeInt("Orientation", 1);
            Bitmap rotated = applyOrientation(source, orientation);
            // Recycling is skipped when src came back unchanged, because that same bitmap is the
            // one returned.
            if (!rotated.equals(source)) {
                source.recycle();
            }
            return rotated;
        } catch (Throwable t) {
            // any failure falls back to the original bitmap
            return source;
        }
    }
}
