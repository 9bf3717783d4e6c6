/*
 * Shows a non-cancelable confirmation dialog with a title, a message, and Cancel and Continue
 * buttons. The static show() needs a ZMActivity context to reach a fragment manager. The title and
 * message are passed as arguments under the keys "title" and "msg". The callback is stored in a
 * public field. Only Continue reaches ConfirmCallback.onConfirm; Cancel runs an empty listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class ConfirmDialogs extends ZMDialogFragment {

    public ConfirmCallback callback;

    public ConfirmDialogs() {
        super();
        setCancelable(false);
    }

    /**
     * If the context is not a ZMActivity, fManager stays null and the method returns without
     * showing anything or touching the callback.
     */
    public static void show(Context context, String title, String message, ConfirmCallback callback) {

        FragmentManager fManager = null;

        if (context instanceof ZMActivity) {
            fManager = ((ZMActivity) context).getSupportFragmentManager();
        }
        if (fManager == null) {
            return;
        }
        ConfirmDialogs confirmDialogs = new ConfirmDialogs();
        confirmDialogs.callback = callback;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("msg", message);
        confirmDialogs.setArguments(bundle);
        // The tag is the full class name, so this dialog can be found again through the same
        // manager.
        confirmDialogs.show(fManager, ConfirmDialogs.class.getName());
    }


    /**
     * Missing arguments leave the title and message null, but a dialog is still built rather than
     * an empty one.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = null;
        String msg = null;

        Bundle bundle = getArguments();

        if (bundle != null) {
            title = bundle.getString("title");
            msg = bundle.getString("msg");
        }

        FragmentActivity activity = getActivity();

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);

        // Both the builder and the fragment (in the constructor) are marked not cancelable, so
        // only a button press ends the dialog.
        builder.cancelable = false;
        builder.title = title;
        builder.setMessage(msg);

        builder.negativeText = builder.context.getString(R.string.zm_btn_cancel);
        // The Cancel listener is empty, so pressing Cancel does nothing beyond the dialog's own
        // button handling.
        builder.negativeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        };


        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null callback makes Continue do nothing beyond closing.
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_continue);

        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }

    /**-----------------------------------Public classes-------------------------*/
    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * The adapter is abstract and adds nothing, so subclasses must still implement onConfirm.
     */
    public abstract static class ConfirmCallbackAdapter implements ConfirmCallback {
    }
}
