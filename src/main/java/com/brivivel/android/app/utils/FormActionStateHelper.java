/*
 * Keeps a form's action button enabled only while every registered field is valid and the form is
 * not blocked manually. Each field wrapper attaches itself as a listener to its widget when it is
 * built. On every change it calls onFormChanged, which checks all fields again and sets the
 * button. blockManually can also make the fields read-only, and findFirstInvalid returns the first
 * failing view in the order the fields were added.
 */
package com.brivivel.android.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;

import java.util.ArrayList;
import java.util.List;

public class FormActionStateHelper {
    private final List<FormField> formFields;
    private final BrivivelButton actionButton;
    private boolean blockedManually;

    public FormActionStateHelper(BrivivelButton actionButton) {
        this.actionButton = actionButton;
        this.formFields = new ArrayList<>();
    }

    /**
     * Adding a field does not recompute the button state; the button changes on the next field
     * event or the next blockManually call.
     */
    public void addField(FloatLabelEditText editText) {
        formFields.add(new EditTextField(editText));
    }

    public void addCheckbox(CheckBox checkBox) {
        formFields.add(new CheckboxField(checkBox, null));
    }

    public void addCheckbox(CheckBox checkBox, CompoundButton.OnCheckedChangeListener listener) {
        formFields.add(new CheckboxField(checkBox, listener));
    }

    /**
     * The two flags are independent. For example, blockManually(true, false) disables the button
     * but leaves the fields editable. Passing false for blocked checks the fields again instead of
     * enabling the button outright.
     */
    public void blockManually(boolean blocked, boolean blockFields) {
        blockedManually = blocked;

        for (FormField formField : formFields) {
            formField.setBlocked(blockFields);
        }

        updateActionState();
    }

    public static void onFormChanged(FormActionStateHelper helper) {
        helper.updateActionState();
    }

    /**
     * Only the wrappers are dropped; their listeners stay on the widgets. Later edits still call
     * updateActionState, which enables the button while the list is empty, unless the form is
     * blocked.
     */
    public void clear() {
        formFields.clear();
    }

    private void updateActionState() {
        if (blockedManually) {
            actionButton.setEnabled(false);
        } else {
            // With no registered fields the loop does nothing and the button is enabled.
            boolean enable = true;
            for (FormField formField : formFields) {
                if (!formField.isValid()) {
                    enable = false;
                    break;
                }
            }

            actionButton.setEnabled(enable);
        }
    }

    public View findFirstInvalid() {
        for (FormField formField : formFields){
            if (!formField.isValid()){
                return formField.getView();
            }
        }
        return null;
    }

    public interface FormField {
        View getView();
        boolean isValid();
        void setBlocked(boolean blocked);
    }

    /**
     * A non-static inner class, so it can reach its enclosing helper through
     * FormActionStateHelper.this.
     */
    public class CheckboxField implements FormField, CompoundButton.OnCheckedChangeListener {
        public final CheckBox checkBox;
        public final CompoundButton.OnCheckedChangeListener checkedListener;

        public CheckboxField(CheckBox checkBox,
                             CompoundButton.OnCheckedChangeListener checkedListener) {
            this.checkBox = checkBox;
            this.checkedListener = checkedListener;
            // Replaces any checked-change listener already on the checkbox; a caller's listener is
            // kept in checkedListener and called from onCheckedChanged.
            this.checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public View getView() {
            return checkBox;
        }

        @Override
        public boolean isValid() {
            return checkBox.isChecked();
        }

        @Override
        public void setBlocked(boolean blocked) {
            checkBox.setEnabled(!blocked);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The button is updated before the caller's listener runs.
            FormActionStateHelper.onFormChanged(FormActionStateHelper.this);

            if (checkedListener != null) {
                checkedListener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }

    public class EditTextField implements FormField, TextWatcher {
        public final FloatLabelEditText editText;
        /**
         * The original KeyListener is captured here so that setBlocked(false) can restore typing
         * after blocking set it to null.
         */
        public final KeyListener keyListener;

        public EditTextField(FloatLabelEditText floatLabelEditText) {
            this.editText = floatLabelEditText;
            this.keyListener = editText.getEditText().getKeyListener();
            this.editText.getEditText().addTextChangedListener(this);
        }

        @Override
        public View getView() {
            return editText;
        }

        @Override
        public boolean isValid() {
            Editable text = editText.getText();
            // Whitespace-only input such as "  " has length 2 but trims to 0, so it counts as
            // invalid.
            return text.length() > 0 && text.toString().trim().length() > 0;
        }

        @Override
        public void setBlocked(boolean blocked) {
            if (blocked) {
                // Removing the KeyListener stops keyboard input; unblocking calls
                // setFocusableInTouchMode(true), which also makes the view focusable again.
                editText.getEditText().setKeyListener(null);
                editText.getEditText().setFocusable(false);
            } else {
                editText.getEditText().setKeyListener(keyListener);
                editText.getEditText().setFocusableInTouchMode(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no-op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so the button follows the text as the user types.
            FormActionStateHelper.onFormChanged(FormActionStateHelper.this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no-op
        }
    }
}
