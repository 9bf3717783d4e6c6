/*
 * Fills and clears the six view fields of the session holder. Title, description and tracks view
 * use the required lookup, so a missing id throws. The container and start and end time views use
 * plain findViewById, so a layout without them leaves those fields null. unbind nulls all six
 * fields and throws if called a second time.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.TracksStrokesView;

import butterknife.internal.Utils;

public class BaseSessionViewHolder_ViewBinding implements Unbinder {
  private BaseSessionViewHolder target;

  public BaseSessionViewHolder_ViewBinding(BaseSessionViewHolder target, View source) {
    this.target = target;

    // The container stays a plain View, so it needs no cast.
    target.vContainer = source.findViewById(R.id.container);
    target.titleTextView = Utils.castView(Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'"), R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'"), R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    target.tracksView = Utils.castView(Utils.findRequiredView(source, R.id.tracks_view, "field 'tracksView'"), R.id.tracks_view, "field 'tracksView'", TracksStrokesView.class);
    // This lookup is optional, so code reading startTimeView or endTimeView must allow for a null
    // field.
    target.startTimeView = Utils.castView(source.findViewById(R.id.start_time_text_view), R.id.start_time_text_view, "field 'startTimeView'", TextView.class);
    target.endTimeView = Utils.castView(source.findViewById(R.id.end_time_text_view), R.id.end_time_text_view, "field 'endTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSessionViewHolder target = this.target;
    // After the first unbind the target is null, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContainer = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.tracksView = null;
    target.startTimeView = null;
    target.endTimeView = null;
  }
}
