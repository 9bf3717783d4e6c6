/*
 * Collects a screen name and an email for a webinar and hands them to the hosting ConfActivity.
 * onCreateDialog builds the layout and the alert dialog, filling the fields and the instruction
 * text from the arguments. onResume takes over the positive button so that input is checked before
 * anything closes. Every text change re-runs isInputValid to enable or disable that button, and
 * both the button and the keyboard GO action lead to submitRegistration. Cancelling reports null
 * values with a true flag, while a submission reports the trimmed values with false.
 */
package app.audio.autoconnect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;
import com.zipow.videobox.ConfActivity;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class WebinarRegisterDialog extends ZMDialogFragment implements TextWatcher,
        TextView.OnEditorActionListener {

    public static final int NONE = 0;

    public EditText screenNameInput = null;

    public EditText emailInput = null;

    public TextView instructionsView;

    /**
     * Set in onResume from the dialog and null before that, so afterTextChanged leaves it alone
     * until then.
     */
    public Button confirmButton = null;

    public WebinarRegisterDialog() {
        super();
        // Allows the dialog to be cancelled, which ends in onCancel.
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View content = LayoutInflater.from(getActivity())
                .inflate(R.layout.zm_webinar_register, null, false);
        instructionsView = (TextView) content.findViewById(R.id.txtInstructions);
        screenNameInput = (EditText) content.findViewById(R.id.edtScreenName);
        emailInput = (EditText) content.findViewById(R.id.edtEmail);

        emailInput.setImeOptions(EditorInfo.IME_ACTION_GO);
        emailInput.setOnEditorActionListener(this);
        
        // Both fields share this fragment as their watcher, so an edit in either one re-checks the
        // whole form.
        screenNameInput.addTextChangedListener(this);
        emailInput.addTextChangedListener(this);
        
        // try restore parameters
        Bundle arguments = getArguments();
        String screenName = null;
        String email = null;
        int instruction = 0;
        if (arguments != null) {
            screenName = arguments.getString("screenName");
            email = arguments.getString("email");
            // getInt gives 0 when the key is absent, and 0 is treated below as no instruction, so
            // the layout's own text stays.
            instruction = arguments.getInt("instruction");
        }
        // Arguments are applied only on first creation; after a restore, the fields keep their
        // saved text instead of being overwritten.
        if (savedInstanceState == null) {
            if (screenName != null) {
                screenNameInput.setText(screenName);
            }

            if (email != null) {
                emailInput.setText(email);
            }
            if (instruction != 0) {
                instructionsView.setText(instruction);
            }
        }

        final FragmentActivity activity = getActivity();

        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.customView = content;
        builder.mode = 5;
        builder.autoDismiss = false;
        final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };
        builder.neutralText = builder.context.getString(R.string.zm_btn_cancel);
        builder.neutralListener = cancelListener;
        // This listener does nothing; the real click handling is attached to the button in
        // onResume.
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}// handled in onResume
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_ok);

        final ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        final DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        
        final ZMAlertDialog dialog = (ZMAlertDialog) getDialog();
        // The button is looked up again on each resume, and the new click listener replaces the
        // dialog's own handling, so invalid input leaves the dialog open.
        confirmButton = dialog.b(DialogInterface.BUTTON_POSITIVE);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isInputValid()) {
                        return;
                    }
                    
                    submitRegistration();
                }
            });
        }
        
        if (confirmButton != null) {
            // Sets the initial enabled state, since afterTextChanged could not reach the button
            // while it was still null.
            confirmButton.setEnabled(isInputValid());
        }
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        // avoid leaking
        UIUtil.closeSoftKeyboard(getActivity(), confirmButton);
        
        ConfActivity activity = (ConfActivity)getActivity();
        if (activity == null) {
            return;
        }
        
        // Null name and email with true tell the activity that the user cancelled.
        activity.confirmWebinarRegisterInfo(null, null, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // enable ok button only when input is valid
        if (confirmButton != null) {
            confirmButton.setEnabled(isInputValid());
        }
    }
    
    /**
     * Combines two StringUtil checks on the trimmed texts: the screen name must fail m and the
     * email must pass q. Example: a name of only spaces is tested as the empty string.
     */
    public final boolean isInputValid() {
        boolean res = true;
        
        String emailText = emailInput.getText().toString().trim();
        String screenNameText = screenNameInput.getText().toString().trim();
        if (StringUtil.m(screenNameText) || !StringUtil.q(emailText)) {
            res = false;
        }
        
        return res;
    }
    
    // submit data
    public final void submitRegistration() {
        // avoid leaking
        UIUtil.closeSoftKeyboard(getActivity(), confirmButton);
        
        String email = emailInput.getText().toString().trim();
        String screenName = screenNameInput.getText().toString().trim();
        
        // An empty field or a malformed email gets focus instead of submitting, as isInputValid
        // would refuse it; this matters on the GO key path, which skips isInputValid.
        if (screenName.length() == 0) {
            screenNameInput.requestFocus();
            return;
        }
        
        if (email.length() == 0 || !StringUtil.q(email)) {
            emailInput.requestFocus();
            return;
        }
        
        // dismissAllowingStateLoss closes the dialog even after the activity has saved its state;
        // the activity is read afterwards, and if it is null the entered values go nowhere.
        dismissAllowingStateLoss();
        
        ConfActivity activity = (ConfActivity)getActivity();
        if (activity == null) {
            return;
        }
        
        // False marks a real submission, as opposed to the cancel path.
        activity.confirmWebinarRegisterInfo(screenName, email, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only GO, the action set on the email field, submits; returning false for any other
        // action lets the default handling run.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            submitRegistration();
            return true;
        }
        return false;
    }
    
}
