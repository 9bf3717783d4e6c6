/*
 * Binds BaseSessionFragment's views to its fields and click handlers, on top of what the parent
 * binding already does. The constructor first lets the superclass bind. It then finds each
 * required view by id in the source view, casting where a typed field needs it. Two of the views
 * also get debounced click listeners that call back into the fragment. unbind undoes all of this
 * once, clearing the fields and listeners before handing over to the superclass.
 */
package com.brivivel.android.app.fragments.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

public class BaseSessionFragment_ViewBinding extends BaseDetailsFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private BaseSessionFragment target;

  /**
   * Keeps the attached_items_bar view so unbind can remove its click listener after the fragment's
   * fields are nulled.
   */
  private View view7f0a0090;

  /**
   * Keeps the activity_feed_bar view for the same reason.
   */
  private View view7f0a0059;

  public BaseSessionFragment_ViewBinding(final BaseSessionFragment target, View source) {
    // The superclass binds the inherited fields first, so those are in place before this class's
    // lookups run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout. castView throws if the
    // view found is not the given class, so a layout mismatch fails here rather than at first use.
    target.mTracksFlowLayout = Utils.castView(Utils.findRequiredView(source, R.id.tracks_flow_layout, "field 'mTracksFlowLayout'"), R.id.tracks_flow_layout, "field 'mTracksFlowLayout'", FlowLayout.class);
    target.mPlaceTextView = Utils.castView(Utils.findRequiredView(source, R.id.place_text_view, "field 'mPlaceTextView'"), R.id.place_text_view, "field 'mPlaceTextView'", TextView.class);
    // This field is a plain View, so no cast is needed. The same view also gets a
    // DebouncingOnClickListener, which ignores rapid repeat clicks before calling onPollsClick.
    view = Utils.findRequiredView(source, R.id.attached_items_bar, "field 'mPollsLayout' and method 'onPollsClick'");
    target.mPollsLayout = view;
    view7f0a0090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPollsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_feed_bar, "field 'activityLayout' and method 'onActivityFeedClick'");
    target.activityLayout = view;
    view7f0a0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivityFeedClick();
      }
    });
    target.mSpeakersLayout = Utils.castView(Utils.findRequiredView(source, R.id.speakers_layout, "field 'mSpeakersLayout'"), R.id.speakers_layout, "field 'mSpeakersLayout'", LinearLayout.class);
    target.sponsorsLayout = Utils.castView(Utils.findRequiredView(source, R.id.sponsors_layout, "field 'sponsorsLayout'"), R.id.sponsors_layout, "field 'sponsorsLayout'", LinearLayout.class);
    target.exhibitorsLayout = Utils.castView(Utils.findRequiredView(source, R.id.exhibitors_layout, "field 'exhibitorsLayout'"), R.id.exhibitors_layout, "field 'exhibitorsLayout'", LinearLayout.class);
    target.videoContainer = Utils.castView(Utils.findRequiredView(source, R.id.video_container, "field 'videoContainer'"), R.id.video_container, "field 'videoContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseSessionFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTracksFlowLayout = null;
    target.mPlaceTextView = null;
    target.mPollsLayout = null;
    target.activityLayout = null;
    target.mSpeakersLayout = null;
    target.sponsorsLayout = null;
    target.exhibitorsLayout = null;
    target.videoContainer = null;

    // The anonymous listeners capture the fragment, so clearing them drops the views' reference to
    // it.
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;

    // The superclass unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
