/*
 * Shows a timeline quick poll in one of three states taken from the entry: the question with
 * options to pick, a thanks panel, or the results with a bar per option. bindView stores the item
 * and calls bindInternal. The question path remembers the chosen option in the adapter's custom
 * store, so a rebound holder restores the pick. submit checks network, login and ban status, then
 * sends the vote. The reply is folded back into the entry, and handleVoteResult passes it to the
 * container through notifyPollUpdated. Option indices are 0-based in views and 1-based on the
 * server.
 */
package com.brivivel.android.app.adapters.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pools;

import app.timeline.QuickPollCongratsFunction;
import app.timeline.QuickPollErrorConsumer;
import app.timeline.QuickPollSubmitConsumer;
import app.timeline.QuickPollUpdateFunction;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.activity.ActivityDialogsKt;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PollOptionButton;
import com.brivivel.android.app.widget.ProgressBrivivelButton;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

public class PollItemViewHolder extends TimelineViewHolder {
    public static final String PREFIX = "showCongratsFor:";
    private static final String POLL = "poll:";

    /**
     * Gives option i the label LETTERS[i]; its length also sizes the button pool.
     */
    private static final char[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @BindView(R.id.question)
    public TextView questionTV;

    @BindView(R.id.time_text_view)
    public TextView timeTV;

    @BindView(R.id.submit_button)
    public ProgressBrivivelButton vSubmitButton;

    @BindView(R.id.poll_options_group)
    public ViewGroup vPollOptionsGroup;

    @BindView(R.id.question_container)
    public View vQuestionContainer;

    @BindView(R.id.your_vote_text_view)
    public TextView vYourVoteTV;

    @BindView(R.id.votes_text_view)
    public TextView vTotalVotesTV;

    @BindView(R.id.vote_information_bar)
    public View vVoteInfoBar;

    @BindView(R.id.thanks_container)
    public View vThanksContainer;

    /**
     * Holds option buttons taken out of the group, so a rebind reuses them instead of inflating
     * new ones.
     */
    private final Pools.Pool<PollOptionButton> optionButtonsPool = new Pools.SimplePool<PollOptionButton>(LETTERS.length);

    /**
     * Assigned after super, because the view passed to super has to be created in a static method
     * before fields can be set.
     */
    private final LayoutInflater inflater;

    /**
     * Set only by bindView; submit votes on this item.
     */
    private QuickPollTimeLineItem pollItem;

    /**
     * Child index of the checked option, or -1 when none is picked.
     */
    private int selected = -1;

    public PollItemViewHolder(BaseSocialContentAdapter baseSocialContentAdapter, ViewGroup parent) {
        super(baseSocialContentAdapter, createView(LayoutInflater.from(parent.getContext()), parent));
        inflater = LayoutInflater.from(parent.getContext());
    }

    @SuppressLint("UseSparseArrays")
    private static QuickPollTimeLineItem checkIfUpdated(QuickPollTimeLineItem pollItem, int recentlyVotedForIndex) {
        QuickPollEntry entry = pollItem.entry;

        if (convertIndexFromServer(entry.voted) != recentlyVotedForIndex) {
            entry.voted = convertIndexToServer(recentlyVotedForIndex);
            entry.votedAt = System.currentTimeMillis();

            // stat may arrive null, so a map is created before the count is added.
            if (entry.stat == null) {
                entry.stat = new HashMap<>();
            }

            final Integer value = entry.stat.get(entry.voted);

            entry.stat.put(entry.voted, (value == null ? 0 : value) + 1);
            entry.votes++;
        }

        return pollItem;
    }

    private static View createView(LayoutInflater inflater, ViewGroup parent) {
        // The poll layout is inflated into the frame that decorate returns, with attachToRoot
        // true.
        final ViewGroup root = TimelineViewHolder.decorate(parent);
        return inflater.inflate(R.layout.timeline_poll_item, root, true);
    }

    // Option indices on the server are 1-based.
    private static int convertIndexFromServer(int serverIndex) {
        return serverIndex - 1;
    }

    private static int convertIndexToServer(int index) {
        return index + 1;
    }

    private PollOptionButton createPollOptionView() {
        return (PollOptionButton) inflater.inflate(
                R.layout.adapter_item_poll_option, vPollOptionsGroup, false);
    }

    private void pollOptionClicked(View v, QuickPollEntry pollEntry) {
        selected = (int) v.getTag();
        ((PollOptionButton) v).setChecked(true);
        vSubmitButton.setEnabled(true);

        // Saved under "poll:" plus the entry id so that bindInternal can check the same option
        // again after the holder is recycled.
        getBaseSocialContentAdapter().getCustomStore().put(POLL + pollEntry.id, selected);
    }

    private void bindPollItem(QuickPollEntry pollEntry, ViewGroup optionsGroup) {
        // Sets the question and relative time, then rebuilds the option buttons.
        questionTV.setText(pollEntry.question);

        timeTV.setText(TimeUtils.getRelativeTimeSpanString(pollEntry.getTimeStamp().getTime(), itemView.getContext()));

        bindOptionsGroup(pollEntry, optionsGroup);
    }

    /**
     * The tag holds the 0-based index that pollOptionClicked reads back as selected. In the
     * results state each bar shows an integer percentage: 3 of 8 votes gives 3 * 100 / 8 = 37. An
     * option with no stat entry, or a poll with zero votes, shows 0. In the question state a click
     * unchecks every option and then checks this one.
     */
    private void bindPollOptionView(PollOptionButton optionButton, QuickPollEntry pollEntry, int i) {
        optionButton.setTag(i);
        optionButton.setChecked(false);

        optionButton.setText(pollEntry.options.get(i));

        if (pollEntry.getState() == QuickPollEntry.State.RESULT) {
            int total = pollEntry.votes;

            optionButton.setLetter(LETTERS[i] + ".");

            Integer votesNumber;

            if (total > 0 && (votesNumber = pollEntry.stat.get(convertIndexToServer(i))) != null) {
                optionButton.setProgress(votesNumber * 100 / total);
            } else {
                optionButton.setProgress(0);
            }

            optionButton.setResultState();
        } else {
            optionButton.setOnClickListener(v -> {
                uncheckAll();
                pollOptionClicked(v, pollEntry);
            });
            optionButton.setQuestionState();
        }
    }

    /**
     * Every current child goes back to the pool before the group is cleared. Each option then
     * takes a pooled button or inflates a new one, so the child index always equals the option
     * index.
     */
    private void bindOptionsGroup(QuickPollEntry entry, ViewGroup optionGroup) {
        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            final PollOptionButton button = (PollOptionButton) optionGroup.getChildAt(i);
            this.optionButtonsPool.release(button);
        }

        optionGroup.removeAllViews();

        for (int i = 0; i < entry.options.size(); i++) {
            PollOptionButton pollOptionButton = this.optionButtonsPool.acquire();

            if (pollOptionButton == null) {
                pollOptionButton = createPollOptionView();
            }

            bindPollOptionView(pollOptionButton, entry, i);
            optionGroup.addView(pollOptionButton);
        }
    }

