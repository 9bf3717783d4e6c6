/*
 * Binds PhotoViewHolder's views from the root after the parent binding, and routes clicks on the
 * show-more view to onShowMoreClick; unbind nulls every field and detaches that listener.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.AspectRatioLayout;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.InteractiveMessageContainer;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoViewHolder_ViewBinding extends ContentViewHolder_ViewBinding {
    private PhotoViewHolder target;
    /**
     * Kept so unbind can remove the listener it installs.
     */
    private View expandableLayoutShowMore;

    public PhotoViewHolder_ViewBinding(PhotoViewHolder target, View root) {
        super(target, root);
        this.target = target;

        target.messageContainer = Utils.castView(
                Utils.findRequiredView(root, R.id.message_interactive_container, "field 'messageContainer'"),
                R.id.message_interactive_container,
                "field 'messageContainer'",
                InteractiveMessageContainer.class
        );
        target.message = Utils.castView(
                Utils.findRequiredView(root, R.id.message_text_view, "field 'message'"),
                R.id.message_text_view,
                "field 'message'",
                TextView.class
        );
        target.expandablePanel = Utils.castView(
                Utils.findRequiredView(root, R.id.expandable_layout, "field 'expandablePanel'"),
                R.id.expandable_layout,
                "field 'expandablePanel'",
                ExpandablePanel.class
        );
        target.aspectRatioLayout = Utils.castView(
                Utils.findRequiredView(root, R.id.photo_frame, "field 'aspectRatioLayout'"),
                R.id.photo_frame,
                "field 'aspectRatioLayout'",
                AspectRatioLayout.class
        );
        target.mImageView = Utils.castView(
                Utils.findRequiredView(root, R.id.photo, "field 'mImageView'"),
                R.id.photo,
                "field 'mImageView'",
                ImageView.class
        );
        // Needs no cast because the field is declared as a plain View.
        target.mRetryHolder = Utils.findRequiredView(root, R.id.retry_holder, "field 'mRetryHolder'");
        target.mProgressWheel = Utils.castView(
                Utils.findRequiredView(root, R.id.progress_wheel, "field 'mProgressWheel'"),
                R.id.progress_wheel,
                "field 'mProgressWheel'",
                MaterialProgressView.class
        );
        // The method name in the description only appears in the error thrown if the view is
        // missing.
        View expandableLayoutShowMore =
                Utils.findRequiredView(root, R.id.expandable_layout_show_more, "method 'onShowMoreClick'");

        this.expandableLayoutShowMore = expandableLayoutShowMore;
        // The debouncing listener drops further clicks that arrive in quick succession, so one tap
        // cannot trigger onShowMoreClick twice.
        expandableLayoutShowMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageContainer = null;
        target.message = null;
        target.expandablePanel = null;
        target.aspectRatioLayout = null;
        target.mImageView = null;
        target.mRetryHolder = null;
        target.mProgressWheel = null;

        // The listener holds the holder it was bound to, so removing it drops that reference from
        // the view.
        expandableLayoutShowMore.setOnClickListener(null);
        expandableLayoutShowMore = null;

        super.unbind();
    }
}
