/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
 * which no registry serves. It shows the image and crops the largest centred window of the set
 * aspect ratio (the whole image when the ratio is not fixed); the window cannot be dragged.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

    /** How the cropped image is fitted to the requested size. */
    public enum RequestSizeOptions {
        NONE,
        SAMPLING,
        RESIZE_INSIDE,
        RESIZE_FIT,
        RESIZE_EXACT
    }

    /** Hears the result of {@link #getCroppedImageAsync}. */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** A cropped image, or the error that stopped the crop. */
    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private final ImageView imageView;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean showProgressBar = true;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public void setShowProgressBar(boolean showProgressBar) {
        // Only stored: this stub never shows a progress bar, while the library shows one during
        // async loading and cropping when this is true.
        this.showProgressBar = showProgressBar;
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixedAspectRatio = true;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.onCropImageCompleteListener = listener;
    }

    /** Crops on the calling thread and tells the listener on the main thread. */
    public void getCroppedImageAsync(int reqWidth, int reqHeight, RequestSizeOptions options) {
        // Unlike the library, which crops in a background task, the crop here finishes before this
        // method returns, so a large bitmap blocks the caller.
        CropResult result;
        try {
            result = new CropResult(getCroppedImage(reqWidth, reqHeight, options), null);
        } catch (RuntimeException e) {
            result = new CropResult(null, e);
        }
        final CropResult cropResult = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCropImageCompleteListener != null) {
                onCropImageCompleteListener.onCropImageComplete(this, cropResult);
            }
        });
    }

    public Bitmap getCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (fixedAspectRatio) {
            // The largest centred window with the ratio aspectRatioX : aspectRatioY.
            if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                width = (int) ((long) height * aspectRatioX / aspectRatioY);
            } else {
                height = (int) ((long) width * aspectRatioY / aspectRatioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
        if (options == RequestSizeOptions.NONE || reqWidth <= 0 || reqHeight <= 0) {
            return cropped;
        }
        if (options == RequestSizeOptions.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, true);
        }
        float scale = Math.min(reqWidth / (float) cropped.getWidth(), reqHeight / (float) cropped.getHeight());
        // Here SAMPLING takes the same path as RESIZE_INSIDE: the crop is scaled down to fit the
        // requested size, never up. The library does not scale the bitmap for SAMPLING; it samples
        // while decoding instead.
        if (scale >= 1f && options != RequestSizeOptions.RESIZE_FIT) {
            return cropped;
        }
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                Math.max(1, Math.round(cropped.getHeight() * scale)), true);
    }
}
