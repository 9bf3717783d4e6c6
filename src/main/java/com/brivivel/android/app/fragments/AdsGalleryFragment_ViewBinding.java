/*
 * Connects AdsGalleryFragment's view and dimension fields to an inflated layout and clears them
 * again. The constructor looks up each view by id through findRequiredView, with castView checking
 * the type where a specific class is needed; the field name passed in labels any failure. It also
 * reads three dimensions as pixel sizes. unbind clears the view fields and works only once.
 */
package com.brivivel.android.app.fragments;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;

public class AdsGalleryFragment_ViewBinding implements Unbinder {
  private AdsGalleryFragment target;

  public AdsGalleryFragment_ViewBinding(AdsGalleryFragment target, View source) {
    this.target = target;

    // The field-name string appears in the error thrown when the id is missing or the view has the
    // wrong type.
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mControlsViewGroup = Utils.castView(Utils.findRequiredView(source, R.id.image_controls_layout, "field 'mControlsViewGroup'"), R.id.image_controls_layout, "field 'mControlsViewGroup'", ViewGroup.class);
    target.mTargetImageView = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_photo_image_view, "field 'mTargetImageView'"), R.id.ads_header_photo_image_view, "field 'mTargetImageView'", RoundedForegroundImageView.class);
    target.adsTitle = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_title, "field 'adsTitle'"), R.id.ads_header_title, "field 'adsTitle'", TextView.class);
    target.adsSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_subtitle, "field 'adsSubtitle'"), R.id.ads_header_subtitle, "field 'adsSubtitle'", TextView.class);
    target.adsSubSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_subsubtitle, "field 'adsSubSubtitle'"), R.id.ads_header_subsubtitle, "field 'adsSubSubtitle'", TextView.class);
    target.mAdsButton = Utils.castView(Utils.findRequiredView(source, R.id.ads_button, "field 'mAdsButton'"), R.id.ads_button, "field 'mAdsButton'", BrivivelButton.class);
    // Declared as plain View, so no cast is needed.
    target.mTargetView = Utils.findRequiredView(source, R.id.target_layout, "field 'mTargetView'");
    target.timeTV = Utils.findRequiredView(source, R.id.ads_header_time_text_view, "field 'timeTV'");

    // Dimensions come from the resources of the inflated view's context. getDimensionPixelSize
    // converts each to whole pixels.
    Resources res = source.getContext().getResources();
    target.speakerIconSize = res.getDimensionPixelSize(R.dimen.icon_large_size);
    target.sponsorIconHeight = res.getDimensionPixelSize(R.dimen.icon_sponsor_height);
    target.sponsorIconWidth = res.getDimensionPixelSize(R.dimen.icon_sponsor_width);
  }

  @Override
  public void unbind() {
    AdsGalleryFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The three dimension ints keep their values.
    target.mViewPager = null;
    target.mControlsViewGroup = null;
    target.mTargetImageView = null;
    target.adsTitle = null;
    target.adsSubtitle = null;
    target.adsSubSubtitle = null;
    target.mAdsButton = null;
    target.mTargetView = null;
    target.timeTV = null;
  }
}
