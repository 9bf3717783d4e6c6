/*
 * Opens the attendee screen of a photo entry's owner when clicked. The holder gives the path
 * through its adapter and container to the activity's content switcher. The entry captured at
 * construction supplies the owner id, so the target is fixed when the listener is created.
 */
package app.timeline;

import android.view.View;

import com.brivivel.android.app.adapters.timeline.AttachedPhotoViewHolder;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;

public final class AttachedPhotoOwnerClickListener implements View.OnClickListener {

    public final AttachedPhotoViewHolder holder;
    public final TimeLinePhotoContentEntry entry;

    public AttachedPhotoOwnerClickListener(AttachedPhotoViewHolder holder, TimeLinePhotoContentEntry entry) {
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
