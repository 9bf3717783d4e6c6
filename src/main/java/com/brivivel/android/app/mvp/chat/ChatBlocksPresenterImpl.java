/*
 * Keeps a chat screen informed about which participants of one conversation the user has blocked
 * and whether the user's messaging is turned on, and forwards block, unblock and enable requests
 * to the data providers. attachView(View, Conversation) has to run first: it stores the
 * conversation in a ConversationHelper and attaches the view only for non-public conversations,
 * and every other method reads the conversation id through that helper. attach combines a
 * participant stream, a blocked-id stream and a messaging-enabled stream. Each combined value goes
 * on the main thread to onChatBlocksUpdated, which picks one of three view callbacks.
 */
package com.brivivel.android.app.mvp.chat;

import android.util.Pair;

import app.chat.rx.ParticipantsBlockedConsumer;
import app.chat.rx.ParticipantsStreamFunction;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationProvider;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.rx.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presenter to manage blocking participants of a given chat conversation.
 * Reports the blocked participants of the conversation and whether messaging is enabled for the user.
 */
public class ChatBlocksPresenterImpl extends BasePresenter<ChatBlocksPresenter.View> implements ChatBlocksPresenter {

	private final ConversationsBlocksProvider blocksProvider;
	private final ConversationProvider conversationProvider;
	private final UserProfileProvider userProfileProvider;
	/**
	 * Not final because it is set only in attachView(View, Conversation). conversationId()
	 * dereferences it, so attach, ignoreBlocked and isBlocked depend on that call having happened
	 * first.
	 */
	private ConversationHelper conversationHelper;

	public ChatBlocksPresenterImpl(
			ConversationsBlocksProvider blocksProvider,
			ConversationProvider conversationProvider,
			UserProfileProvider userProfileProvider) {
		this.blocksProvider = blocksProvider;
		this.conversationProvider = conversationProvider;
		this.userProfileProvider = userProfileProvider;
	}

	/**
	 * Disabled messaging takes priority over blocks: with isMessagingEnabled false,
	 * onMessagingDisabled is sent even when blocks is non-empty. With messaging on, an empty list
	 * reports onMessagingUnblocked, and a non-empty list is handed to the view through
	 * ParticipantsBlockedConsumer.
	 */
	private void onChatBlocksUpdated(List<ChatParticipant> blocks, boolean isMessagingEnabled) {
		if (isMessagingEnabled) {
			if (blocks.isEmpty()) {
				withView(View::onMessagingUnblocked);
			} else {
				withView(new ParticipantsBlockedConsumer(blocks));
			}
		} else {
			withView(View::onMessagingDisabled);
		}
	}

	@Override
	public void attachView(View view, Conversation conversation) {
		// A new helper is built on every call, so a later call replaces the conversation that
		// conversationId() returns.
		conversationHelper = new ConversationHelper(conversation, null);
		if (!conversationHelper.isPublicConversation()) {
			//view is attached only for non-public conversations
			super.attachView(view);
		}
	}

	@Override
	public void block(ChatParticipant participant) {
		Logbook.logChatBlockUser();
		// Only the participant id is passed, while isBlocked and ignoreBlocked also pass the
		// conversation id.
		blocksProvider.block(participant.getId());
	}

	@Override
	public void enableMessaging() {
		userProfileProvider.enableMessaging(true);
	}

	@Override
	public void ignoreBlocked() {
		blocksProvider.ignoreBlockedProfiles(conversationId());
	}

	@Override
	public boolean isBlocked(ChatParticipant participant) {
		return blocksProvider.isBlocked(conversationId(), participant.getId());
	}

	@Override
	public void unblock(ChatParticipant participant) {
		Logbook.logChatUnblockUser();
		blocksProvider.unblock(participant.getId());
	}

	@Override
	public void attach(View view, CompositeDisposable compositeDisposable) {
		//participants watcher; lists with the same participant ids count as unchanged
		final Observable<List<ChatParticipant>> participantsObservable = conversationProvider.conversationUpdates(conversationId())
				.flatMap(ParticipantsStreamFunction.INSTANCE, false, Integer.MAX_VALUE)
				.distinctUntilChanged(this::compareParticipantsLists);

		// Starting with an empty list lets the combineLatest below emit before the provider's
		// first update, so participants appear with nothing blocked. distinctUntilChanged drops an
		// equal id list that repeats.
		final Observable<List<String>> blocksStream = blocksProvider.blockedProfilesUpdates(conversationId())
				.startWithItem(Collections.emptyList())
				.distinctUntilChanged();

		// combineLatest waits for a value from both sources. For example, participants [a, b, c]
		// with blocked ids [b] yield [b]. The startWithItem after it gives the outer combineLatest
		// an empty list at once, so the messaging state can reach the view before participants
		// load.
		final Observable<List<ChatParticipant>> blockedParticipantsStream = Observable.combineLatest(
				participantsObservable,
				blocksStream,
				this::createBlockedParticipantsList
		)
				.distinctUntilChanged()
				.startWithItem(Collections.emptyList());

		// Only present profiles pass, and the profile value itself is ignored. The flag is read
		// from userProfileProvider.isMessagingEnabled() at that moment, and a repeated equal flag
		// is dropped.
		final Observable<Boolean> messagingEnabledStream = userProfileProvider.profileUpdates()
				.compose(RxUtils.filterOptionalPresent())
				.map(profile -> userProfileProvider.isMessagingEnabled())
				.distinctUntilChanged();

		//compound all data and apply it to view
		compositeDisposable.add(
				Observable.combineLatest(blockedParticipantsStream,
						messagingEnabledStream,
						Pair::create)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(pair -> onChatBlocksUpdated(pair.first, pair.second))
		);

		//reloading profile and blocked profiles information
		userProfileProvider.reload();
		// The reloads are requested only after the subscription is added, so updates they trigger
		// arrive at a pipeline that is already subscribed.
		blocksProvider.reload(conversationId());
	}

	/**
	 * Keeps the participants' order and filters by id membership. List.contains makes this
	 * participants times blocked-ids comparisons; for example, 3 participants and 2 ids take at
	 * most 6 equals calls.
	 */
	private List<ChatParticipant> createBlockedParticipantsList (List<ChatParticipant> participants, List<String> blockedProfiles) {
		List<ChatParticipant> blockedParticipants = new ArrayList<>();
		for (ChatParticipant u: participants) {
			if (blockedProfiles.contains(u.getId())) {
				blockedParticipants.add(u);
			}
		}
		return blockedParticipants;
	}

	/**
	 * The comparison ignores order, so [a, b] and [b, a] count as unchanged and a reordered list
	 * does not re-emit. A size difference always counts as a change.
	 */
	private boolean compareParticipantsLists(List<ChatParticipant> list1, List<ChatParticipant> list2) {
		if (list1.size() != list2.size()) {
			return false;
		} else {
			for (ChatParticipant u: list1) {
				if (!containsParticipant(list2, u.getId())) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Compares ids with id.equals, so a null id throws while a participant with a null id simply
	 * does not match.
	 */
	private boolean containsParticipant(List<ChatParticipant> listOfParticipants, String id) {
		for (ChatParticipant u: listOfParticipants) {
			if (id.equals(u.getId())) {
				return true;
			}
		}
		return false;
	}

	private String conversationId() {
		return conversationHelper.getConversation().getId();
	}
}
