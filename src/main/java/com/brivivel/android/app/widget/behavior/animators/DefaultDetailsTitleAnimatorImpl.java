/*
 * Builds a details title animator from an AdsTarget. It uses the target's title and a subtitle
 * joined from its two subtitle parts, shown under a given header title. A Speaker target also
 * loads an avatar, which starts hidden. The constructor then calls onCollapsed(false) once, before
 * any scroll happens.
 */
package com.brivivel.android.app.widget.behavior.animators;

import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.features.items.Speaker;

public class DefaultDetailsTitleAnimatorImpl extends AbstractGuideItemTitleAnimator {

    private final boolean avatarAvailable;

    public DefaultDetailsTitleAnimatorImpl(View appBar, AdsTarget target, String headerTitle) {
        super(appBar, headerTitle,
                target.getTitle(),
                extractSubtitle(target, "  •  "));

        this.avatarAvailable = target instanceof Speaker;
        if (avatarAvailable) {
            title.loadAvatar((Speaker) target);
            title.hideAvatar();
        }

        onCollapsed(false);
    }

    static public String extractSubtitle(AdsTarget target, String divider) {
        String subtitle = target.getSubtitle();
        String subsubtitle = target.getSubsubtitle();
        String result;
        // When both parts are set, "Talk" and "Room 2" with "  •  " give "Talk  •  Room 2". When
        // subsubtitle is empty, subtitle is returned as it is, even if it is also empty or null.
        if (!TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(subsubtitle)) {
            result = String.format("%s%s%s", subtitle, divider, subsubtitle);
        } else if (TextUtils.isEmpty(subsubtitle)) {
            result = subtitle;
        } else if (TextUtils.isEmpty(subtitle)) {
            result = subsubtitle;
        } else {
            result = "";
        }

        return result;
    }

    @Override
    public boolean hasAvatar() {
        return avatarAvailable;
    }
}
