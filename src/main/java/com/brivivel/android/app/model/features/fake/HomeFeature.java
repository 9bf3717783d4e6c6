package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.AbstractFeature;

/**
 * The hub's home entry of the menu, made on the client; it has no type.
 */
public class HomeFeature extends AbstractFeature {

    public static final String FEATURE_ID = "home";
    private static final String FEATURE_ICON = "home";

    public HomeFeature(Context context) {
        super(FEATURE_ID, null, context.getString(R.string.home), FEATURE_ICON, null, null);
    }
}
