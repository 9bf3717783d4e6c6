/*
 * Loads the profile of one chat participant through RpcApi and shows it, or the loading error, on
 * the view. attach has to run before loadParticipantInfo, because attach creates the
 * SerialDisposable that each load stores its request in. Setting a new request through set
 * disposes the previous one, so only the latest load can reach the view. Results are delivered on
 * the main thread.
 */
package com.brivivel.android.app.mvp.chat;

import app.chat.rx.ParticipantProfileErrorConsumer;
import app.chat.rx.ParticipantProfileLoadedConsumer;
import app.chat.rx.ShowProgressConsumer;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class ChatParticipantPresenterImpl extends BasePresenter<ChatParticipantPresenter.View> implements ChatParticipantPresenter {
	private final RpcApi rpcApi;
	private final UserProfileProvider userProfileProvider;
	private SerialDisposable loadProfileSubscription;

	public ChatParticipantPresenterImpl(RpcApi rpcApi, UserProfileProvider userProfileProvider) {
		this.rpcApi = rpcApi;
		this.userProfileProvider = userProfileProvider;
	}

	private void onProfileLoaded(Profile profile) {
		Profile myProfile = userProfileProvider.profile();
		// The contact button is offered only when the user's own profile is known and its id
		// differs from the loaded profile's id. Loading one's own profile hides it, and so does
		// loading before the own profile is available.
		boolean showContactButton = myProfile != null && !myProfile.id().equals(profile.id());
		withView(new ParticipantProfileLoadedConsumer(profile, showContactButton));
	}

	private void onLoadingError(Throwable t) {
		withView(new ParticipantProfileErrorConsumer(t));
	}

	@Override
	public void loadParticipantInfo(ChatParticipant participant) {
		// Progress is shown before the request is made, so the view enters the loading state even
		// if the request fails at once.
		withView(ShowProgressConsumer.INSTANCE);
		loadProfileSubscription.set(rpcApi.fetchProfile(participant.getId())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						this::onProfileLoaded,
						this::onLoadingError
				));
	}

	@Override
	public void attach(View view, CompositeDisposable viewSubscriptions) {
		// A fresh SerialDisposable is created on each attach. Disposing the view's
		// CompositeDisposable also disposes it, together with any request still running.
		viewSubscriptions.add(loadProfileSubscription = new SerialDisposable());
	}
}
