/*
 * Holds the views shared by session rows, from container and texts to the track strokes view. The
 * constructor only passes the view up to BaseFollowableViewHolder.
 */
package com.brivivel.android.app.adapters.delegates;

import com.brivivel.android.app.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.widget.TracksStrokesView;

public class BaseSessionViewHolder extends BaseFollowableViewHolder {
    /**
     * The container and both time views may be absent from a layout; the binding looks them up
     * without requiring them.
     */
    @BindView(R.id.container)
    public View vContainer;
    @BindView(R.id.title_text_view)
    public TextView titleTextView;
    @BindView(R.id.description_text_view)
    public TextView descriptionTextView;
    @BindView(R.id.tracks_view)
    public TracksStrokesView tracksView;
    @BindView(R.id.start_time_text_view)
    public TextView startTimeView;
    @BindView(R.id.end_time_text_view)
    public TextView endTimeView;

    public BaseSessionViewHolder(View view) {
        super(view);
    }
}
