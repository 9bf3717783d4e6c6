/*
 * Uses Butterknife to bind the video list fragment's RecyclerView from an inflated view. unbind
 * then drops that reference.
 */
package com.brivivel.android.app.fragments.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class VideoListModalFragment_ViewBinding implements Unbinder {
  private VideoListModalFragment target;

  public VideoListModalFragment_ViewBinding(VideoListModalFragment target, View source) {
    this.target = target;

    // Throws if the view has no recycler_view child.
    target.videoList = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'videoList'"),
        R.id.recycler_view, "field 'videoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoListModalFragment target = this.target;
    // Unbinding twice is rejected, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoList = null;
  }
}
