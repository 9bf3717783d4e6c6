package app.chat.threads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The notice row of a file list: one line of text (e.g. how long the history is kept), across the list. */
public class FileListNoticeView extends TextView {
    public FileListNoticeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(String message) {
        setText(message);
    }
}
