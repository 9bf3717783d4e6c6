/*
 * Presents a list of attendees as a feature that can be both bookmarked and searched. Both views
 * return the same list held in the public attendees field. The display name comes from the hub's
 * "people" feature label when one is set and non-empty, and otherwise from the community string
 * resource. That name is resolved once, during construction, and passed up to AbstractFeature
 * along with a fixed id, type and icon.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.AbstractFeature;
import com.brivivel.android.app.model.settings.HubSettings;

import java.util.Collections;
import java.util.List;

public class FakeAttendeeFeature
        extends AbstractFeature
        implements BookmarkableFeature<Attendee>, SearchableFeature<Attendee> {

    public static final String FEATURE_ID = "attendee";
    public static final String FEATURE_TYPE = "feature-people";
    public static final String FEATURE_ICON = "attendee";

    /**
     * Both getBookmarkableItems and getSearchableItems return this same reference, so a list
     * assigned here is what both views see.
     */
    public List<Attendee> attendees;

    /**
     * Starts with Collections.emptyList(), which is immutable, so adding to it throws
     * UnsupportedOperationException; assign a new list instead.
     */
    public FakeAttendeeFeature(HubSettings settings, Context context) {
        this(Collections.emptyList(), settings, context);
    }

    public FakeAttendeeFeature(List<Attendee> attendees, HubSettings settings, Context context) {
        super(FEATURE_ID, FEATURE_TYPE, getFeatureName(settings, context), FEATURE_ICON, null, null);
        this.attendees = attendees;
    }

    public static String getFeatureName(HubSettings settings,
                                        Context context) {
        String res = null;
        if (settings != null) {
            res = settings.featuresLabels.get("people");
        }
        // TextUtils.isEmpty treats both a missing label (null) and an empty string as unset, so
        // either falls back to the resource.
        if (TextUtils.isEmpty(res)) {
            res = context.getString(R.string.community);
        }
        return res;
    }

    /**
     * Same lookup as the Context overload, but it falls back to a name the caller supplies. For
     * example, a label "Members" is returned as is, while a missing or empty label returns
     * defaultName unchanged, even if that is null.
     */
    public static String getFeatureName(HubSettings settings, String defaultName) {
        String res = null;
        if (settings != null) {
            res = settings.featuresLabels.get("people");
        }
        if (!TextUtils.isEmpty(res)) {
            defaultName = res;
        }
        return defaultName;
    }

    @Override
    public List<Attendee> getBookmarkableItems() {
        return attendees;
    }

    @Override
    public List<Attendee> getSearchableItems() {
        return attendees;
    }
}
