/*
 * Fills a BoothContentHolder from an inflated booth row: five required views are looked up by id,
 * and three pixel sizes and four labels are read from resources. unbind clears only the five view
 * fields and then the target, so the sizes and strings stay on the holder and a second call throws
 * IllegalStateException.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.TracksCirclesView;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;

public class BoothContentAdapter$BoothContentHolder_ViewBinding implements Unbinder {
  private BoothContentAdapter.BoothContentHolder target;

  public BoothContentAdapter$BoothContentHolder_ViewBinding(BoothContentAdapter.BoothContentHolder target,
      View source) {
    this.target = target;

    target.mBoothHeader = Utils.findRequiredView(source, R.id.booth_item_header, "field 'mBoothHeader'");
    target.mBoothType = Utils.findRequiredViewAsType(source, R.id.booth_item_type, "field 'mBoothType'", TextView.class);
    target.mBoothName = Utils.findRequiredViewAsType(source, R.id.booth_item_name, "field 'mBoothName'", TextView.class);
    target.mTracks = Utils.findRequiredViewAsType(source, R.id.booth_session_tracks, "field 'mTracks'", TracksCirclesView.class);
    target.mBoothIcon = Utils.findRequiredViewAsType(source, R.id.booth_item_icon, "field 'mBoothIcon'", RoundedForegroundImageView.class);

    // getDimensionPixelSize converts each dimension to whole pixels for the device density; these
    // sizes drive the header and icon widths and the logo padding in BoothContentAdapter.bindView.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mIconSize = res.getDimensionPixelSize(R.dimen.booth_icon_size);
    target.mLargeIconSize = res.getDimensionPixelSize(R.dimen.booth_icon_size2);
    target.mPadding = res.getDimensionPixelSize(R.dimen.extra_extra_small_margin);

    // These labels are the fallback type text used when an item has no feature name of its own.
    target.speaker = res.getString(R.string.speaker);
    target.exhibitor = res.getString(R.string.exhibitor);
    target.sponsor = res.getString(R.string.sponsor);
    target.session = res.getString(R.string.session);
  }

  @Override
  public void unbind() {
    BoothContentAdapter.BoothContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoothHeader = null;
    target.mBoothType = null;
    target.mBoothName = null;
    target.mTracks = null;
    target.mBoothIcon = null;
  }
}
