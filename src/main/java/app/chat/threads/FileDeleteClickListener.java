/*
 * Handles a pick from an option list built for a file in MMContentFilesListView. The chosen
 * entry's action decides the path: action 1 starts deleting the file, action 5 passes the file id
 * to the list view's w, and any other action does nothing. Deleting needs a messenger with a good
 * connection and a ZoomFile found by the web file id. It then either hands the file straight to
 * the list view's y or first asks for confirmation, leaving the delete itself to
 * FileDeleteClickListener2 on the positive button.
 */
package app.chat.threads;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMContentFilesListView;

import app.widget.AlertDialogBuilder;
import app.widget.ItemList;
import us.zoom.androidlib.util.FileUtils;
import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMAlertDialog;

public class FileDeleteClickListener implements DialogInterface.OnClickListener {
    public final MMContentFilesListView listView;
    public final ItemList items;

    public FileDeleteClickListener(MMContentFilesListView listView, ItemList itemList) {
        this.listView = listView;
        this.items = itemList;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        // which indexes the dialog's item list, so the entries must match the shown options
        // in the same order.
        MMContentFilesListView.e_2 fileItem = (MMContentFilesListView.e_2) this.items.items.get(which);
        MMContentFilesListView listView = this.listView;
        // The entry's a field is used as the web file id; when StringUtil.m reports true for it,
        // no action runs at all.
        String webFileId = fileItem.a;
        if (!StringUtil.m(webFileId)) {
            int action = fileItem.getAction();
            if (action == 1) {
                // A null messenger ends the handler with no feedback.
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    // With a messenger present but a poor connection, the user gets a short toast
                    // and nothing is deleted; without a context even the toast is skipped.
                    if (!zoomMessenger.isConnectionGood()) {
                        Context context = listView.getContext();
                        if (context != null) {
                            Toast.makeText(context, R.string.zm_msg_disconnected_try_again, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    } else if (!StringUtil.m(webFileId)) {
                        MMFileContentMgr fileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
                        // A null content manager, or no file for this id, also ends the handler
                        // without feedback.
                        if (fileContentMgr != null) {
                            ZoomFile zoomFile = fileContentMgr.getFileWithWebFileID(webFileId);
                            if (zoomFile != null) {
                                FileHolder fileHolder = FileHolder.fromZoomFile(zoomFile, fileContentMgr);
                                FileUtils.u(fileHolder.getFileName(), 30);
                                String confirmTitle = listView.getContext().getString(R.string.zm_msg_delete_file_confirm_89710);
                                // A non-empty r0 on the list view skips the confirmation dialog
                                // and calls y with the holder at once.
                                if (!TextUtils.isEmpty(listView.r0)) {
                                    listView.y(fileHolder);
                                    return;
                                }
                                Context listContext = listView.getContext();
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(listContext);
                                alertDialogBuilder.title = confirmTitle;
                                // The dialog is built by setting builder fields directly: mode 1,
                                // a warning message, a negative button with no listener, and a
                                // delete button whose FileDeleteClickListener2 receives the list
                                // view and the file holder.
                                alertDialogBuilder.mode = 1;
                                alertDialogBuilder.setMessage(listContext.getString(R.string.zm_msg_delete_file_warning_89710));
                                alertDialogBuilder.negativeText = alertDialogBuilder.context.getString(R.string.zm_btn_cancel);
                                alertDialogBuilder.negativeListener = null;
                                alertDialogBuilder.positiveListener = new FileDeleteClickListener2(listView, fileHolder);
                                alertDialogBuilder.positiveText = alertDialogBuilder.context.getString(R.string.zm_btn_delete);
                                // The builder keeps a reference to the dialog it produced, and its
                                // cancelable flag and optional dismiss listener are copied onto
                                // the dialog before it is shown.
                                ZMAlertDialog dialog = new ZMAlertDialog(alertDialogBuilder, alertDialogBuilder.themeId);
                                alertDialogBuilder.alertDialog = dialog;
                                dialog.setCancelable(alertDialogBuilder.cancelable);
                                DialogInterface.OnDismissListener onDismissListener = alertDialogBuilder.dismissListener;
                                if (onDismissListener != null) {
                                    dialog.setOnDismissListener(onDismissListener);
                                }
                                dialog.show();
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else if (action == 5) {
                // Any action other than 1 or 5 falls through with no effect.
                listView.w(webFileId);
            }
        }
    }
}
