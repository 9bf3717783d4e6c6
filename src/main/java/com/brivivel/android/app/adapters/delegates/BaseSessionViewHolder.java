package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.widget.TracksStrokesView;

/**
 * Session row holder. Fields are filled by its ViewBinding, and the superclass constructor is
 * expected to trigger that binding.
 */
public class BaseSessionViewHolder extends BaseFollowableViewHolder {
    @BindView
    public View vContainer;
    @BindView
    public TextView titleTextView;
    @BindView
    public TextView descriptionTextView;
    @BindView
    public TracksStrokesView tracksView;
    @BindView
    public TextView startTimeView;
    @BindView
    public TextView endTimeView;

    public BaseSessionViewHolder(View view) {
        super(view);
    }
}
