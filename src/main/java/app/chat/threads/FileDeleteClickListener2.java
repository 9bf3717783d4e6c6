package app.chat.threads;

import android.content.DialogInterface;

import com.zipow.videobox.view.mm.MMContentFilesListView;

/** The confirm button of the delete-file dialog: has the file list delete the file. */
public class FileDeleteClickListener2 implements DialogInterface.OnClickListener {
    public final MMContentFilesListView listView;
    public final FileHolder fileHolder;

    public FileDeleteClickListener2(MMContentFilesListView listView, FileHolder fileHolder) {
        this.listView = listView;
        this.fileHolder = fileHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listView.y(fileHolder);
    }
}
