/*
 * Marks a content edit action as sent once the server responds, and stores a new revision taken
 * from the returned id array.
 */
package app.timeline.rx;

import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import io.reactivex.rxjava3.functions.Consumer;

public final class SentStatusUpdater implements Consumer<String[]> {

    public final ContentEditAction action;

    public SentStatusUpdater(ContentEditAction action) {
        this.action = action;
    }

    @Override
    public void accept(String[] ids) {
        action.status = SendingStatus.SENT;
        // The array needs at least two elements, and index 1 is read as the revision. A shorter
        // array throws after the status has already been set to SENT.
        action.rev = ids[1];
    }
}
