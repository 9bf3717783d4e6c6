/*
 * Defines the likes-list contract: refresh requests the likers of one thread, and the view
 * receives them together with hub settings or is told to hide progress.
 */
package com.brivivel.android.app.mvp.post;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.Presenter;

import java.util.List;

public interface LikesListPresenter extends Presenter<LikesListPresenter.View> {

    interface View {
        void updateLikes(HubSettings hubSettings, List<Attendee> attendees);
        void hideProgress();
    }

    void refresh(String threadId, boolean isPhoto);
}
