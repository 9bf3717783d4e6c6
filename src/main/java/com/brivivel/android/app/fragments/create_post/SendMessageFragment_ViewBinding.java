/*
 * Wires SendMessageFragment's views on top of the base post bindings, which the super constructor
 * sets up first. It finds the delete-image button and the LinkedIn and Twitter checkboxes in the
 * inflated source view and forwards their click and check-change events to the fragment. It also
 * loads a pixel size and a placeholder drawable into fragment fields. The view fields are kept so
 * that unbind can detach the listeners before the base bindings are released.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds SendMessageFragment's resources, the delete-image click and the cross-post checkboxes on top
 * of the base post bindings.
 */
public class SendMessageFragment_ViewBinding extends BasePostFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SendMessageFragment target;

  private View viewDeleteImage;

  private View viewLinkedIn;

  private View viewTwitter;

  public SendMessageFragment_ViewBinding(final SendMessageFragment target, View source) {
    // The parent binds the shared post views from the same source view before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Fails with the given description if the layout has no delete_image view.
    view = Utils.findRequiredView(source, R.id.delete_image, "method 'onDeleteImageClick'");
    viewDeleteImage = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linked_in_checkbox, "method 'linkedinCrossPostEnabled'");
    viewLinkedIn = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam checks that the button is a CheckBox before the call; p1 is the new checked
        // state.
        target.linkedinCrossPostEnabled(Utils.castParam(p0, "onCheckedChanged", 0, "linkedinCrossPostEnabled", 0, CheckBox.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_checkbox, "method 'twitterCrossPostEnabled'");
    viewTwitter = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.twitterCrossPostEnabled(Utils.castParam(p0, "onCheckedChanged", 0, "twitterCrossPostEnabled", 0, CheckBox.class), p1);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Rounded to whole pixels, so the fragment can compare it directly against pixel sizes.
    target.minImageSize = res.getDimensionPixelSize(R.dimen.icon_extra_large_size);
    target.addPhotoPlaceholder = ContextCompat.getDrawable(context, R.drawable.ic_add_photo);
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Removing the listeners keeps a late click or toggle from reaching the released fragment.
    viewDeleteImage.setOnClickListener(null);
    viewDeleteImage = null;
    ((CompoundButton) viewLinkedIn).setOnCheckedChangeListener(null);
    viewLinkedIn = null;
    ((CompoundButton) viewTwitter).setOnCheckedChangeListener(null);
    viewTwitter = null;
    // The base bindings are released last, after this class's own views.
    super.unbind();
  }
}
