/*
 * Handles a click on an interest tag by first reporting a tag search with the tag's id through the
 * activity's getKeenHelper(), then switching the activity's content to the attendee list filtered
 * by that same tag id; both steps use the tag captured at construction.
 */
package app.dormeria;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;

public final class TagClickListener implements View.OnClickListener {
    public final BaseAppActivity activity;
    public final BadgeTag tag;

    public TagClickListener(BaseAppActivity activity, BadgeTag tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        activity.getKeenHelper().reportTagSearch(tag.id());
        activity.contentSwitcher().switchContent(ContentTypes.ATTENDEE_FILTERED_LIST,
                AttendeeFilteredListParams.forTag(tag.id()));
    }
}
