/*
 * Drives the social-network settings screen: it lists the enabled networks split into connected
 * and disconnected, connects and disconnects them, and fetches a network's avatar. Facebook goes
 * through a FacebookHelper whose callbacks are wired in attach and cleared in detachView. Other
 * networks are sent to the view to sign in, and their result comes back through
 * onAuthenticationResult. A result that arrives while no view is attached is kept in onAttach and
 * run on the next attach. Server calls share one SerialDisposable, so starting a new action
 * disposes the one still running.
 */
package com.brivivel.android.app.mvp.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.settings.callbacks.AuthenticationRequiredConsumer;
import app.settings.callbacks.AvatarUriConsumer;
import app.settings.callbacks.ProfileSocialNetworksErrorConsumer;
import app.settings.callbacks.SocialCommunicationErrorConsumer;
import app.settings.callbacks.SocialCommunicationErrorForwarder;
import app.settings.callbacks.SocialDataUpdatedConsumer;
import app.settings.callbacks.SocialLoadErrorForwarder;
import app.settings.callbacks.SocialNetworkConnectAction;
import app.settings.callbacks.SocialNetworkConnectAction2;
import app.settings.callbacks.SocialNetworkConnectRunnable;
import app.settings.callbacks.UriParseFunction;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.actions.Action0;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.utils.social.FacebookHelper;
import com.brivivel.android.app.utils.social.SocialMetadataHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleJust;

import java.util.EnumMap;
import java.util.Objects;

import kotlin.Unit;

