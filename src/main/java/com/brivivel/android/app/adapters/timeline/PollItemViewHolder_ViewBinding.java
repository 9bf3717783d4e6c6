/*
 * Looks up the poll holder's views by id and assigns them to its fields. It also sends clicks on
 * the submit button to PollItemViewHolder.submit through a debouncing listener. The submit button
 * view is kept separately, so unbind can remove that listener after it nulls the holder's fields.
 * unbind may run only once, as a second call throws.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressBrivivelButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PollItemViewHolder_ViewBinding implements Unbinder {
  private PollItemViewHolder target;

  private View submitButtonView;

  public PollItemViewHolder_ViewBinding(final PollItemViewHolder target, View source) {
    this.target = target;

    target.questionTV = Utils.castView(Utils.findRequiredView(source, R.id.question, "field 'questionTV'"), R.id.question, "field 'questionTV'", TextView.class);
    target.timeTV = Utils.castView(Utils.findRequiredView(source, R.id.time_text_view, "field 'timeTV'"), R.id.time_text_view, "field 'timeTV'", TextView.class);
    View view;
    // The message names both the field and the click method, because the submit button view serves
    // both.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'vSubmitButton' and method 'submit'");
    target.vSubmitButton = Utils.castView(view, R.id.submit_button, "field 'vSubmitButton'", ProgressBrivivelButton.class);
    // Kept here rather than read from target, because unbind clears target's fields before it
    // detaches the listener.
    submitButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too quickly, so
    // a fast double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.vPollOptionsGroup = Utils.castView(Utils.findRequiredView(source, R.id.poll_options_group, "field 'vPollOptionsGroup'"), R.id.poll_options_group, "field 'vPollOptionsGroup'", ViewGroup.class);
    // Looked up without a cast because the holder field is a plain View.
    target.vQuestionContainer = Utils.findRequiredView(source, R.id.question_container, "field 'vQuestionContainer'");
    target.vYourVoteTV = Utils.castView(Utils.findRequiredView(source, R.id.your_vote_text_view, "field 'vYourVoteTV'"), R.id.your_vote_text_view, "field 'vYourVoteTV'", TextView.class);
    target.vTotalVotesTV = Utils.castView(Utils.findRequiredView(source, R.id.votes_text_view, "field 'vTotalVotesTV'"), R.id.votes_text_view, "field 'vTotalVotesTV'", TextView.class);
    target.vVoteInfoBar = Utils.findRequiredView(source, R.id.vote_information_bar, "field 'vVoteInfoBar'");
    target.vThanksContainer = Utils.findRequiredView(source, R.id.thanks_container, "field 'vThanksContainer'");
  }

  @Override
  public void unbind() {
    PollItemViewHolder target = this.target;
    // target doubles as the bound flag, and nulling it below makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTV = null;
    target.timeTV = null;
    target.vSubmitButton = null;
    target.vPollOptionsGroup = null;
    target.vQuestionContainer = null;
    target.vYourVoteTV = null;
    target.vTotalVotesTV = null;
    target.vVoteInfoBar = null;
    target.vThanksContainer = null;

    // Detaching the listener stops a click after unbind from calling submit on a holder whose
    // fields are now null.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
