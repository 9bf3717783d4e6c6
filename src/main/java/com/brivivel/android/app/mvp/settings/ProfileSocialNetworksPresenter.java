/*
 * Contract between the social-network settings screen and its presenter. The screen asks to
 * connect, disconnect or fetch an avatar for each network, and it forwards activity results. The
 * presenter reports the network lists, errors, required sign-ins and avatars through View.
 */
package com.brivivel.android.app.mvp.settings;

import android.content.Intent;
import android.net.Uri;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.mvp.Presenter;

import java.util.EnumMap;

public interface ProfileSocialNetworksPresenter extends Presenter<ProfileSocialNetworksPresenter.View> {

    void connectToNetwork(SocialNetwork network);
    void disconnectFromNetwork(SocialNetwork network);
    void getUserAvatar(SocialNetwork network);
    void onAuthenticationResult(int requestCode, int resultCode, Intent intent);

    interface View {
        /**
         * Both maps are keyed by network and hold a display title; the disconnected map comes
         * first.
         */
        void onSocialDataUpdated(EnumMap<SocialNetwork, String> disconnected, EnumMap<SocialNetwork, String> connected);
        void onSocialCommunicationError(Throwable throwable);
        void onAuthenticationRequired(SocialNetwork network, int requestCode);
        void onSocialNetworkConnected(SocialNetworkInfo info);
        void onSocialNetworkDisconnected(SocialNetwork network);
        void onSocialAvatarReceived(Uri uri);
    }
}
