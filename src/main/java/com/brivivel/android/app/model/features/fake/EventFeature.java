package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.AbstractFeature;

/**
 * The menu entry listing the events the user joined, made on the client; it has no type.
 */
public class EventFeature extends AbstractFeature {

    public static final String FEATURE_ID = "events";
    private static final String FEATURE_ICON = "events";

    public EventFeature(Context context) {
        super(FEATURE_ID, null, context.getString(R.string.your_events), FEATURE_ICON, null, null);
    }
}
