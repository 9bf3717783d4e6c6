/*
 * Declares the profile and account RPC calls: reading profiles, saving badge attributes, linking
 * and unlinking social networks, and changing settings and credentials. Calls that yield no value
 * return a Completable, and the rest return a Single of the decoded response. Several methods
 * share one remote name and differ only in their parameter types.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.SocialNetworkAuth;
import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.model.profile.tags.BadgeTagsListResponse;
import com.brivivel.android.app.providers.retroapi.RPC;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ProfileApi {
    @RPC("profile.me")
    Single<Profile> myProfile();

    @RPC("profile.fetch")
    Single<Profile> fetchProfile(String userId);

    @RPC("profile.save")
    Single<String[]> profileSave(BadgeAttributes attributes);

    @RPC("profile.connect")
    Completable profileConnect(SocialNetwork type, String code);

    /**
     * Same remote method as the SocialNetwork overload, for callers that hold the network type as
     * a plain string.
     */
    @RPC("profile.connect")
    Completable profileConnect(String socialNetworkType, String code);

    @RPC("profile.disconnect")
    Completable profileDisconnect(SocialNetwork network, String data);

    @RPC("profile.fetchSocialAuthUrl")
    Single<SocialNetworkAuth> fetchSocialAuthUrl(SocialNetwork network);

    /**
     * LinkedIn takes a single data string, while the Twitter call below takes a token and a
     * secret.
     */
    @RPC("profile.connectLinkedinAccount")
    Single<SocialNetworkInfo> profileConnectLinkedIn(String data);

    @RPC("profile.connectTwitterAccount")
    Single<SocialNetworkInfo> profileConnectTwitter(String token, String secret);

    @RPC("profile.fetchConnectedLinkedinAccount")
    Single<SocialNetworkInfo> fetchConnectedLinkedInAccount();

    @RPC("profile.fetchConnectedTwitterAccount")
    Single<SocialNetworkInfo> fetchConnectedTwitterAccount();

    @RPC("profile.settings")
    Completable profileSettings(String key, String value);

    /**
     * Boolean overload of the same settings call; both overloads send a key and a value under one
     * remote name.
     */
    @RPC("profile.settings")
    Completable profileSettings(String key, boolean value);

    @RPC("account.changePassword")
    Single<String> profileChangePassword(String oldPass, String newPass);

    @RPC("account.changeCredentials")
    Single<String> profileChangeCredentials(String newEmail, String password);

    @RPC("badge.listTags")
    Single<BadgeTagsListResponse> badgeTagsList();

    @RPC("account.resendVerificationEmail")
    Single<String> profileResendVerification();

    @RPC("account.sendResetPasswordLink")
    Single<String> profileResetPasswordEmail(String email);
}
