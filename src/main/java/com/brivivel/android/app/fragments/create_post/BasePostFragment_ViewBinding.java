/*
 * Binds the views of the post layout into a BasePostFragment's public fields and clears them
 * again. The constructor looks up each required view by id in the source view and casts it to the
 * field's type. It also wires a debounced click on the photo view to onImageClick and reads the
 * maximum message length resource. unbind nulls the fields and removes the click listener.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasePostFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private BasePostFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's field has been cleared.
     */
    private View photoImageView;

    public BasePostFragment_ViewBinding(final BasePostFragment target, View source) {
        this.target = target;

        // findRequiredView fails with this description if the id is absent, so the layout must
        // contain every bound view.
        View view = Utils.findRequiredView(source, R.id.new_photo_image_view, "field 'mPhotoImageView' and method 'onImageClick'");
        target.mPhotoImageView = Utils.castView(view, R.id.new_photo_image_view, "field 'mPhotoImageView'", ImageView.class);
        this.photoImageView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap
        // calls onImageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageClick();
            }
        });
        target.mEditText = Utils.castView(Utils.findRequiredView(source, R.id.message_edit_text, "field 'mEditText'"), R.id.message_edit_text, "field 'mEditText'", BrivivelEditText.class);
        target.mCharLeftTextView = Utils.castView(Utils.findRequiredView(source, R.id.chars_left_text_view, "field 'mCharLeftTextView'"), R.id.chars_left_text_view, "field 'mCharLeftTextView'", TextView.class);
        target.imageProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'imageProgress'"), R.id.progress_wheel, "field 'imageProgress'", MaterialProgressView.class);
        target.deleteImage = Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage'");
        target.linkedinCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.linked_in_checkbox, "field 'linkedinCheckbox'"), R.id.linked_in_checkbox, "field 'linkedinCheckbox'", CheckBox.class);
        target.twitterCheckbox = Utils.castView(Utils.findRequiredView(source, R.id.twitter_checkbox, "field 'twitterCheckbox'"), R.id.twitter_checkbox, "field 'twitterCheckbox'", CheckBox.class);
        Resources res = source.getContext().getResources();
        target.MAX_SYMBOLS_COUNT = res.getInteger(R.integer.max_message_length);
    }

    @Override
    public void unbind() {
        BasePostFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoImageView = null;
        target.mEditText = null;
        target.mCharLeftTextView = null;
        target.imageProgress = null;
        target.deleteImage = null;
        target.linkedinCheckbox = null;
        target.twitterCheckbox = null;

        // The listener is removed from the stored view because target.mPhotoImageView was already
        // set to null above.
        this.photoImageView.setOnClickListener(null);
        this.photoImageView = null;
    }
}
