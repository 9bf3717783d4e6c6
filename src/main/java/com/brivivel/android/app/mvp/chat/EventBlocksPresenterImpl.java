/*
 * Tracks which attendee profiles the user has blocked across an event and lets the view unblock
 * them. A BehaviorSubject holds the latest list of blocked profile ids. attach fills it from
 * blocksProvider.blockedAttendeesProfiles() and sends every list to the view on the main thread.
 * unblock asks the provider to unblock, then removes the id locally and pushes the new list right
 * away.
 */
package com.brivivel.android.app.mvp.chat;

import app.chat.rx.BlockedProfilesConsumer;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class EventBlocksPresenterImpl extends BasePresenter<EventBlocksPresenter.View> implements EventBlocksPresenter {

	private final ConversationsBlocksProvider blocksProvider;
	/**
	 * Holds no value until the first list arrives; isBlocked returns false in that state.
	 */
	private final BehaviorSubject<List<String>> eventBlocksState;

	public EventBlocksPresenterImpl(
			ConversationsBlocksProvider blocksProvider) {
		this.blocksProvider = blocksProvider;
		eventBlocksState = BehaviorSubject.create();
	}

	@Override
	public boolean isBlocked(Attendee profile) {
		if (eventBlocksState.getValue() == null) {
			return false;
		}
		return isBlocked(eventBlocksState.getValue(), profile);
	}

	@Override
	public void unblock(Attendee participant) {
		final String profileId = participant.profile().id();
		blocksProvider.unblock(profileId);
		final ArrayList<String> updatedProfiles = new ArrayList<>(eventBlocksState.getValue());
		// A String argument selects remove(Object), so only the first equal id is removed. For
		// example, [p1, p2] unblocking p1 gives [p2], which the view receives at once through the
		// subject.
		updatedProfiles.remove(profileId);
		eventBlocksState.onNext(updatedProfiles);
	}

	@Override
	public void attach(View view, CompositeDisposable compositeDisposable) {
		// The provider's lists are pushed into the subject, so the view sees both provider updates
		// and local unblocks through one stream.
		compositeDisposable.add(blocksProvider.blockedAttendeesProfiles().subscribe(eventBlocksState::onNext));
		compositeDisposable.add(eventBlocksState
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BlockedProfilesConsumer(view))
		);
	}

	private boolean isBlocked(List<String> blockedProfiles, Attendee profile) {
		return blockedProfiles.contains(profile.profile().id());
	}
}
