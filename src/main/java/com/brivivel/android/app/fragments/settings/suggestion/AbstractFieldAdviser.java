/*
 * Drives one profile field between a default value, a suggested value and a value the user typed,
 * with a toggle button that switches between default and suggestion. advise stores the two
 * candidates and, the first time a non-empty suggestion arrives, moves the field to SUGGESTED.
 * After that the toggle and subclasses change the state through updateState. Each change runs one
 * abstract hook so a subclass can update its own view, then sets the toggle's visibility and
 * checked mark.
 */
package com.brivivel.android.app.fragments.settings.suggestion;

import android.view.View;

import com.brivivel.android.app.widget.ToggleImageButton;

public abstract class AbstractFieldAdviser implements FieldAdviser, ToggleImageButton.OnCheckedStateChanged {

    private final ToggleImageButton switchButton;
    private String defaultValue;
    private String suggestedValue;
    private FieldState fieldState;

    public AbstractFieldAdviser(ToggleImageButton switchButton) {
        this.switchButton = switchButton;
        this.defaultValue = "";
        this.suggestedValue = "";
        this.fieldState = FieldState.UNKNOWN;
    }

    @Override
    public void advise(String defaultValue, String suggestedValue) {
        // Null inputs are stored as empty strings so the equals checks below never meet null.
        this.defaultValue = defaultValue != null ? defaultValue : "";
        this.suggestedValue = suggestedValue != null ? suggestedValue : "";

        // Only the first advice moves the field out of UNKNOWN; advise("Ann", null) leaves an
        // empty suggestion, so the state stays UNKNOWN and no hook runs.
        if (this.fieldState == FieldState.UNKNOWN && !"".equals(this.suggestedValue)) {
            updateState(FieldState.SUGGESTED);
        }
    }

    @Override
    public FieldState getState() {
        return fieldState;
    }

    public boolean isDefault(String value) {
        return defaultValue.equals(value);
    }

    public boolean isSuggested(String value) {
        // An empty suggestion never matches, so a blank field is not taken as suggested.
        return !"".equals(suggestedValue) && suggestedValue.equals(value);
    }

    @Override
    public void onCheckedStateChanged(boolean checked) {
        updateState(checked ? FieldState.SUGGESTED : FieldState.DEFAULT);
    }

    public abstract void onDefaultValue(String defaultValue);

    public abstract void onCustomValue();

    public abstract void onSuggestedValue(String suggestedValue);

    @Override
    public void updateState(FieldState state) {
        // The listener is removed first so the setChecked calls below do not call back into
        // onCheckedStateChanged and re-enter updateState.
        switchButton.setCheckStateListener(null);
        switch (state) {
            case UNKNOWN:
                break;
            case SUGGESTED:
                onSuggestedValue(suggestedValue);
                switchButton.setVisibility(View.VISIBLE);
                switchButton.setChecked(true);
                switchButton.setCheckStateListener(this);
                break;
            case DEFAULT:
                onDefaultValue(defaultValue);
                switchButton.setVisibility(!"".equals(suggestedValue) ? View.VISIBLE : View.INVISIBLE);
                switchButton.setChecked(false);
                switchButton.setCheckStateListener(this);
                break;
            case CUSTOM:
                onCustomValue();
                switchButton.setVisibility(View.INVISIBLE);
        }
        // The state is saved after the hook runs, so getState inside a hook still returns the
        // previous state.
        this.fieldState = state;
    }
}
