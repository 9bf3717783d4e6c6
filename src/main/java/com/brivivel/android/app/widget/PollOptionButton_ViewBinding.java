/*
 * Fills PollOptionButton's five view fields by resource ID from a source view and fails if any
 * view is missing or of the wrong type. The single-argument constructor uses the button itself as
 * the source. unbind sets the fields back to null.
 */
package com.brivivel.android.app.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class PollOptionButton_ViewBinding implements Unbinder {
  private PollOptionButton target;

  public PollOptionButton_ViewBinding(PollOptionButton target) {
    this(target, target);
  }

  public PollOptionButton_ViewBinding(PollOptionButton target, View source) {
    this.target = target;

    // findRequiredView throws when the ID is not found and castView checks the type. The quoted
    // field name appears in the resulting error message.
    target.optionTV = Utils.castView(Utils.findRequiredView(source, R.id.option_text, "field 'optionTV'"),
        R.id.option_text, "field 'optionTV'", TextView.class);
    target.checkBox = Utils.castView(Utils.findRequiredView(source, R.id.poll_radio_button, "field 'checkBox'"),
        R.id.poll_radio_button, "field 'checkBox'", RadioButton.class);
    target.letterTV = Utils.castView(Utils.findRequiredView(source, R.id.letter_text_view, "field 'letterTV'"),
        R.id.letter_text_view, "field 'letterTV'", TextView.class);
    target.progressBar =
        Utils.castView(Utils.findRequiredView(source, R.id.percent_progress_bar, "field 'progressBar'"),
            R.id.percent_progress_bar, "field 'progressBar'", SimpleProgressBar.class);
    target.percentTV = Utils.castView(Utils.findRequiredView(source, R.id.percent_text_view, "field 'percentTV'"),
        R.id.percent_text_view, "field 'percentTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PollOptionButton target = this.target;
    // unbind may run only once; a second call throws because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.optionTV = null;
    target.checkBox = null;
    target.letterTV = null;
    target.progressBar = null;
    target.percentTV = null;
  }
}
