/*
 * A cancelable alert shown as a dialog fragment, with its texts carried in the fragment arguments.
 * showDialog stores the texts in a bundle and sets the target fragment and request code.
 * onCreateDialog reads the bundle back into the fields and builds the alert, so the texts survive
 * the fragment being recreated. Pressing the positive button reports RESULT_OK to the target
 * fragment through onActivityResult.
 */
package app.chat.threads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class SimpleMessageDialog extends ZMDialogFragment {
    /**
     * These four fields are filled from the arguments in onCreateDialog; an empty or null value
     * means that part of the dialog is left out.
     */
    public String message;
    public String negativeText;
    public String positiveText;
    public String title;

    /**
     * The title and negative text are always stored as null, so only the message and positive text
     * taken from the arguments are used. requestCode becomes the target request code.
     */
    public static void showDialog(FragmentManager fragmentManager, Fragment fragment, int requestCode, String title, String message, String positiveText, String negativeText) {
        if (fragmentManager != null) {
            SimpleMessageDialog dialog = new SimpleMessageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", null);
            bundle.putString("message", message);
            bundle.putString("positiveText", positiveText);
            bundle.putString("negativeText", null);
            dialog.setArguments(bundle);
            // The positive button later reports back to this fragment and request code; a null
            // fragment means no result is delivered.
            dialog.setTargetFragment(fragment, requestCode);
            // The class name serves as the fragment tag.
            dialog.show(fragmentManager, SimpleMessageDialog.class.getName());
        }
    }

    public SimpleMessageDialog() {
        setCancelable(true);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        super.onStart();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read again on every creation; when they are absent, the fields keep their
        // previous values, which are null for a fresh instance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.title = arguments.getString("title");
            this.message = arguments.getString("message");
            this.positiveText = arguments.getString("positiveText");
            this.negativeText = arguments.getString("negativeText");
        }
        FragmentActivity activity = getActivity();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        if (!TextUtils.isEmpty(this.title)) {
            alertDialogBuilder.title = this.title;
        }
        if (!TextUtils.isEmpty(this.message)) {
            alertDialogBuilder.setMessage(this.message);
        }
        // Without positive text no positive button is set, and nothing can send RESULT_OK to the
        // target.
        if (!TextUtils.isEmpty(this.positiveText)) {
            alertDialogBuilder.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    Fragment targetFragment = SimpleMessageDialog.this.getTargetFragment();
                    if (targetFragment != null) {
                        // No data intent is passed, so the target sees only the request code and
                        // RESULT_OK.
                        targetFragment.onActivityResult(SimpleMessageDialog.this.getTargetRequestCode(), Activity.RESULT_OK, null);
                    }
                }
            };
            alertDialogBuilder.positiveText = this.positiveText;
        }
        // showDialog always stores a null negative text, so this button appears only when the
        // arguments are set some other way.
        if (!TextUtils.isEmpty(this.negativeText)) {
            DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    SimpleMessageDialog.this.dismiss();
                }
            };
            alertDialogBuilder.negativeText = this.negativeText;
            alertDialogBuilder.negativeListener = negativeListener;
        }
        // The builder keeps a reference to the new dialog, and its cancelable flag and optional
        // dismiss listener are applied before the dialog is returned.
        ZMAlertDialog dialog = new ZMAlertDialog(alertDialogBuilder, alertDialogBuilder.themeId);
        alertDialogBuilder.alertDialog = dialog;
        dialog.setCancelable(alertDialogBuilder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = alertDialogBuilder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }
}
