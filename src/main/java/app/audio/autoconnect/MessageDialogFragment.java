package app.audio.autoconnect;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.brivivel.zoom.R;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Shows one message with an optional title and a single OK button. Arguments hold either literal
 * strings or resource ids, and literal strings take precedence.
 */
public class MessageDialogFragment extends ZMDialogFragment {
    /** Create an instance for a message in a resource id and no title. */
    public static MessageDialogFragment newInstanceForMessageId(int messageResId) {
        return MessageDialogFragment.newInstanceForIds(messageResId, 0);
    }

    /**
     * Create an instance for a message in a resource id and a title resource id. Dismissing the
     * dialog does not close the host activity.
     */
    public static MessageDialogFragment newInstanceForIds(int messageResId, int titleResId) {
        return newInstanceForIdsAndDismiss(messageResId, titleResId, false);
    }

    /**
     * Create an instance for a message in a resource id and a title resource id. Dismissing the
     * dialog can possibly close the host activity.
     */
    public static MessageDialogFragment newInstanceForIdsAndDismiss(int messageResId, int titleResId,
                                                                    boolean finishActivityOnDismiss) {
        MessageDialogFragment dlg = new MessageDialogFragment();
        dlg.setCancelable(true);
        Bundle b = new Bundle();
        // These keys must match the ones read in onCreateDialog. The id variants leave "message"
        // and "title" unset, so those read as null and the ids are used.
        b.putInt("messageId", messageResId);
        b.putInt("titleId", titleResId);
        b.putBoolean("finishActivityOnDismiss", finishActivityOnDismiss);
        dlg.setArguments(b);
        return dlg;
    }

    /**
     * Create an instance for a message in a resource id. Dismissing the dialog can possibly
     * close the host activity.
     */
    public static MessageDialogFragment newInstanceForMessageIdAndDismiss(int messageResId,
                                                                          boolean finishActivityOnDismiss) {
        return newInstanceForIdsAndDismiss(messageResId, 0, finishActivityOnDismiss);
    }

    /** Create an instance for a message and no title. */
    public static MessageDialogFragment newInstanceForMessage(String msg) {
        return newInstanceForMessageAndTitle(msg, null, false);
    }

    /**
     * Create an instance for a message and a title. Dismissing the dialog can possibly close
     * the host activity.
     */
    public static MessageDialogFragment newInstanceForMessageAndTitle(String msg, String title,
                                                                      boolean finishActivityOnDismiss) {
        MessageDialogFragment dlg = new MessageDialogFragment();
        dlg.setCancelable(true);
        // Stores the literal strings under "message" and "title", which onCreateDialog reads
        // before any resource id.
        Bundle b = new Bundle();
        b.putString("message", msg);
        b.putString("title", title);
        b.putBoolean("finishActivityOnDismiss", finishActivityOnDismiss);

        dlg.setArguments(b);
        return dlg;
    }

    /**
     * Create an instance for a message and no title. Dismissing the dialog can possibly close
     * the host activity.
     */
    public static MessageDialogFragment newInstanceForMessageAndDismiss(String msg,
                                                                        boolean finishActivityOnDismiss) {
        return newInstanceForMessageAndTitle(msg, null, finishActivityOnDismiss);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle b = getArguments();
        if (b == null) {
            // With no arguments there is nothing to show, so an empty dialog stands in.
            return createEmptyDialog();
        }

        String msg = b.getString("message");
        String title = b.getString("title");
        // A missing flag reads as false, and then the activity stays open.
        boolean finishActivityOnDismiss = b.getBoolean("finishActivityOnDismiss", false);

        // Use string resources if values are not passed directly.
        if (msg == null) {
            int msgId = b.getInt("messageId");
            // A resource id of 0 means "none", so factories that pass 0 leave the message or title
            // null.
            if (msgId > 0) {
                msg = getActivity().getString(msgId);
            }
        }

        if (title == null && getActivity() != null) {
            int titleId = b.getInt("titleId");
            if (titleId > 0) {
                title = getActivity().getString(titleId);
            }
        }

        AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
        builder.setMessage(msg);
        builder.title = title;

        builder.negativeListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Activity activity = getActivity();
                // The click can arrive after the fragment is detached, and then there is no
                // activity to finish.
                if (activity == null) {
                    return;
                }
                // Only the OK button's click reaches this check. A dismissal that does not go
                // through this button never finishes the activity.
                if (finishActivityOnDismiss) {
                    activity.finish();
                }
            }
        };
        // The OK button is wired as the negative button, so it is the one that carries the
        // finish-on-dismiss behavior.
        builder.negativeText = builder.context.getString(R.string.zm_btn_ok);

        // Build the dialog from the builder's settings.
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }
}
