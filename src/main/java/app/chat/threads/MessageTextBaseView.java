package app.chat.threads;

import android.content.Context;
import android.widget.TextView;

import com.brivivel.zoom.R;

/** A row of the message list that shows one line of text (time header, notice). */
public abstract class MessageTextBaseView extends MessageItemView {
    public TextView textView;

    public MessageTextBaseView(Context context) {
        super(context);
        inflate(getContext(), R.layout.zm_message_text_line, this);
        textView = findViewById(R.id.txtMessage);
    }
}
