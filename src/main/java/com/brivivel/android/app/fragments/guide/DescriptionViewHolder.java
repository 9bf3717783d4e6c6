/*
 * Shows an item's HTML description in a panel that can start collapsed under a shadow and a
 * show-more control. bind loads the text and sets those controls according to whether the panel
 * can expand. A tap on the collapsed panel expands it and fades the controls out, while
 * setExpanded applies a state at once without animation. While collapsed, the panel takes clicks;
 * while expanded, the web view does.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.FrameWebView;

public class DescriptionViewHolder {

    @BindView(R.id.description_layout)
    public View vContainer;

    @BindView(R.id.description_shadow)
    public View mDescriptionShadow;

    @BindView(R.id.expandable_description_layout)
    public ExpandablePanel mExpandableDescriptionLayout;

    @BindView(R.id.description_view)
    public FrameWebView mDescriptionView;

    @BindView(R.id.description_show_more)
    public View mDescriptionShowMore;

    /**
     * After the fade, the view is hidden and its alpha reset to 1, so showing it again later makes
     * it fully opaque instead of invisible.
     */
    private ObjectAnimator fadeOut(final View view) {
        ObjectAnimator animator = AnimationUtils.fadeOut(view);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });
        animator.setDuration(300L).start();
        return animator;
    }

    public void bind(final String description) {
        // The listener is set on every bind; it expands the panel with animation and moves click
        // handling from the panel to the description view.
        mExpandableDescriptionLayout.setOnClickListener(v -> {
            mExpandableDescriptionLayout.expand();
            fadeOut(mDescriptionShowMore);
            fadeOut(mDescriptionShadow);
            mExpandableDescriptionLayout.setClickable(false);
            mDescriptionView.setClickable(true);
        });

        // A null, empty or whitespace-only description hides the whole container and leaves the
        // other views as they were.
        if (TextUtils.isEmpty(description) || TextUtils.isEmpty(description.trim())) {
            vContainer.setVisibility(View.GONE);
        } else {
            mDescriptionView.loadHtml(description);
            vContainer.setVisibility(View.VISIBLE);

            // All four settings follow isExpandable, read after the HTML is loaded.
            mExpandableDescriptionLayout.setClickable(mExpandableDescriptionLayout.isExpandable());
            mDescriptionShadow.setVisibility(mExpandableDescriptionLayout.isExpandable() ? View.VISIBLE : View.GONE);
            mDescriptionShowMore.setVisibility(mExpandableDescriptionLayout.isExpandable() ? View.VISIBLE : View.GONE);
            mDescriptionView.setClickable(!mExpandableDescriptionLayout.isExpandable());
        }
    }

    public void setExpanded(boolean expanded) {
        // Does nothing while the container is hidden, for example after bind received an empty
        // description.
        if (vContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        if (expanded) {
            mExpandableDescriptionLayout.expand(false);
            mDescriptionShadow.setVisibility(View.GONE);
            mDescriptionShowMore.setVisibility(View.GONE);
            mExpandableDescriptionLayout.setClickable(false);
            mDescriptionView.setClickable(true);
        } else {
            mExpandableDescriptionLayout.collapse(false);
            mDescriptionShadow.setVisibility(View.VISIBLE);
            mDescriptionShowMore.setVisibility(View.VISIBLE);
            mExpandableDescriptionLayout.setClickable(true);
            mDescriptionView.setClickable(false);
        }
    }
}
