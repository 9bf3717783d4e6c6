/*
 * Shows either an update prompt or a download-progress dialog, chosen by the shared
 * UpgradeManager's state, and registers itself as that manager's download observer. onCreateDialog
 * builds a note view with Cancel and Update when the state is 1, and otherwise a progress view
 * with Cancel plus either a background or a redownload button. Download events arrive through
 * onUpdateEvent and are posted to the handler, which moves the bar or queues a refresh or dismiss
 * action on the event task manager. The update callback survives activity recreation through a
 * retained fragment looked up by class name in onCreate. onDestroy clears the static references,
 * unregisters the observer and may finish the host activity.
 */
package app.audio.autoconnect;

import androidx.fragment.app.FragmentTransaction;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivivel.zoom.R;
import com.zipow.videobox.util.UpgradeUtil;

import app.account.ui.AppContext2;
import app.account.ui.UpdateHostActivity;
import app.account.ui.upgrade.UpgradeManager;
import app.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.app.ZMFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.NetworkUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class NewVersionDialog extends ZMDialogFragment implements
        UpgradeManager.DownloadObserver {
    /**
     * Assigned only when the prompt branch of onCreateDialog runs, so updateNote can change the
     * note shown in an open prompt.
     */
    public View contentView = null;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the dialog, and
     * every download event is handled there.
     */
    public Handler handler = new Handler();
    /**
     * Each constructor call overwrites this field and onDestroy nulls it, so it refers to the most
     * recently constructed dialog.
     */
    public static NewVersionDialog instance;
    /**
     * newInstance reuses this object until onDestroy clears it, so repeated calls before then
     * return the same dialog with new arguments and callback.
     */
    public static NewVersionDialog pendingInstance;

    /**
     * Set only in the download branch; onUpdateEvent treats null as a prompt-mode dialog and
     * queues a refresh instead of moving the bar.
     */
    public ProgressBar progressBar;

    /**
     * Called by the Update button on API 23 and above when write-storage permission is not
     * granted, leaving the permission request to the caller.
     */
    public interface UpdateCallback {
        void onUpdateConfirmed();
    }

    // retained across configuration changes to keep the callback
    public static class UpdateRetainFragment extends ZMFragment {
        public UpdateCallback callback;

        public UpdateRetainFragment() {
            // Keeps this fragment object through activity recreation, so its callback outlives the
            // dialog, whose callback field is null after recreation.
            setRetainInstance(true);
        }
    }

    public UpdateRetainFragment retainFragment;
    public UpdateCallback callback;

    /**
     * Cancels the running download first, so a retry refused for the NetworkUtil.g result still
     * stops the old download; the dialog stays open in that case because the toast path returns
     * before dismiss.
     */
    public DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            final ZMActivity zMActivity = (ZMActivity) getActivity();
            if (zMActivity == null) {
                return;
            }
            UpgradeManager.getInstance(zMActivity).cancelDownload(zMActivity);
            if (!NetworkUtil.g(zMActivity)) {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null) {
                    Toast.makeText(fragmentActivity, R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG).show();
                }
                return;
            }
            UpgradeUtil.upgradeByUrl(zMActivity);
            dialog.dismiss();

        }
    };

    /**
     * Only cancels the download through UpgradeManager and does nothing when the fragment is
     * detached.
     */
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            UpgradeManager.getInstance(activity).cancelDownload(activity);
        }
    };

    /**
     * Empty body: the download is neither cancelled nor restarted by this button.
     */
    public DialogInterface.OnClickListener backgroundListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    /**
     * Arguments are replaced with a fresh Bundle, while the callback is stored directly on the
     * object rather than in the bundle, which is why onCreate copies it into the retain fragment.
     */
    public static NewVersionDialog newInstance(String version, String note,
                                               UpdateCallback callback) {
        if (pendingInstance  ==  null) {
            pendingInstance  =  new NewVersionDialog();
        }

        pendingInstance.callback  =  callback;
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("note", note);
        pendingInstance.setArguments(bundle);
        return pendingInstance;
    }

    /**
     * Runs for every construction, including recreation by the fragment manager, so instance
     * always tracks the latest object.
     */
    public NewVersionDialog() {
        setCancelable(true);
        instance = this;
    }

    /**
     * The byte counts passed in are not used; the progress path reads both counters from
     * UpgradeManager instead, and event types other than 1, 4 and 5 are ignored.
     */
    @Override
    public void onUpdateEvent(final int eventType, int downloadedBytes, int totalBytes) {

        handler.post(new Runnable(){

            @Override
            public void run() {
                if (eventType == 4) {
                    // download progress
                    if (progressBar == null) {
                        // Without a bar the dialog was built as the prompt, so a
                        // RefreshDialogAction is queued and no progress is set.
                        NewVersionDialog.this.getEventTaskManager().d(null,
                        		new RefreshDialogAction(NewVersionDialog.this), false);
                        return;
                    }
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    long downloadedBytes = UpgradeManager.getInstance(activity)
                            .downloadedBytes;
                    long totalBytes = UpgradeManager.getInstance(activity).totalBytes;

                    // Both counts must be positive, which keeps a zero total out of the division;
                    // the product is computed in long. Example: 512 of 2048 bytes gives
                    // 512*100/2048 = 25.
                    if (downloadedBytes > 0 && totalBytes > 0) {
                        progressBar.setProgress((int) (downloadedBytes * 100 / totalBytes));
                    }
                } else if (eventType == 1) {
                	// Queues the same refresh action as a missing bar does, whatever the dialog's
                	// current layout.
                	NewVersionDialog.this.getEventTaskManager().d(null,
                            new RefreshDialogAction(NewVersionDialog.this), false);
                } else if (eventType == 5) {
                	// The queued action casts its receiver to NewVersionDialog and dismisses it.
                	NewVersionDialog.this.getEventTaskManager().d(null, 
                            new EventAction() {
                                
                                @Override
                                public void run(IUIElement receiver) {
                                    ((NewVersionDialog)receiver).dismiss();
                                }
                    }, false);
                }

            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // maintain retain fragment (for callback)
        if (retainFragment == null) {
            // The host must be a ZMActivity, since getContext is cast to it; the tag is the class
            // name, so one retain fragment per activity serves every dialog.
            retainFragment  =  (UpdateRetainFragment) ((ZMActivity) getContext()).getSupportFragmentManager()
                    .findFragmentByTag(UpdateRetainFragment.class.getName());
        }
        // The first creation stores the callback; after a recreation the field is null and is
        // restored from the retain fragment in the else branch.
        if (retainFragment == null) {
            this.retainFragment  =  new UpdateRetainFragment();
            this.retainFragment.callback  =  callback;

            FragmentManager fm  =  ((ZMActivity) getContext()).getSupportFragmentManager();
            FragmentTransaction ft  =  fm.beginTransaction();
            // Tagged with the same name the lookup above searches for, so a recreated dialog finds
            // this fragment.
            ft.add(this.retainFragment, UpdateRetainFragment.class.getName());
            ft.commit();
        } else {
            // A callback set through newInstance replaces the stored one; otherwise the stored one is restored.
            if (callback != null) {
                retainFragment.callback  =  callback;
            } else {
                callback  =  retainFragment.callback;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZMAlertDialog dialog = null;
        Activity activity = getActivity();
        if (activity == null) {
            // With no activity attached there is nothing to inflate against, so an empty dialog is
            // returned.
            return createEmptyDialog();
        }

        if (UpgradeManager.getInstance(activity).state == 1) {
            // pop up update dialog
            View v = LayoutInflater.from(getActivity()).inflate(
                    R.layout.zm_new_version, null, false);
            TextView txtNote = v.findViewById(R.id.txtNote);
            String note = "";
            Bundle bundle = getArguments();
            if (bundle != null) {
                note = bundle.getString("note");
            }
            // A missing bundle or key leaves the note empty rather than null before it reaches the
            // TextView.
            if (null  ==  note) {
                note  =  "";
            }
            txtNote.setText(note);
            AlertDialogBuilder params = new AlertDialogBuilder(activity);
            params.title = activity.getString(R.string.zm_title_new_version_ready);
            params.customView = v;
            params.mode = 5;
            params.viewSpacingSpecified = false;
            // Cancel in the prompt carries no action of its own.
            DialogInterface.OnClickListener emptyListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            params.negativeText = params.context.getString(R.string.zm_btn_cancel);
            params.negativeListener = emptyListener;
            params.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ZMActivity zMActivity = (ZMActivity) getActivity();
                    if (zMActivity == null) {
                        return;
                    }
                    if (!NetworkUtil.g(zMActivity)) {
                        FragmentActivity fragmentActivity = getActivity();
                        if (fragmentActivity != null) {
                            Toast.makeText(fragmentActivity, R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    // Below API 23 no runtime permission check is made and the upgrade starts
                    // directly; otherwise, without the permission and with a null callback, the
                    // button does nothing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            || NewVersionDialog.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {//do update
                        UpgradeUtil.upgrade(zMActivity);
                    } else {
                        if (callback != null) {
                            callback.onUpdateConfirmed();
                        }
                    }
                }
            };
            params.positiveText = params.context.getString(R.string.zm_btn_update);
            
            // When StringUtil.m(note) is true the whole custom view is hidden, leaving the title
            // and buttons.
            if (StringUtil.m(note)) {
                v.setVisibility(View.GONE);
            }
            contentView = v;
            dialog = new ZMAlertDialog(params, params.themeId);
            params.alertDialog = dialog;
            dialog.setCancelable(params.cancelable);
            DialogInterface.OnDismissListener dismissListener = params.dismissListener;
            // A dismiss listener is attached only if the builder params already hold one.
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
        } else {
            // pop up download dialog
            View v = LayoutInflater.from(activity).inflate(
                    R.layout.zm_version_download, null, false);
            progressBar = v.findViewById(R.id.down_pre);

            long downloadedBytes = UpgradeManager.getInstance(activity)
                    .downloadedBytes;
            long totalBytes = UpgradeManager.getInstance(activity)
                    .totalBytes;
            // Only state 2 restores stored progress, e.g. 300 of 1200 bytes gives 25; a zero total
            // or any other state starts at 0.
            if (UpgradeManager.getInstance(activity).state == 2) {
                if (totalBytes > 0) {
                    progressBar.setProgress((int) (downloadedBytes * 100 / totalBytes));
                } else {
                    progressBar.setProgress(0);
                }
            } else {
                progressBar.setProgress(0);
            }
            final ZMAlertDialog.b_2 builder;
            int messageId = 0;
            // In state 3 the inflated progress view is not attached to the builder, so the dialog
            // shows only the failure message and buttons.
            if (UpgradeManager.getInstance(getActivity()).state == 3) {
                // failed to download
                builder  =  new ZMAlertDialog.b_2(getActivity());
                messageId  =  R.string.zm_download_failed_82691;
                builder.e(messageId);
                builder.c(R.string.zm_btn_cancel, cancelListener);
            } else {
                // in-progress
                progressBar.setMax(100);
                builder  =  new ZMAlertDialog.b_2(getActivity());
                messageId  =  R.string.zm_downloading;
                builder.e(messageId);
                AlertDialogBuilder params = builder.a;
                params.customView = v;
                params.mode = 5;
                params.viewSpacingSpecified = false;
                builder.c(R.string.zm_btn_cancel, cancelListener);
            }
            // The second button follows the chosen message: background for downloading, redownload
            // for a failed download.
            if (messageId == R.string.zm_downloading) {
                builder.d(R.string.zm_btn_download_in_background, backgroundListener);
            } else if (messageId == R.string.zm_download_failed_82691) {
                builder.d(R.string.zm_btn_redownload, retryListener);
            }
            UpgradeManager upgradeManager = UpgradeManager.getInstance(getActivity());
            // Guarded by the manager's own lock, the same one onDestroy uses to remove this
            // observer.
            synchronized (upgradeManager) {
                upgradeManager.observers.add(this);
            }
            dialog  =  builder.a();
        }
        // Neither variant closes on an outside touch.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Drops posted event runnables so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        instance = null;
        pendingInstance = null;
        
        ContextWrapper activity  =  getActivity();
        if (activity  ==  null) {
            // Falls back to AppContext2.current() when detached, so the observer is still removed
            // from the manager.
            activity  =  AppContext2.current();
        }
        UpgradeManager upgradeManager = UpgradeManager.getInstance(activity);
        synchronized (upgradeManager) {
            upgradeManager.observers.remove(this);
        }
        
        // A host activity opened only for this dialog is closed with it, unless finishOnDismiss
        // was cleared after show or the activity is only being recreated.
        if (getActivity() instanceof UpdateHostActivity && finishOnDismiss
                && !getActivity().isChangingConfigurations()) {
            getActivity().finish();
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Static, so one flag covers every instance; show resets it to true, and a caller wanting the
     * host kept open must clear it after show.
     */
    public static boolean finishOnDismiss = true;
    
    @Override
    public void show(final FragmentManager manager, final String tag) { 
        finishOnDismiss  =  true; 
        super.show(manager, tag);
    }
    /**
     * Writes into the existing arguments (nothing when there are none) so a recreated dialog shows
     * the new note; the live view changes only if the prompt branch built it.
     */
    public void updateNote(String version, String note) {
        Bundle bundle  =  getArguments();
        if (bundle != null) {
            bundle.putString("version", version);
            bundle.putString("note", note);
        }
        View v  =  contentView;
        if (null  !=  v) {
            TextView txtNote = v.findViewById(R.id.txtNote);
            if (null  !=  txtNote) {
                txtNote.setText(note);
            }
            // Visibility is set in both directions here, so an emptied note hides the view and a
            // new note shows it again.
            contentView.setVisibility(StringUtil.m(note) ? View.GONE : View.VISIBLE);
        }
    }
}