public class ProfileSocialNetworksPresenterImpl extends BasePresenter<ProfileSocialNetworksPresenter.View>
        implements ProfileSocialNetworksPresenter {

    /**
     * Results with this code are read as a finished network connection; any other code is handed
     * to the Facebook helper.
     */
    private static final int REQUEST_CODE_CONNECT_NETWORK = 13;

    private final UserProfileProvider userProfileProvider;
    private final SocialMetadataHelper socialMetadataHelper;
    private final AppSettingsProvider appSettingsProvider;
    private final Context context;

    private final FacebookHelper facebookHelper;
    private SerialDisposable actionSubscription;
    /**
     * Pending connection result, run and cleared by executeAttachAction; only the latest result is
     * kept.
     */
    private Action0 onAttach;

    public ProfileSocialNetworksPresenterImpl(Context context,
                                              UserProfileProvider userProfileProvider,
                                              SocialMetadataHelper socialMetadataHelper,
                                              AppSettingsProvider appSettingsProvider) {
        this.context = context;
        this.userProfileProvider = userProfileProvider;
        this.socialMetadataHelper = socialMetadataHelper;
        this.appSettingsProvider = appSettingsProvider;
        this.facebookHelper = new FacebookHelper();
    }

    @Override
    public void connectToNetwork(SocialNetwork network) {
        switch (network) {
            case facebook:
                // The attached view must be a Fragment here, or the cast fails.
                facebookHelper.login((Fragment) getView());
                break;
            default:
                withView(new AuthenticationRequiredConsumer(network));
        }
    }

    @Override
    public void detachView() {
        // Clearing the callbacks keeps late Facebook results from reaching a presenter with no
        // view.
        facebookHelper.setOnLoginFailed(null);
        facebookHelper.setOnLoginSuccess(null);
        facebookHelper.setOnProfileFailed(null);
        facebookHelper.setOnProfileReceived(null);

        super.detachView();
    }

    @Override
    public void disconnectFromNetwork(SocialNetwork network) {
        actionSubscription.set(
                userProfileProvider
                        .disconnect(network)
                        .doOnComplete(() -> logout(network))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new SocialNetworkConnectAction(this, network),
                                new SocialLoadErrorForwarder(this)
                        ));
    }

    @Override
    public void getUserAvatar(SocialNetwork network) {
        // Twitter and LinkedIn info come as Singles from the profile provider and Facebook answers
        // through a callback; any other network does nothing.
        switch (network) {
            case twitter:
                onAvatarReceived(userProfileProvider.getTwitterInfo());
                break;
            case linkedin:
                onAvatarReceived(userProfileProvider.getLinkedInInfo());
                break;
            case facebook:
                facebookHelper.setOnProfileReceived(this::onSocialNetworkInfoReceived);
                facebookHelper.requestProfile();
                break;
        }
    }

    @Override
    public void onAuthenticationResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CODE_CONNECT_NETWORK:
                // A cancelled or failed result is dropped. A successful one runs now if a view is
                // attached, or otherwise at the next attach.
                if (resultCode == Activity.RESULT_OK) {
                    final SocialNetworkInfo info =
                            intent.getParcelableExtra("connected_social_network_data");

                    onAttach = new SocialNetworkConnectAction2(this, info);

                    if (getView() != null) {
                        executeAttachAction();
                    }
                }
                break;
            default:
                facebookHelper.onAuthResult(requestCode, resultCode, intent);
        }
    }

    public Unit onSocialNetworkInfoReceived(SocialNetworkInfo info) {
        // The callback is cleared so each profile request reports here once; a later login sets
        // its own callback.
        facebookHelper.setOnProfileReceived(null);
        Objects.requireNonNull(info, "item is null");
        onAvatarReceived(new SingleJust<>(info));
        return Unit.INSTANCE;
    }

    @Override
    public void attach(View view, CompositeDisposable detachSubscription) {
        facebookHelper.setOnLoginFailed(this::onFacebookError);
        facebookHelper.setOnLoginSuccess(this::onFacebookLoginSucceed);
        facebookHelper.setOnProfileFailed(this::onFacebookError);

        actionSubscription = new SerialDisposable();

        detachSubscription.add(actionSubscription);

        // combineLatest emits only after both a present profile and hub settings have arrived,
        // then recomputes the lists on each update of either.
        detachSubscription.add(Observable.combineLatest(
                userProfileProvider
                        .profileUpdates()
                        .compose(RxUtils.filterOptionalPresent()),
                appSettingsProvider
                        .hubSettingsUpdates(),
                this::updateSocialNetworks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SocialDataUpdatedConsumer(view)));

        // Runs last, so any pending connection result finds the new action disposable and the
        // attached view.
        executeAttachAction();
    }

    private void executeAttachAction() {
        if (onAttach != null) {
            onAttach.call();
            // Cleared after the call, so a result is applied only once.
            onAttach = null;
        }
    }

    private void logout(SocialNetwork network) {
        switch (network) {
            case facebook:
                facebookHelper.logout();
                break;
        }
    }

    private void onAvatarReceived(Single<SocialNetworkInfo> single) {
        actionSubscription.set(
                single
                        .map(SocialNetworkInfo::getImageUrl)
                        .map(UriParseFunction.instance)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new AvatarUriConsumer(this),
                                new SocialCommunicationErrorForwarder(this)
                        ));
    }

    private Unit onFacebookError(Throwable throwable) {
        withView(new SocialCommunicationErrorConsumer(throwable));
        return Unit.INSTANCE;
    }

    private Unit onFacebookLoginSucceed() {
        // After a Facebook login the profile is requested, and its result goes to the server
        // connection step below.
        facebookHelper.setOnProfileReceived(this::onFacebookProfileReceived);
        facebookHelper.requestProfile();
        return Unit.INSTANCE;
    }

    private Unit onFacebookProfileReceived(SocialNetworkInfo info) {
        facebookHelper.setOnProfileReceived(null);

        final String meta = socialMetadataHelper.createMetadata(info);

        actionSubscription.set(
                userProfileProvider
                        .connectFacebook(info.getUserId(), meta)
                        .doOnError(throwable -> {
                            // If the server rejects the connection, the Facebook session is ended
                            // so it does not stay logged in without a linked profile.
                            facebookHelper.logout();
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SocialNetworkConnectRunnable(this, info),
                                new ProfileSocialNetworksErrorConsumer(this)));

        return Unit.INSTANCE;
    }

    private Pair<EnumMap<SocialNetwork, String>, EnumMap<SocialNetwork, String>> updateSocialNetworks(Profile profile,
                                                                                                      HubSettings hubSettings) {
        final EnumMap<SocialNetwork, String> connected = new EnumMap<>(SocialNetwork.class);
        final EnumMap<SocialNetwork, String> disconnected = new EnumMap<>(SocialNetwork.class);

        for (SocialNetwork network : SocialNetwork.values()) {
            // Networks disabled in the hub settings appear in neither map.
            if (SocialNetwork.isEnabled(network, hubSettings)) {
                String title = socialMetadataHelper.getSocialTitle(profile, network);

                if (title == null) {
                    // Example: a connected network with no metadata title is listed under its
                    // default string resource title.
                    title = context.getString(network.getTitleId());
                }

                if (profile.isConnectedTo(network)) {
                    connected.put(network, title);
                } else {
                    disconnected.put(network, title);
                }
            }
        }

        return new Pair<>(disconnected, connected);
    }
}
