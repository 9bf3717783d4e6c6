/*
 * Fills AdsViewHolder's header, caption, button and container fields from the source view, each
 * lookup throwing when its id is missing and each cast checked against the field's type. It then
 * reads three dimension resources and the error drawable through the source's context. unbind
 * clears only the view fields; the dimensions and drawable stay set on the holder.
 */
package com.brivivel.android.app.adapters.timeline.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;

import butterknife.internal.Utils;

public class AdsViewHolder_ViewBinding implements Unbinder {
  private AdsViewHolder target;

  public AdsViewHolder_ViewBinding(AdsViewHolder target, View source) {
    this.target = target;

    target.mTargetImageView = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_photo_image_view, "field 'mTargetImageView'"), R.id.ads_header_photo_image_view, "field 'mTargetImageView'", RoundedForegroundImageView.class);
    target.adsTitle = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_title, "field 'adsTitle'"), R.id.ads_header_title, "field 'adsTitle'", TextView.class);
    target.adsSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_subtitle, "field 'adsSubtitle'"), R.id.ads_header_subtitle, "field 'adsSubtitle'", TextView.class);
    target.adsSubSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_subsubtitle, "field 'adsSubSubtitle'"), R.id.ads_header_subsubtitle, "field 'adsSubSubtitle'", TextView.class);
    // Fields declared as plain View need only the lookup, not a typed cast.
    target.mSponsorLayout = Utils.findRequiredView(source, R.id.sponsor_layout, "field 'mSponsorLayout'");
    target.mCaptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.caption_text_view, "field 'mCaptionTextView'"), R.id.caption_text_view, "field 'mCaptionTextView'", TextView.class);
    target.mMoreButton = Utils.findRequiredView(source, R.id.moreButton, "field 'mMoreButton'");
    target.mTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.ads_header_time_text_view, "field 'mTimeTextView'"), R.id.ads_header_time_text_view, "field 'mTimeTextView'", TextView.class);
    target.mButton = Utils.castView(Utils.findRequiredView(source, R.id.button, "field 'mButton'"), R.id.button, "field 'mButton'", BrivivelButton.class);
    target.mSponsoredContainer = Utils.castView(Utils.findRequiredView(source, R.id.sponsor_content_container, "field 'mSponsoredContainer'"), R.id.sponsor_content_container, "field 'mSponsoredContainer'", FrameLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds each dimension to whole pixels, and any non-zero size gives at
    // least one pixel.
    target.speakerIconSize = res.getDimensionPixelSize(R.dimen.margin_large);
    target.sponsorIconHeight = res.getDimensionPixelSize(R.dimen.icon_sponsor_height);
    target.sponsorIconWidth = res.getDimensionPixelSize(R.dimen.icon_sponsor_width);
    target.mErrorDrawable = context.getDrawable(R.drawable.timeline_photo_error);
  }

  @Override
  public void unbind() {
    AdsViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTargetImageView = null;
    target.adsTitle = null;
    target.adsSubtitle = null;
    target.adsSubSubtitle = null;
    target.mSponsorLayout = null;
    target.mCaptionTextView = null;
    target.mMoreButton = null;
    target.mTimeTextView = null;
    target.mButton = null;
    target.mSponsoredContainer = null;
  }
}
