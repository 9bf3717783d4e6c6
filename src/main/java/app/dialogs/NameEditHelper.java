/*
 * Asks the user to confirm separating a telephone user's audio; on confirm,
 * ConfMgr.unbindTelephoneUser is called with the stored user id. show() wraps the user id and name
 * in a ZMDialogParam whose first value is 0, and puts it in the arguments under
 * "dialog_fragment_parameters". It does this only when ZMDialogFragment.shouldShow returns true
 * for the manager and TAG. onCreateDialog reads the parameter back and picks one of two messages
 * based on StringUtil.m applied to the name.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.ConfMgr;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class NameEditHelper extends ZMDialogFragment {

    public static final String TAG = NameEditHelper.class.getSimpleName();

    /**
     * This is filled from the arguments on each onCreateDialog call and stays null until then.
     */
    public ZMDialogParam param;

    public static void show(FragmentManager fragmentManager, long userId, String name) {
        ZMDialogParam param = new ZMDialogParam(0, userId, name);
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            Bundle args = new Bundle();
            args.putParcelable("dialog_fragment_parameters", param);
            NameEditHelper dialog = new NameEditHelper();
            dialog.setArguments(args);
            dialog.show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }

        // Missing arguments or a missing parameter give an empty dialog instead of a confirmation.
        param = args.getParcelable("dialog_fragment_parameters");

        if (param == null) {
            return createEmptyDialog();
        }

        String name = param.text;
        // The user id is captured by both confirm listeners below, so the unbind targets the id
        // passed to show().
        long userId = param.userId;

        ZMAlertDialog.b_2 builder;

        // The two branches differ only in the message: a fixed text here, and a text formatted
        // with the name in the other branch. Cancel and confirm are the same in both.
        if (StringUtil.m(name)) {
            builder = new ZMAlertDialog.b_2(getActivity());
            builder.e(R.string.zm_mi_separate_audio_116180);
            builder.b(R.string.am_alert_separate_my_audio_message_116180);
            builder.c(R.string.zm_btn_cancel, null);
            builder.d(R.string.am_alert_separate_my_audio_confirm_button_116180, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ConfMgr.getInstance().unbindTelephoneUser(userId);
                }
            });
        } else {
            // Long names are cut for the message: a 25-character name becomes its first 20
            // characters followed by "...", 23 characters in all. A name of exactly 20 characters
            // is left unchanged.
            if (name.length() > 20) {
                name = name.substring(0, 20) + "...";
            }

            builder = new ZMAlertDialog.b_2(getActivity());
            builder.e(R.string.zm_mi_separate_audio_116180);
            builder.a.setMessage(getString(R.string.am_alert_separate_participant_audio_message_116180, name));
            builder.c(R.string.zm_btn_cancel, null);
            builder.d(R.string.am_alert_separate_my_audio_confirm_button_116180, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ConfMgr.getInstance().unbindTelephoneUser(userId);
                }
            });
        }
        return builder.a();
    }
}
