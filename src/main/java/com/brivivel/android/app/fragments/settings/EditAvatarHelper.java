/*
 * Drives a host fragment's avatar editing flow. It shows a bottom sheet menu of camera, gallery
 * and, when enabled, remove choices, starts the chosen picker, sends the picked image to a square
 * cropper and reports the cropped image through a callback. The host must call attach before the
 * menu can act and must forward activity results to handleImagePickResult. Every path that needs
 * the fragment does nothing after detach. Subclasses can add items by overriding onCreateMenu and
 * handle them in onItemClick.
 */
package com.brivivel.android.app.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import app.ui.navigation.options.TransitionPresets;

import com.brivivel.android.app.fragments.AbstractBottomSheetMenuFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.ImageCropParams;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionsKt;
import com.brivivel.android.app.utils.PhotoUtils;
import com.brivivel.android.app.utils.actions.Action0;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EditAvatarHelper {

    /**
     * Three distinct request codes let handleImagePickResult tell gallery, camera and crop results
     * apart.
     */
    private static final int REQUEST_IMAGE_CONTENT = 62;
    private static final int REQUEST_CAMERA_CAPTURE = 63;
    private static final int REQUEST_CROP = 64;

    private BaseAppFragment fragment;

    private boolean showDeleteOption;

    private Action0 onAvatarRemovedAction;

    private Consumer<Uri> onAvatarUpdatedAction;

    /**
     * Cropped image waiting for delivery; it is cleared only once the updated action has received
     * it.
     */
    private Uri receivedUri;

    private ArrayList<EditAvatarItem> createMenu() {
        ArrayList<EditAvatarItem> items = new ArrayList<>();
        onCreateMenu(items);
        // Remove is appended after the items from onCreateMenu, so it is always last.
        if (showDeleteOption) {
            items.add(EditAvatarItem.Remove.INSTANCE);
        }

        return items;
    }

    private void notifyAvatarRemoved() {
        Action0 action = onAvatarRemovedAction;

        if (action != null) {
            action.call();
        }
    }

    private void notifyAvatarUpdated() {
        Uri uri = receivedUri;

        // If the fragment is detached or no action is set, nothing is delivered and the uri stays
        // stored.
        if (uri != null
                && fragment != null
                && onAvatarUpdatedAction != null) {

            onAvatarUpdatedAction.accept(uri);
            receivedUri = null;
        }
    }

    private void openCropper(Uri uri) {
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            // Read permission on the uri is granted to this app's own package before the cropper
            // opens it.
            activity.grantUriPermission(activity.getPackageName(), uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.contentSwitcher().switchContentForResult(ContentTypes.IMAGE_CROP,
                    ImageCropParams.square(uri), REQUEST_CROP);
        }
    }

    private void pickPhoto(boolean useGallery) {
        if (fragment != null) {
            if (useGallery) {
                fragment.startActivityForResult(PhotoUtils.createPhotoChooserIntent(),
                        REQUEST_IMAGE_CONTENT);
            } else {
                // The camera opens through the content switcher with a slide-up transition,
                // carrying the camera request code in its params.
                SwitcherParams params =
                        SwitcherParams.create(ContentTypes.CAMERA,
                                Empty.create(),
                                ActivityTransitionsKt.slideUp(TransitionPresets.create()),
                                REQUEST_CAMERA_CAPTURE);

                fragment.contentSwitcher()
                        .switchContent(params);
            }
        }
    }

    public void attach(BaseAppFragment baseFragment) {
        this.fragment = baseFragment;

        // A bottom sheet already in the fragment manager gets its click handler pointed at this
        // helper again, so its choices keep working after attach.
        AbstractBottomSheetMenuFragment menuFragment = EditAvatarBottomSheet.find(
                baseFragment.getFragmentManager());
        if (menuFragment != null) {
            menuFragment.setOnItemClick((Function1<EditAvatarItem, Unit>) this::onItemClick);
        }
    }

    public void detach() {
        this.fragment = null;
    }

    /**
     * Returns true when the result was consumed. For example, an OK result with requestCode 62 and
     * a data uri opens the cropper, and code 64 stores and delivers the cropped uri. Any other
     * code, or a result that is not OK, returns false so the caller can handle it.
     */
    public boolean handleImagePickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == REQUEST_CAMERA_CAPTURE || requestCode == REQUEST_IMAGE_CONTENT)
                    && data.getData() != null) {

                openCropper(data.getData());
                return true;
            } else if (requestCode == REQUEST_CROP && data.getData() != null) {

                receivedUri = data.getData();
                notifyAvatarUpdated();
                return true;
            }
        }

        return false;
    }

    public void onCreateMenu(ArrayList<EditAvatarItem> items) {
        items.add(EditAvatarItem.Camera.INSTANCE);
        items.add(EditAvatarItem.Gallery.INSTANCE);
    }

    /**
     * Returns Unit so the method can serve as a Kotlin function; items it does not recognize do
     * nothing.
     */
    public Unit onItemClick(EditAvatarItem item) {
        if (EditAvatarItem.Camera.INSTANCE == item) {
            pickPhoto(false);
        } else if (EditAvatarItem.Gallery.INSTANCE == item) {
            pickPhoto(true);
        } else if (EditAvatarItem.Remove.INSTANCE == item) {
            notifyAvatarRemoved();
        }

        return Unit.INSTANCE;
    }

    public void setOnAvatarRemovedAction(Action0 onAvatarRemovedAction) {
        this.onAvatarRemovedAction = onAvatarRemovedAction;
    }

    public void setOnAvatarUpdatedAction(Consumer<Uri> onAvatarUpdatedAction) {
        this.onAvatarUpdatedAction = onAvatarUpdatedAction;
    }

    public void setShowDeleteOption(boolean showDeleteOption) {
        this.showDeleteOption = showDeleteOption;
    }

    public void showAvatarActions() {
        if(fragment != null) {
            ArrayList<EditAvatarItem> items = createMenu();

            EditAvatarBottomSheet.show(fragment.getFragmentManager(), items)
                    .setOnItemClick(this::onItemClick);
        }
    }

}
