/*
 * A checkable poll answer row that inflates its own layout, binds its child views and keeps a
 * RadioButton's checked state in step with the checkable parent. It has two display modes. In the
 * question state the radio button is shown and the row is clickable. In the result state the
 * letter, a progress bar and a percentage are shown and clicks are turned off. Text, letter and
 * percent can come from XML attributes.
 */
package com.brivivel.android.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;

public class PollOptionButton extends CheckableRelativeLayout implements Checkable {

    @BindView(R.id.option_text)
    public TextView optionTV;

    @BindView(R.id.poll_radio_button)
    public RadioButton checkBox;

    @BindView(R.id.letter_text_view)
    public TextView letterTV;

    @BindView(R.id.percent_progress_bar)
    public SimpleProgressBar progressBar;

    @BindView(R.id.percent_text_view)
    public TextView percentTV;

    public PollOptionButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PollOptionButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true makes the layout's views children of this row, so
        // ButterKnife.bind can find them next.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_poll_option, this, true);

        ButterKnife.bind(this, this);
        if (attrs != null) {
            final TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.PollOptionButton);

            final CharSequence text = arr.getText(R.styleable.PollOptionButton_pollOptionText);
            final CharSequence letter = arr.getText(R.styleable.PollOptionButton_pollOptionLetter);
            // When the percent attribute is absent it defaults to 50, which fills the bar halfway
            // and sets the label to 50%.
            final int percent = arr.getInt(R.styleable.PollOptionButton_pollOptionPercent, 50);
            arr.recycle();

            setText(text);
            setLetter(letter);
            setProgress(percent);
        }

        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        // Returns false while checkBox is still null, as it is before ButterKnife.bind has run.
        return checkBox != null && checkBox.isChecked();
    }

    @Override
    public boolean performClick() {
        // Toggles before delegating, so click listeners run with the new checked state already in
        // place.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(final boolean checked) {
        checkBox.setChecked(checked);
        super.setChecked(checked);
    }

    public void setLetter(final CharSequence text) {
        letterTV.setText(text);
    }

    @SuppressLint("DefaultLocale")
    public void setProgress(final int progress) {
        progressBar.setProgress(progress);
        // Formats the integer followed by a literal percent sign, so 42 becomes "42%".
        percentTV.setText(String.format("%d%%", progress));
    }

    public void setQuestionState() {
        setClickable(true);
        checkBox.setVisibility(VISIBLE);
        letterTV.setVisibility(INVISIBLE);
        progressBar.setVisibility(GONE);
        percentTV.setVisibility(GONE);
    }

    public void setResultState() {
        setClickable(false);
        checkBox.setVisibility(INVISIBLE);
        letterTV.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        percentTV.setVisibility(VISIBLE);
    }

    public void setText(final CharSequence text) {
        optionTV.setText(text);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
        super.toggle();
    }
}
