/*
 * Opens the attendee screen of a post entry's owner when clicked. Navigation goes from the post
 * holder through its adapter and container to the activity's content switcher. The attendee
 * parameters are built from the owner id of the entry captured at construction.
 */
package app.timeline;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.AttachedPostViewHolder;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class AttachedPostOwnerClickListener implements View.OnClickListener {

    public final AttachedPostViewHolder holder;
    public final TimeLinePostContentEntry entry;

    public AttachedPostOwnerClickListener(AttachedPostViewHolder holder, TimeLinePostContentEntry entry) {
        super();
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().contentSwitcher()
                .switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(this.entry.owner.id()));
    }
}
