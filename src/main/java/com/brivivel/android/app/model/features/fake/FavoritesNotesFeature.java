package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.AbstractFeature;

/**
 * The menu entry of the user's favorites and notes, made on the client; it has no type.
 */
public class FavoritesNotesFeature extends AbstractFeature {

    public static final String FEATURE_ID = "favorites_notes";
    private static final String FEATURE_ICON = "favorites_notes";

    public FavoritesNotesFeature(Context context) {
        super(FEATURE_ID, null, context.getString(R.string.favorites_notes), FEATURE_ICON, null, null);
    }
}
