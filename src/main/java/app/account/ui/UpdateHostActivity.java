/*
 * Shows a ForceUpdateDialog in a dedicated activity. launch dismisses any pending new-version
 * dialog and starts this activity in a new task with the minimum version and join flag as extras;
 * onCreate reads them back and hands a ForceUpdateAction to the event task manager, whose run
 * builds and shows the dialog with the same two values. onRequestPermissionsResult starts the
 * upgrade once the storage permission answer for request 117 arrives.
 */
package app.account.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.NewVersionDialog;
import app.dialogs.ForceUpdateDialog;

import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.UpgradeUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class UpdateHostActivity extends ZMActivity {
    private static final String ARG_MIN_VERSION = "arg_min_version";
    private static final String ARG_IS_JOIN = "arg_is_join";
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 117;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; any exception from the
     * start is swallowed, so a failed launch leaves no trace.
     */
    public static void launch(Context context, String minVersion, boolean isJoin) {
        ZMDialogFragment pendingDialog = NewVersionDialog.pendingInstance;
        if (pendingDialog != null) {
            pendingDialog.postDismiss();
        }

        Intent intent = new Intent(context, UpdateHostActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_MIN_VERSION, minVersion);
        intent.putExtra(ARG_IS_JOIN, isJoin);

        try {
            ActivityStartHelper.startActivityForeground(context, intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent paramIntent = this.getIntent();
        // A null intent gives an empty version and false; an intent without the extra gives a null
        // version.
        String minVersion = paramIntent == null ? "" : paramIntent.getStringExtra(ARG_MIN_VERSION);
        final boolean isJoin = paramIntent == null ? false : paramIntent.getBooleanExtra(ARG_IS_JOIN, false);

        this.getEventTaskManager().d(
                "showMinimumVersionForceUpdateDialog",
                new ForceUpdateAction(this, "showMinimumVersionForceUpdateDialog", isJoin, minVersion),
                false
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            boolean ok = false;
            // Below Android M permissions are granted at install, so the upgrade runs at once;
            // otherwise the current permission state is checked instead of grantResults, and a
            // denial leaves the activity as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                ok = true;
            }

            if (ok) {
                UpgradeUtil.upgrade(this);
            }
        }
    }

    public class ForceUpdateAction extends EventAction {
        private final UpdateHostActivity activity;
        private final boolean isJoin;
        private final String minVersion;

        public ForceUpdateAction(UpdateHostActivity activity, String name, boolean isJoin, String minVersion) {
            super(name);

            this.activity = activity;
            this.isJoin = isJoin;
            this.minVersion = minVersion;
        }

        @Override
        public void run(IUIElement element) {
            FragmentActivity hostActivity = this.activity;
            boolean join = this.isJoin;
            String version = this.minVersion;
            ForceUpdateDialog.ForceUpdateListener listener = this.new DialogDismissListener(this);
            ForceUpdateDialog dialog = new ForceUpdateDialog();
            Bundle args = new Bundle();
            args.putBoolean(ARG_IS_JOIN, join);
            args.putString(ARG_MIN_VERSION, version);

            dialog.listener = listener;
            dialog.setArguments(args);

            // The dialog is tagged with its class name; nothing is shown if the fragment manager
            // is null.
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                dialog.show(fragmentManager, ForceUpdateDialog.class.getName());
            }
        }

        /**
         * Keeps a reference to the action that created it and declares no methods of its own.
         */
        public class DialogDismissListener implements ForceUpdateDialog.ForceUpdateListener {
            public final ForceUpdateAction action;

            public DialogDismissListener(ForceUpdateAction action) {
                this.action = action;
            }
        }
    }
}
