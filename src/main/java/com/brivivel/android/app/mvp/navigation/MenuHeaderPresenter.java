/*
 * Defines the contract between the menu header view and its presenter. The view reports four
 * button or icon clicks, and the presenter calls back with the user's registration state or with a
 * fragment to show.
 */
package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.ui.navigation.SwitcherParams;

public interface MenuHeaderPresenter extends Presenter<MenuHeaderPresenter.View> {

    void onMessageButtonClick();

    void onNotificationButtonClick();

    void onShareInfoButtonClick();

    void onUserIconClick();

    interface View {

        void onUserRegistered(Profile profile, boolean isInEvent);

        void onUserUnregistered();

        void onShowFragment(SwitcherParams<?> params);
    }
}