    /**
     * Updates the existing buttons rather than replacing them, so the views that stay on screen
     * are the ones whose change can be animated.
     */
    public void animateTo(QuickPollTimeLineItem item) {
        bindInternal(item.entry, true);
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        pollItem = (QuickPollTimeLineItem) item;
        bindInternal(pollItem.entry, false);
    }

    private void bindInternal(QuickPollEntry entry, boolean animate) {
        // A fresh question bind clears the pick and disables submit. The pick is then restored
        // from the custom store if one was saved; the saved index works as a child index because
        // buttons are added in option order.
        if (entry.getState() == QuickPollEntry.State.QUESTION) {
            bindPollItem(entry, vPollOptionsGroup);
            selected = -1;

            vSubmitButton.setEnabled(false);

            Integer pollSwipe = (Integer) getBaseSocialContentAdapter()
                    .getCustomStore().get(POLL + entry.id);

            if (pollSwipe != null) {
                selected = pollSwipe;
                ((PollOptionButton) vPollOptionsGroup
                        .getChildAt(pollSwipe)).setChecked(true);

                vSubmitButton.setEnabled(true);
            }
            switchToQuestionState();

        } else if (entry.getState() == QuickPollEntry.State.THANKS) {
            switchToThanksState();
        } else {
            // rebindOptionsGroup goes over the buttons already in the group, so animateTo expects
            // the group to hold one button per option already.
            if (animate) {
                rebindOptionsGroup(entry);
            } else {
                bindPollItem(entry, vPollOptionsGroup);
            }

            int total = entry.votes;

            // voted is 1-based, so 0 means no vote. Voted 2 shows LETTERS[1], that is B.
            if (entry.voted > 0) {
                vYourVoteTV.setText(String.format(
                        itemView.getContext().getString(R.string.your_vote),
                        LETTERS[convertIndexFromServer(entry.voted)]));
                vYourVoteTV.setVisibility(View.VISIBLE);
            } else {
                vYourVoteTV.setVisibility(View.GONE);
            }

            vTotalVotesTV.setText(itemView.getContext().getResources()
                    .getQuantityString(R.plurals.votes, total, total));
            switchToResultsState();
        }
    }

    private void rebindOptionsGroup(QuickPollEntry pollEntry) {
        for (int i = 0; i < vPollOptionsGroup.getChildCount(); i++) {
            bindPollOptionView((PollOptionButton) vPollOptionsGroup.getChildAt(i), pollEntry, i);
        }
    }

