/*
 * Time separator row: on binding it formats the item's message time and shows the result in the
 * inherited text view.
 */
package app.chat.message.view;

import android.content.Context;
import android.widget.TextView;

import app.account.ui.AppContext2;
import app.chat.threads.MessageTextBaseView;
import app.chat.threads.ChatMessageItem;

import com.zipow.videobox.util.TimeFormatUtil;

public class TimeMessageView extends MessageTextBaseView {

    public TimeMessageView(Context context) {
        super(context);
    }

    @Override
    public void setMessageItem(ChatMessageItem messageItem) {
        String groupIndicate = TimeFormatUtil.formatDateTime(AppContext2.getGlobalContext(), messageItem.messageTime, true);
        // A null result, or one containing the text null, is replaced by the fixed string below so
        // the row never displays it.
        if (null == groupIndicate || groupIndicate.contains("null")) {
            groupIndicate = "Monday, 00:00 am";
        }
        // The inherited text view may be absent, and in that case the formatted text is simply not
        // shown.
        TextView textView = this.textView;
        if (null != textView) {
            textView.setText(groupIndicate);
        }
    }
}
