package app.account.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.audio.autoconnect.ShareSendFragment;
import lib.base.common.io.FileInfo;
import app.widget.AlertDialogBuilder;

import com.brivivel.zoom.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.AndroidAppUtil;
import us.zoom.androidlib.util.FileUtils;
import us.zoom.androidlib.util.OsUtil;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

/**
 * Receives files shared from other apps and forwards them to the chat send screen, or to the
 * launcher when the mainboard is not yet initialized.
 */
public class ShareReceiverActivity extends ZMActivity {
   public CompositeDisposable disposables = new CompositeDisposable();

   @Override
   public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
   }

   /**
    * Intent handling runs in onResume, not onCreate, so every path below must end in finish() or a
    * return that leaves a dialog up.
    */
   @Override
   public void onResume() {
        super.onResume();
        Intent data = getIntent();
        if (data == null) {
           finish();
           return;
        }

       // Make sure the app context exists before anything below reads it through peekInstance().
       AppContext2 session = AppContext2.peekInstance();
       if (session == null) {
           AppContext2.initialize(getApplicationContext(), 0);
       }
        Mainboard me = Mainboard.getMainboard();
        if (me == null) {
           finish();
           return;
        }

        Uri uri = null;
        String action = data.getAction();
        // A VIEW intent is rewritten as SEND so later screens only need to handle one action; its
        // file comes from getData() instead of EXTRA_STREAM.
        if ("android.intent.action.VIEW".equals(action)) {
            data.setAction("android.intent.action.SEND");
            uri = data.getData();
        } else {
            Parcelable parcelable = data.getParcelableExtra("android.intent.extra.STREAM");
            if (parcelable instanceof Uri) {
                uri = (Uri) parcelable;
            }
        }
        if (uri != null) {
            boolean isContent = "content".equals(uri.getScheme());
            // Content URIs on modern storage are checked for size and type here before any path is
            // resolved; other URIs go through the file-path branch.
            if (OsUtil.isModernStorage() && isContent) {
                boolean isFileTooLarge = false;
                FileInfo info = FileUtils.getFileInfo(
                        AppContext2.peekInstance(),
                        uri);
                String fileType = "";
                if (info != null) {
                    // 512 * 1024 * 1024 = 536870912 bytes (512 MiB), computed in int and widened
                    // to long.
                    long maxFileSize = 512 * 1024 * 1024;
                    if (info.size > maxFileSize) {
                      isFileTooLarge = true;
                      // The dialog is only shown while the activity is active; if it is not, the
                      // method still returns without finishing.
                      if (isActive()) {
                           AlertDialogBuilder builder = new AlertDialogBuilder(this);
                           builder.dialogStyle = 1;
                           builder.setMessage(getString(R.string.zm_msg_file_too_large));
                           builder.cancelable = false;
                           builder.positiveListener = new FileTooLargeDismissListener(this);
                           builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
                           if (builder.alertDialog == null) {
                               ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
                               builder.alertDialog = dialog;
                               dialog.setCancelable(builder.cancelable);
                               DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
                               if (dismissListener != null) {
                                   dialog.setOnDismissListener(dismissListener);
                               }
                           }
                           builder.alertDialog.show();
                      }
                    }

                    // A file that is too large stops here; the dialog's button finishes the
                    // activity.
                    if (isFileTooLarge) {
                      return;
                    }

                    fileType = info.fileType;
                }

                // When FileInfo is null or has no type, fall back to the extension derived from
                // the resolver's MIME type.
                if (StringUtil.isEmptyOrNull(fileType)) {
                    String fileMime = AppContext2.peekInstance().getContentResolver().getType(uri);
                    fileType = AndroidAppUtil.getExtensionFromMimeType(fileMime);
                }
                PTApp ptApp = PTApp.getInstance();
                // A type that chat does not accept shows a dialog and stops; the activity finishes
                // only when its button is pressed.
                if (!ptApp.isFileTypeAllowSendInChat(fileType)) {
                    if (isActive()) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(this);
                        builder.title = getString(R.string.zm_msg_file_format_not_support_title_110716);
                        builder.dialogStyle = 1;
                        builder.setMessage(builder.context.getString(R.string.zm_msg_file_format_not_support_msg_110716));
                        builder.cancelable = false;
                        builder.positiveListener = new UnsupportedFormatDismissListener(this);
                        builder.positiveText = builder.context.getString(R.string.zm_btn_ok);
                        if (builder.alertDialog == null) {
                            ZMAlertDialog dialog = new ZMAlertDialog(builder, builder.themeId);
                            builder.alertDialog = dialog;
                            dialog.setCancelable(builder.cancelable);
                            DialogInterface.OnDismissListener dismissListener = builder.dismissListener;
                            if (dismissListener != null) {
                                dialog.setOnDismissListener(dismissListener);
                            }
                        }
                        builder.alertDialog.show();
                    }
                    return;
                }

                // The content path returns here, so the launcher and send-screen steps below never
                // run for modern-storage content URIs.
                loadSharedFile(uri);
                return;
            } else {
                // filepath
                String sharedFilePath = ImageUtil.getPathFromUri(
                    AppContext2.peekInstance(),
                    uri);

                boolean isLocalFile = (sharedFilePath != null
                    && sharedFilePath.startsWith("/"));
                if (isLocalFile) {
                    uri = Uri.parse("file://" + sharedFilePath);
                }

                data.putExtra("android.intent.extra.STREAM", uri);
            }
        }

        // The original intent, with the rewritten action and stream, is handed on for the launcher
        // to replay after it initializes.
        if (!me.isInitialized()) {
           finish();
           Intent launcherIntent = new Intent(this, MeetingLauncherActivity.class);
           launcherIntent.setAction(MeetingLauncherActivity.ACTION_SHARE);
           launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           launcherIntent.putExtra(MeetingLauncherActivity.EXTRA_SHARE_INTENT, data);
           launcherIntent.putExtra("launchedFromZoom", true);
           ActivityStartHelper.startActivityForeground(this, launcherIntent);
           return;
        }

        // When file transfer is disabled, nothing is shown and the activity just finishes.
        if (!PTApp.getInstance().isFileTransferDisabled()) {
           Bundle args = new Bundle();
           args.putParcelable("actionSendIntent", data);
           SimpleActivity.show(this, ShareSendFragment.class.getName(), args, 0, false, 1);
        }
        finish();
    }

    /**
     * Emits the URI string on the io scheduler and delivers it on the main thread; the consumer
     * ignores the value.
     */
    public final void loadSharedFile(final Uri uri) {
         Observable<String> pathResult = Observable.create(new ObservableOnSubscribe<String>() {
             @Override
             public void subscribe(ObservableEmitter<String> emitter) {
                 emitter.onNext(uri.toString());
                 emitter.onComplete();
             }
         }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         Disposable d = pathResult.subscribe(new Consumer<String>() {
             @Override
             public void accept(String path) {
             }
         });
         // Kept in the composite so onDestroy can dispose of it.
         disposables.add(d);
    }

    public final void disposeSubscriptions() {
         CompositeDisposable disposables = this.disposables;
         if (disposables != null) {
              disposables.dispose();
         }
    }
}
