/*
 * Sends a template message's button press to the messenger. On click it passes the message id,
 * thread id, button id, and the ButtonAction's text and value to sendButtonCommand.
 */
package app.chat.threads;

import android.text.TextUtils;
import android.view.View;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessageTemplate;

import java.util.Objects;

import app.template.ButtonAction;

public class TemplateButtonClickListener implements View.OnClickListener {
    public final TemplateActionView actionView;
    public final ButtonAction buttonAction;
    public final ChatMessageItem template;
    public final String buttonId;

    public TemplateButtonClickListener(TemplateActionView view, ChatMessageItem item, String id, ButtonAction action)
    {
        actionView = view;
        template = item;
        buttonId = id;
        buttonAction = action;
    }

    @Override
    public void onClick(View view)
    {
        String messageId = template.messageId;
        String threadId = template.threadId;
        String text = buttonAction.text;
        String value = buttonAction.value;
        // Throws NullPointerException if the listener was built with a null view.
        Objects.requireNonNull(actionView);
        // All three ids must be non-empty or nothing is sent; text and value are passed as they
        // are, even when empty or null.
        if (!TextUtils.isEmpty(messageId) && !TextUtils.isEmpty(threadId) && !TextUtils.isEmpty(buttonId)) {
            ZoomMessageTemplate zoomMessageTemplate = PTApp.getInstance().getZoomMessageTemplate();
            // No command is sent when the template service is unavailable.
            if (zoomMessageTemplate != null) {
                zoomMessageTemplate.sendButtonCommand(messageId, threadId, buttonId, text, value);
            }
        }
    }
}
