/*
 * Groups the share-user callbacks that ShareSessionController notifies with user node ids.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

public interface ShareListeners {
    interface ShareUserListener extends IListener {
        void onShareActiveUser(long userId);

        void onShareUserReceivingStatus(long userId);
    }
}
