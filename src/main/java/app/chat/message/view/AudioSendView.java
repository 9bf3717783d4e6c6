/*
 * Draws an audio message bubble with a plain background, and on each bind maps the item's send
 * state to a progress spinner or failure marker. It also picks a static or playing voice icon and
 * starts the icon's animation when the resource is an AnimationDrawable.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.chat.threads.ChatMessageItem;
import app.chat.threads.MessageBubbleDrawable;

import com.brivivel.zoom.R;

public class AudioSendView extends BaseMessageView {
    public AudioSendView(Context context) {
        super(context);
    }

    @Override
    public void inflateContent() {
        inflate(getContext(), R.layout.zm_message_audio_send, this);
    }

    @Override
    public Drawable getMesageBackgroudDrawable() {
        return new MessageBubbleDrawable(getContext(), 0, messageItem.isOutgoing, false);
    }

    public void setFailed(boolean failed) {
        setStateIndicator(failed, R.drawable.zm_mm_msg_state_fail);
    }

    @Override
    public void setMessageItem(ChatMessageItem msgItem) {
        super.setMessageItem(msgItem);
        // A sendState of 1 shows the spinner, and 4 or 5 raise the failure indicator; every other
        // value passes false to both.
        setSending(msgItem.sendState == 1);
        setFailed(msgItem.sendState == 4 || msgItem.sendState == 5);
        if (msgItem.isPlaying) {
            voiceIcon.setImageResource(R.drawable.zm_chatfrom_voice_playing);
        } else {
            voiceIcon.setImageResource(R.drawable.zm_chatfrom_voice);
        }
        // Only an AnimationDrawable is started; any other drawable is left as set.
        Drawable d = voiceIcon.getDrawable();
        if (d instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) d;
            ad.start();
        }
    }

    public void setSending(boolean isSending) {
        // The inflated layout may lack the progress view, so it is null-checked before use.
        if (sendingProgress != null) {
            sendingProgress.setVisibility(isSending ? View.VISIBLE : View.GONE);
        }
    }
}
