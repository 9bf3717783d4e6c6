/*
 * Opens a new private conversation with one attendee when their invite status allows chat, and
 * otherwise shows a dialog saying the participant has not joined.
 */
package app.dormeria;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.chat.ChatDialogsKt;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams;
import com.brivivel.android.app.utils.ProfileUtils;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collections;
import java.util.List;

public final class ChatComposeAction implements Action {
    public final Attendee attendee;
    public final BaseAppActivity activity;

    public ChatComposeAction(Attendee attendee, BaseAppActivity activity) {
        this.attendee = attendee;
        this.activity = activity;
    }

    @Override
    public void run()  {
        final Attendee attendee = this.attendee;
        final BaseAppActivity activity = this.activity;

        // This check alone picks the path: if it passes, the compose event is logged before the
        // screen switch; if it fails, nothing is logged and no content switch happens.
        if (ProfileUtils.isAbleToChat(attendee.inviteStatus())) {
            Logbook.logChatComposePrivateMessage();
            // Collections.singletonList gives an immutable one-element list, so the conversation
            // is created with just this attendee as participant.
            List<ChatParticipant> participants =
                    Collections.singletonList(ChatParticipant.from(attendee));
            activity.contentSwitcher().switchContent(ContentTypes.CREATE_CONVERSATION,
                    new CreateConversationParams(participants));

        } else {
            ChatDialogsKt.showParticipantHasNotJoined(new MaterialDialog.Builder(activity));
        }
    }
}