    /**
     * Receives the materialized notifications of one vote. Each of them ends the voting look,
     * including the closing completion. An error shows an alert. A value is logged and handed to
     * the container as the updated item.
     */
    public void handleVoteResult(Notification notification) {
        setVotingState(false);

        final boolean error = notification.isOnError();

        if (error) {
            Utils.showAlert(
                    getBaseSocialContentAdapter().getContext(),
                    getBaseSocialContentAdapter().getContext().getString(R.string.couldnt_proceed_now_error_message)
            );
        }

        final boolean success = notification.isOnNext();

        if (success) {
            Logbook.logPollVote();

            final QuickPollTimeLineItem updatedItem = (QuickPollTimeLineItem) notification.getValue();

            getSocialAdapterContainer().notifyPollUpdated(this, updatedItem);
        }
    }

    /**
     * Each check that fails shows its own prompt and returns before anything is sent. Without a
     * picked option nothing happens.
     */
    @OnClick(R.id.submit_button)
    public void submit() {
        Context context = getBaseSocialContentAdapter().getContext();

        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
            return;
        }

        FlowUtils mFlowUtils = getBaseSocialContentAdapter().mFlowUtils;
        FlowUtils.LoginAction loginComplete = mFlowUtils.userProfileLoginAction();
        if (!FlowUtils.loginComplete(loginComplete)) {
            SwitcherParams<?> loginAction = FlowUtils.resolveLoginAction(loginComplete);
            FlowUtils.showCreateProfileFragment(loginAction, getSocialAdapterContainer().getBaseActivity());
            return;
        }

        if (mFlowUtils.isUserAttendeeBaned()) {
            ActivityDialogsKt.showAttendeeBanned(new MaterialDialog.Builder(context));
            return;
        }

        if (selected >= 0) {
            setVotingState(true);

            Observable quickPollResultObservable = vote(pollItem, selected).observeOn(AndroidSchedulers.mainThread()).map(
                    new QuickPollCongratsFunction(this));

            // materialize turns errors from the request into notifications for handleVoteResult;
            // the error consumer gets only failures raised while handling them.
            quickPollResultObservable.materialize().subscribe(notification -> handleVoteResult((Notification) notification), QuickPollErrorConsumer.INSTANCE);
        }
    }

    /**
     * While voting, options and submit stop taking clicks and the question, time and options are
     * dimmed to half alpha. false restores full alpha and clicks.
     */
    private void setVotingState(boolean isVoting) {
        float alpha = 1.0f;

        if (isVoting) {
            alpha = .5f;
        }

        for (int i = 0; i < vPollOptionsGroup.getChildCount(); i++) {
            vPollOptionsGroup.getChildAt(i).setClickable(!isVoting);
            vPollOptionsGroup.getChildAt(i).setAlpha(alpha);
        }

        questionTV.setAlpha(alpha);
        timeTV.setAlpha(alpha);

        vSubmitButton.setClickable(!isVoting);
        vSubmitButton.showLoader(isVoting);
    }

    private void switchToQuestionState() {
        vVoteInfoBar.setVisibility(View.GONE);
        vPollOptionsGroup.setVisibility(View.VISIBLE);
        vSubmitButton.setVisibility(View.VISIBLE);
        vThanksContainer.setVisibility(View.GONE);
        vQuestionContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Only the question and thanks containers change, so the info bar and submit button keep
     * whatever the last state set.
     */
    private void switchToThanksState() {
        vQuestionContainer.setVisibility(View.GONE);
        vThanksContainer.setVisibility(View.VISIBLE);
    }

    private void switchToResultsState() {
        vThanksContainer.setVisibility(View.GONE);
        vQuestionContainer.setVisibility(View.VISIBLE);
        vVoteInfoBar.setVisibility(View.VISIBLE);
        vSubmitButton.setVisibility(View.GONE);
    }

    private void uncheckAll() {
        for (int i = 0; i < vPollOptionsGroup.getChildCount(); i++) {
            ((PollOptionButton) vPollOptionsGroup.getChildAt(i)).setChecked(false);
        }
    }

    /**
     * The server gets the 1-based index. The reply goes through the submit consumer and the update
     * function, and checkIfUpdated then makes sure the resulting item counts this vote.
     */
    private Observable<QuickPollTimeLineItem> vote(QuickPollTimeLineItem pollItem, int answerIndex) {
        int pollAnswerIndex = convertIndexToServer(answerIndex);
        return getBaseSocialContentAdapter().rpcApi
                .vote(pollItem.id, pollAnswerIndex)
                .doOnSuccess(new QuickPollSubmitConsumer(pollAnswerIndex, pollItem))
                .flatMapObservable(new QuickPollUpdateFunction(this, pollItem))
                .map(item -> PollItemViewHolder.checkIfUpdated((QuickPollTimeLineItem) item, answerIndex));
    }
}
