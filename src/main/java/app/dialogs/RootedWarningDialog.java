/*
 * Shows a non-cancelable dialog whose custom layout has continue and quit text buttons. They are
 * wired to ContinueClickListener and CancelClickListener, and each receives this fragment. The
 * host activity must implement RootedWarningListener, which declares onRetry and onCancel.
 * onAttach stores the host as listener, and the click listeners reach it through this fragment.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.zoom.R;

import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class RootedWarningDialog extends ZMDialogFragment {

    public static final String TAG = RootedWarningDialog.class.getSimpleName();

    /**
     * This field is public so the click listeners can read it. It is set in onAttach, before
     * onCreateDialog runs.
     */
    public RootedWarningListener listener;

    public RootedWarningDialog() {
        super();
        setCancelable(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException when the host does not implement
        // RootedWarningListener.
        this.listener = (RootedWarningListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        FragmentActivity hostActivity = getActivity();
        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);

        // The same RoundRect style is used for the dialog theme and for the inflation wrapper, so
        // the window and the layout's views match.
        builder.themeId = R.style.ZMDialog_Material_RoundRect;
        // The builder is cancelable, but the fragment is not (see the constructor) and outside
        // taps are turned off below.
        builder.cancelable = true;

        View rootedView = View.inflate(new ContextThemeWrapper(getActivity(),
                R.style.ZMDialog_Material_RoundRect), R.layout.zm_rooted_warning_dialog, null);
        // The casts assume both ids refer to TextViews in zm_rooted_warning_dialog.
        TextView continueButton = (TextView) rootedView.findViewById(R.id.rooted_warning_dialog_continue_btn);
        TextView quitButton = (TextView) rootedView.findViewById(R.id.rooted_warning_dialog_quit_btn);

        continueButton.setOnClickListener(new ContinueClickListener(this));
        quitButton.setOnClickListener(new CancelClickListener(this));

        builder.view = rootedView;
        builder.mode = 5;
        builder.viewSpacingSpecified = false;

        ZMAlertDialog result = new ZMAlertDialog(builder, builder.themeId);
        builder.alertDialog = result;
        result.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.dismissListener;
        if (onDismissListener != null) {
            result.setOnDismissListener(onDismissListener);
        }

        result.setCanceledOnTouchOutside(false);

        return result;
    }

    public interface RootedWarningListener {
        void onRetry();

        void onCancel();
    }
}
