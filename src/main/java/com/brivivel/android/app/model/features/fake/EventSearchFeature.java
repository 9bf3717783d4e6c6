package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.AbstractFeature;

/**
 * The search entry of an event's menu, made on the client; it has no type.
 */
public class EventSearchFeature extends AbstractFeature {

    public static final String FEATURE_ID = "event_search";
    private static final String FEATURE_ICON = "event_search";

    public EventSearchFeature(Context context) {
        super(FEATURE_ID, null, context.getString(R.string.search), FEATURE_ICON, null, null);
    }
}
