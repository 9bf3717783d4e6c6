/*
 * Shows a received audio message and, when the item is starred, adds a header for the
 * starred-messages list. inflateContent loads the layout and description text, and bindViews then
 * finds the title, contact, group and time views. setMessageItem sets an unread dot, a voice icon
 * that animates while playing, and then, through setStarredMessage, the chat name, time, sender
 * and a thread or reply note. The starred lookups stop early if the messenger, the current user or
 * the session is missing.
 */
package app.chat.message.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.threads.ChatMessageItem;
import app.chat.threads.MessageBubbleDrawable;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.BuddyNameUtil;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.util.TimeUtil;

public class StarredAudioReceiveView extends BaseMessageView {
    /**
     * Found in inflateContent rather than bindViews; it holds the from-thread or reply-count note
     * and is hidden for unstarred items.
     */
    public TextView descriptionView;

    public LinearLayout titleLayout;
    public LinearLayout contactLayout;
    public TextView contactNameView;
    public LinearLayout groupLayout;
    public TextView groupContactView;
    public TextView groupNameView;
    public TextView timeView;

    public StarredAudioReceiveView(Context context) {
        super(context);
    }

    @Override
    public void inflateContent() {
        inflate(getContext(), R.layout.zm_message_audio_receive, this);
        descriptionView = findViewById(R.id.txtStarDes);
    }

    @Override
    public void bindViews() {
        // setStarredMessage uses titleLayout in both its branches, so these lookups must have run
        // before any message item is bound.
        super.bindViews();
        titleLayout = findViewById(R.id.zm_starred_message_list_item_title_linear);
        contactLayout = findViewById(R.id.zm_starred_message_list_item_contact_linear);
        contactNameView = findViewById(R.id.zm_starred_message_list_item_contact_name);
        groupLayout = findViewById(R.id.zm_starred_message_list_item_group_linear);
        groupContactView = findViewById(R.id.zm_starred_message_list_item_group_contact);
        groupNameView = findViewById(R.id.zm_starred_message_list_item_group_name);
        timeView = findViewById(R.id.zm_starred_message_list_item_time);
    }

    @Override
    public Drawable getMesageBackgroudDrawable() {
        // The last argument is false only for a starred item whose messageType is 3; every other
        // item, starred or not, passes true.
        if (messageItem != null && messageItem.isStarred && messageItem.messageType == 3) {
            return new MessageBubbleDrawable(getContext(), 0, messageItem.isOutgoing, false);
        } else {
            return new MessageBubbleDrawable(getContext(), 0, messageItem.isOutgoing, true);
        }
    }

    @Override
    public void setMessageItem(ChatMessageItem msgItem) {
        super.setMessageItem(msgItem);
        // An unread item shows the red dot, and a read one clears the indicator by passing false
        // with resource 0.
        if (!msgItem.isRead) {
            setStateIndicator(true, R.drawable.zm_ic_red_dot);
        } else {
            setStateIndicator(false, 0);
        }
        if (msgItem.isPlaying) {
            voiceIcon.setImageResource(R.drawable.zm_chatfrom_voice_playing);
        } else {
            voiceIcon.setImageResource(R.drawable.zm_chatfrom_voice);
        }
        Drawable d = voiceIcon.getDrawable();
        if (d instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) d;
            ad.start();
        }

        // Starred-list fields are filled last, after the base bind and the voice icon.
        setStarredMessage(msgItem);
    }

    public void setStarredMessage(ChatMessageItem msgItem) {
        // For a starred item the normal sender line and header are hidden, the title row takes
        // their place, and the message body stops taking focus.
        if (msgItem.isStarred) {
            messageBody.setFocusable(false);
            senderInfoView.setVisibility(View.GONE);
            titleLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);

            // The visibility changes above happen before these lookups, so an early return still
            // leaves the title row shown, with its text views keeping whatever text they last
            // held.
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomBuddy myself = zoomMessenger.getMyself();
            if (myself == null) {
                return;
            }

            ZoomChatSession sessionItem = zoomMessenger.getSessionById(msgItem.sessionId);
            if (sessionItem == null) return;
            // Group chats show the group row and one-to-one chats the contact row; in both cases
            // the chat's name is written to groupNameView.
            if (msgItem.isGroupMessage) {
                contactLayout.setVisibility(View.GONE);
                groupLayout.setVisibility(View.VISIBLE);
                ZoomGroup group = sessionItem.getSessionGroup();
                if (group != null) {
                    groupNameView.setText(group.getGroupName());
                }
            } else {
                contactLayout.setVisibility(View.VISIBLE);
                groupLayout.setVisibility(View.GONE);
                ZoomBuddy sessionBuddy = sessionItem.getSessionBuddy();
                if (sessionBuddy != null) {
                    groupNameView.setText(BuddyNameUtil.getMyDisplayName(sessionBuddy));
                } else if (TextUtils.equals(msgItem.sessionId, myself.getJid())) {
                    // as 1:1 chat, and session buddy is myself
                    groupNameView.setText(BuddyNameUtil.getMyDisplayName(myself));
                }
            }

            timeView.setText(TimeUtil.d(getContext(), msgItem.messageTime));
            String senderName;
            // If StringUtil.n returns true for the current user's JID and the sender ID, the
            // zm_lbl_content_you string is shown instead of the item's senderName.
            if (StringUtil.n(myself.getJid(), msgItem.senderId)) {
                senderName = getContext().getString(R.string.zm_lbl_content_you);
            } else {
                senderName = msgItem.senderName;
            }
            // Both sender views get the same text, and only the row made visible above is seen.
            groupContactView.setText(senderName);
            contactNameView.setText(senderName);

            // A thread message takes priority over a reply count, and with neither the note is
            // hidden.
            if (msgItem.isFromThread) {
                descriptionView.setText(R.string.zm_lbl_from_thread_88133);
                descriptionView.setVisibility(View.VISIBLE);
            } else if (msgItem.replyCount > 0) {
                // replyCount is cast to int both to choose the plural form and to fill in the
                // number; a count of 3 picks the form for 3 and shows 3.
                descriptionView.setText(getResources().getQuantityString(
                    R.plurals.zm_lbl_comment_reply_title_88133, (int) msgItem.replyCount, (int) msgItem.replyCount));
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                descriptionView.setVisibility(View.GONE);
            }

        } else {
            // Only the title row and description are hidden here; senderInfoView, headerView and
            // the body's focusability are left as they were.
            titleLayout.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        }
    }
}
