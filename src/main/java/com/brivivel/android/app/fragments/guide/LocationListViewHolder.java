/*
 * Holds a Context and a LinearLayout field that its view binding fills from the booths_layout id.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brivivel.android.app.R;

public class LocationListViewHolder {

    @BindView(R.id.booths_layout) public LinearLayout mMapsLayout;

    public final Context context;

    public LocationListViewHolder(Context context) {
        this.context = context;
    }
}
