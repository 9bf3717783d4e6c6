package app.audio.autoconnect;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.meeting.confhelper.ZoomRateHelper;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 *  спрашивает: в маркет?
 */
public class RateDialogFragment extends ZMDialogFragment
{
    public RateDialogFragment() {
        // The fragment-level flag stops back press and outside taps from dismissing it.
        this.setCancelable(false);
    }

    /**
     * The arguments are empty. The class name is the fragment tag, so a lookup by that tag finds
     * the shown instance.
     */
    public static void showDialog(FragmentManager manager) {
        Bundle args = new Bundle();
        RateDialogFragment instance = new RateDialogFragment();
        instance.setArguments(args);
        instance.show(manager, RateDialogFragment.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.dialogStyle = 1;
        builder.setMessage(builder.context.getString(R.string.zm_alert_rate_on_googleplay_content_58802));
        builder.title = builder.context.getString(R.string.zm_alert_rate_on_googleplay_title_58802);
        // The negative listener does nothing itself beyond the dialog's own handling of the
        // button.
        DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // просто гасимся
            }
        };
        builder.negativeText = builder.context.getString(R.string.zm_btn_rate_on_googleplay_no_58802);
        builder.negativeListener = cancel;
        builder.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is read at click time, not at creation. getActivity returns null if
                // the fragment is detached by then.
                ZoomRateHelper.launchGooglePlayAppDetail(RateDialogFragment.this.getActivity());
            }
        };
        builder.positiveText = builder.context.getString(R.string.zm_btn_rate_on_googleplay_yes_58802);
        ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeResId);
        // The builder keeps a back-reference to the dialog built from it.
        builder.alertDialog = dialog;
        dialog.setCancelable(builder.cancelable);
        // A dismiss listener is attached only when the builder holds one.
        DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
