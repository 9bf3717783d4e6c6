/*
 * Builds a timeline feature whose name is the hub's "timeline" feature label. When settings are
 * null or the label is missing or empty, the timeline string resource is used instead. No feature
 * type is passed to AbstractFeature.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.AbstractFeature;
import com.brivivel.android.app.model.settings.HubSettings;

public class TimeLineFeature extends AbstractFeature {

    public static final String FEATURE_ID = "timeline";
    private static final String FEATURE_ICON = "timeline";

    public TimeLineFeature(HubSettings settings, Context context) {
        super(FEATURE_ID, null, getFeatureName(settings, context), FEATURE_ICON, null, null);
    }

    public static String getFeatureName(HubSettings settings, Context context) {
        String res = null;
        if (settings != null) {
            // The label is read under FEATURE_ID, so changing that constant also changes which
            // label is looked up.
            res = settings.featuresLabels.get(FEATURE_ID);
        }
        if (TextUtils.isEmpty(res)) {
            res = context.getString(R.string.timeline);
        }

        return res;
    }
}
