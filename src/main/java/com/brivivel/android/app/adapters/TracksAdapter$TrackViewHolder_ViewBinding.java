/*
 * Looks up the track circle view in a track row and assigns it to the holder's tracksView field,
 * after the parent binding has bound the shared filter-row fields; unbind clears that field and
 * then lets the parent clear its own.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.FilterViewHolder_ViewBinding;
import com.brivivel.android.app.widget.TracksStrokesView;

import butterknife.internal.Utils;

public class TracksAdapter$TrackViewHolder_ViewBinding extends FilterViewHolder_ViewBinding {
  private TracksAdapter.TrackViewHolder target;

  public TracksAdapter$TrackViewHolder_ViewBinding(TracksAdapter.TrackViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // If the layout has no track_circle view, or that view is not a TracksStrokesView, the lookup
    // throws and names the tracksView field.
    target.tracksView = Utils.castView(Utils.findRequiredView(source, R.id.track_circle, "field 'tracksView'"), R.id.track_circle, "field 'tracksView'", TracksStrokesView.class);
  }

  @Override
  public void unbind() {
    TracksAdapter.TrackViewHolder target = this.target;
    if (target == null) {
      // A second unbind ends here, because the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tracksView = null;

    super.unbind();
  }
}
