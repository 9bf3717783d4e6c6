package com.brivivel.android.app.mvp.help;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.Presenter;

/**
 * Sends a demo request with the user's name, email and company.
 */
public interface RequestDemoPresenter extends Presenter<RequestDemoPresenter.View> {

    void requestDemo(String name, String email, String company);

    interface View {
        void onDemoRequestError();

        void onDemoRequestSuccess();

        void onEmailInvalid();

        void onProfileReceived(Profile profile);
    }
}
