package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.AbstractFeature;

/**
 * The menu entry that opens the lookup of an event by its code, made on the client; it has no type.
 */
public class EventCodeFeature extends AbstractFeature {

    public static final String FEATURE_ID = "eventcode";
    private static final String FEATURE_ICON = "eventcode";

    public EventCodeFeature(Context context) {
        super(FEATURE_ID, null, context.getString(R.string.event_code), FEATURE_ICON, null, null);
    }
}
