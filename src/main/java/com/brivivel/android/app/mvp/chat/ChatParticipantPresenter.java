package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.Presenter;

/**
 * Presenter for a chat participant's profile screen.
 */
public interface ChatParticipantPresenter extends Presenter<ChatParticipantPresenter.View> {

    /**
     * Loads the participant's profile and reports it to the view.
     */
    void loadParticipantInfo(ChatParticipant participant);

    interface View {
        void onShowProgress(boolean show);

        void onParticipantProfileLoaded(Profile profile, boolean canBePrivateMessaged);

        void onParticipantProfileLoadingError(Throwable error);
    }
}
