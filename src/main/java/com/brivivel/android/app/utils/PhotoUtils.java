/*
 * Supports taking, picking and storing photos: it builds a gallery pick intent, names capture
 * files inside one app folder, decodes an image Uri into a bitmap scaled down to a size bound, and
 * compresses bitmaps with a format and quality chosen from the image. createPhotoFile and
 * removeCapturedPhotos both resolve their folder through getPhotoFolder, so deletion covers the
 * same directory that new capture files go into. The GL texture limit is read once, when the class
 * loads, and kept in a static field.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Environment;

import app.util.CommonHelpers;
import com.squareup.picasso.MemoryPolicy;

import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhotoUtils {

    private static final int DEFAULT_MAX_TEXTURE_DIMENSION = 2048;

    public static final int MAX_IMAGE_SIZE = 4096;
    private static final String IMAGE_MIME_TYPE = "image/png";

    private static final String PHOTO_DIRECTORY = "AA_Camera";
    private static final String PHOTO_FILE_EXTENSION = ".jpg";
    private static final SimpleDateFormat PHOTO_DATE_FORMATTER =
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    private static final String PHOTO_MIME_TYPE = "image/jpeg";

    /**
     * Set once by the static block below and never changed afterwards.
     */
    private static int maxSupportedBitmapDimension;

    public static final int REQUEST_IMAGE_PICK = 62;
    public static final int REQUEST_TAKE_PHOTO = 63;
    public static final int REQUEST_IMAGE_CROP = 64;

    static {
        int maxSize[] = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // The query result is raised to at least 2048, so a smaller report, such as zero, still
        // gives a usable limit.
        maxSupportedBitmapDimension = Math.max(maxSize[0], DEFAULT_MAX_TEXTURE_DIMENSION);
    }

    private PhotoUtils() {}

    public static void compressImage(Bitmap bitmap, OutputStream os) {
        // Bitmaps with alpha go to PNG so transparency is kept. For PNG the quality value is
        // ignored because that format is lossless.
        bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                defineBitmapQuality(bitmap), os);
    }

    public static Intent createPhotoChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{PHOTO_MIME_TYPE, IMAGE_MIME_TYPE});
        return intent;
    }

    public static File createPhotoFile(Context context, String prefix) {
        final File directory = getPhotoFolder(context);
        // The name is the prefix, then the current time to the second, then ".jpg". Two calls with
        // the same prefix in the same second give the same file.
        final String filename = CommonHelpers.newBuilderFromString(prefix)
                .append(PHOTO_DATE_FORMATTER.format(new Date()))
                .append(PHOTO_FILE_EXTENSION)
                .toString();
        return new File(directory, filename);
    }

    private static int defineBitmapQuality(Bitmap bitmap) {
        // The quality depends on the longer side divided by 2048. For example, 5000 px gives about
        // 2.44, so 80; 3000 px gives about 1.46, so 90; 2048 px or less gives at most 1.0, so 100.
        final float bitmapSize = Math.max(bitmap.getWidth(), bitmap.getHeight());

        final float ratio = bitmapSize / DEFAULT_MAX_TEXTURE_DIMENSION;
        if (ratio >= 2) {
            return 80;
        } else if (ratio > 1) {
            return 90;
        }
        return 100;
    }


    public static Bitmap fromUri(Uri input, int maxImageSize) {
        RequestCreator requestCreator = PicassoProvider.get().load(input);

        // Together with centerInside and onlyScaleDown, this fits the image inside a maxImageSize
        // square and keeps its aspect ratio without ever enlarging it. With a bound of 4096, an
        // 8000x4000 image comes out as 4096x2048.
        requestCreator.resize(maxImageSize, maxImageSize);
        requestCreator.centerInside();
        requestCreator.onlyScaleDown();
        requestCreator.transform(PicassoProvider.getExifTransformation(input));
        // Skips the Picasso memory cache for both reading and writing, so each call decodes again.
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);

        try {
            // Picasso's get() loads synchronously and refuses to run on the main thread.
            return requestCreator.get();
        } catch (java.io.IOException e) {
            // Turns the checked IOException into an unchecked exception, so callers get no checked
            // exception.
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * @return maximum supported width[and height] of the Bitmap object in pixels
     */
    public static int getMaxSupportedBitmapDimension() {
        return maxSupportedBitmapDimension;
    }

    private static File getPhotoFolder(Context context) {
        // Falls back from external DCIM files, to the external cache, to internal cache, taking
        // the first directory that is not null.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File mediaStorageDir = new File(dir, PHOTO_DIRECTORY);
        mediaStorageDir.mkdirs();
        return mediaStorageDir;
    }

    public static void removeCapturedPhotos(Context context) {
        File dir = getPhotoFolder(context);
        // listFiles returns null if the directory cannot be listed. Subdirectories are skipped and
        // not deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, new String[]{PHOTO_MIME_TYPE, IMAGE_MIME_TYPE}, null);
    }
}
