package app.camera.crop;

import com.brivivel.android.app.fragments.camera.ImageCropFragment;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Hands a finished crop to the crop fragment it was created for.
 */
public final class CropImageListener implements CropImageView.OnCropImageCompleteListener {

    public final ImageCropFragment fragment;

    public CropImageListener(ImageCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        fragment.onCropImageComplete(result);
    }
}
