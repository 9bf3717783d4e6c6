package app.chat.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A row of the chat list (ChatListAdapter): a message, with even types sent by the user and odd types received
 * (0 to 9), or type 10, the date line above a day's messages.
 */
public class ChatItem {
    public long id;
    public int type;
    public long timestamp;
    public CharSequence message;

    /** The message's row, aligned to the end when the user sent it; convertView is reused when it is a message row. */
    public View getView(Context context, View convertView, boolean sent) {
        TextView row = convertView instanceof TextView && !"DateTime".equals(convertView.getTag())
                ? (TextView) convertView : new TextView(context);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        row.setText(message);
        return row;
    }
}
