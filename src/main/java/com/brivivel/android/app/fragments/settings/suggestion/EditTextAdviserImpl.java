/*
 * Applies field-advice states to a floating-label text field and picks the state from what the
 * user types. Each state change sets the field's text, hint and selection. The text watcher is
 * added back only for the default and suggested states. Typing that matches neither value moves
 * the field to CUSTOM, and the watcher is not added back after that.
 */
package com.brivivel.android.app.fragments.settings.suggestion;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ToggleImageButton;

public class EditTextAdviserImpl extends AbstractFieldAdviser implements TextWatcher {

    private final FloatLabelEditText field;
    private final CharSequence defaultHint;
    private final CharSequence suggestedHint;

    public EditTextAdviserImpl(FloatLabelEditText field, ToggleImageButton switchButton) {
        super(switchButton);
        this.field = field;
        this.defaultHint = field.getHint();
        // The suggested hint wraps the layout's original hint in a string resource; both are
        // captured before any state change alters the hint.
        this.suggestedHint = field.getContext().getString(R.string.update_profile_field_hint, defaultHint);
    }

    @Override
    public void onCustomValue() {
        field.setHint(defaultHint);
        field.setSelected(false);
    }

    @Override
    public void onDefaultValue(String defaultValue) {
        field.setText(defaultValue);
        field.setHint(defaultHint);
        field.setSelected(false);
        // The watcher is added only after setText so the text written here does not trigger
        // onTextChanged.
        field.getEditText().addTextChangedListener(this);
    }

    @Override
    public void onSuggestedValue(String suggestedValue) {
        field.setText(suggestedValue);
        field.setHint(suggestedHint);
        field.setSelected(true);
        field.getEditText().addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (getState() == FieldState.CUSTOM) {
            return;
        }
        // With default "Ann" and suggestion "Anna": text "Ann" gives DEFAULT, "Anna" gives
        // SUGGESTED and "Annb" gives CUSTOM.
        if (isDefault(s.toString())) {
            updateState(FieldState.DEFAULT);
        } else if (isSuggested(s.toString())) {
            updateState(FieldState.SUGGESTED);
        } else {
            updateState(FieldState.CUSTOM);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void updateState(FieldState state) {
        // Removing the watcher before each state change keeps it from firing on the hook's setText
        // and from being registered twice when the hook adds it back.
        field.getEditText().removeTextChangedListener(this);
        super.updateState(state);
    }
}
