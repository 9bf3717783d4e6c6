/*
 * Looks up each view that the photo page's holder needs from the inflated page and assigns it to
 * the holder's fields, then clears those fields again on unbind. Construction must come before
 * unbind, and unbind may run only once per binding.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import butterknife.internal.Utils;

public class PhotosPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotosPagerAdapter.ViewHolder target;

  public PhotosPagerAdapter$ViewHolder_ViewBinding(PhotosPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout, and castView fails if the view is not of the given class. A layout change therefore
    // shows up as soon as the page is bound.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressBar'"), R.id.progress_wheel, "field 'progressBar'", MaterialProgressView.class);
    target.retryHolder = Utils.findRequiredView(source, R.id.retry_holder, "field 'retryHolder'");
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
    target.photoFooter = Utils.findRequiredView(source, R.id.timeline_photo_footer, "field 'photoFooter'");
  }

  @Override
  public void unbind() {
    PhotosPagerAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.retryHolder = null;
    target.imageView = null;
    target.textView = null;
    target.photoFooter = null;
  }
}
