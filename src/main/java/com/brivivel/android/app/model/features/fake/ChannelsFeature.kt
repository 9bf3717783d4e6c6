/*
 * Builds a channels feature entry whose id and icon are fixed constants. The other AbstractFeature
 * constructor slots are left null, and the display name is worked out before the superclass is
 * built.
 */
package com.brivivel.android.app.model.features.fake

import android.content.Context
import com.brivivel.android.app.R
import com.brivivel.android.app.model.features.base.AbstractFeature
import com.brivivel.android.app.model.settings.HubSettings

/**
 * The name is computed in the companion because it is needed as a superclass constructor argument,
 * before any instance exists.
 */
@Suppress("CanBeParameter")
class ChannelsFeature(hubSettings: HubSettings, context: Context, val hasUnreadMessages: Boolean) :
        AbstractFeature(
                FEATURE_ID,
                null,
                getDisplayedName(hubSettings, context),
                FEATURE_ICON,
                null,
                null
        ) {

    companion object {
        const val FEATURE_ID = "channels"
        private const val FEATURE_ICON = "channels"

        /**
         * Uses the hub's configured label for FEATURE_ID when one is present, and otherwise the
         * localized channels string.
         */
        fun getDisplayedName(hubSettings: HubSettings, context: Context): String {
            return hubSettings.featuresLabels[FEATURE_ID]
                    ?: context.getString(R.string.channels)
        }
    }
}
