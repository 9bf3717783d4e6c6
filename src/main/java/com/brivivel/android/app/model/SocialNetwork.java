/*
 * Lists the supported social login networks, each with an icon and a title resource, and answers
 * whether each one is enabled in the hub settings.
 */
package com.brivivel.android.app.model;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.settings.HubSettings;

public enum SocialNetwork {
    twitter(R.drawable.ic_settings_twitter_active, R.string.twitter),
    facebook(R.drawable.ic_settings_facebook_active, R.string.facebook),
    linkedin(R.drawable.ic_settings_linkedin_active, R.string.linkedin);


    private final int iconId;
    private final int titleId;

    SocialNetwork(int iconId, int titleId) {
        this.iconId = iconId;
        this.titleId = titleId;
    }

    /**
     * Reads the matching login flag from HubSettings; the default branch returns false for any
     * constant not listed in the switch.
     */
    public static boolean isEnabled(SocialNetwork network, HubSettings hubSettings) {
        switch (network) {
            case twitter:
                return hubSettings.twitterLogin;
            case facebook:
                return hubSettings.facebookLogin;
            case linkedin:
                return hubSettings.linkedinLogin;
            default:
                return false;
        }
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * Built from the constant's name, so linkedin gives "linkedin_metadata", and renaming a
     * constant changes this key.
     */
    public String getMetadataName() {
        return name() + "_metadata";
    }
}
