package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button with a checked state: each click flips the state before the normal click handling
 * runs. A change adds state_checked to the drawable state and notifies the single registered
 * listener.
 */
public class ToggleImageButton extends AppCompatImageButton implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private OnCheckedStateChanged checkStateListener;
    private boolean checked;

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ToggleImageButton(Context context) {
        super(context);
    }

    private void notifyCheckedStateChanged() {
        if (this.checkStateListener != null) this.checkStateListener.onCheckedStateChanged(this.checked);
    }

    /**
     * Fades alpha to 0 only; visibility and layout are unchanged.
     */
    public void hide() {
        this.animate().alpha(0);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(final int extraSpace) {
        // One extra slot is requested so CHECKED_STATE_SET can be merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) ImageButton.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggled before super.performClick, so click listeners see the new state.
        this.toggle();
        return super.performClick();
    }

    /**
     * Replaces any previous listener; null stops notifications.
     */
    public void setCheckStateListener(final OnCheckedStateChanged onCheckedStateChanged) {
        this.checkStateListener = onCheckedStateChanged;
    }

    @Override
    public void setChecked(final boolean checked) {
        // Setting the same value does nothing; otherwise the drawable state is refreshed before
        // the listener hears the new value.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            notifyCheckedStateChanged();
        }
    }

    public void show() {
        this.animate().alpha(1);
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    public interface OnCheckedStateChanged {
        public void onCheckedStateChanged(boolean isChecked);
    }
}
