/*
 * Dialog click listener that calls onPromptAction(101) on the PromptHost given at construction,
 * whichever button is pressed.
 */
package app.chat.threads;

import android.content.DialogInterface;

/**
 * 对话框按钮事件回调，交给宿主处理
 */
public class PromptClickListener implements DialogInterface.OnClickListener
{
    public final PromptHost owner;

    public PromptClickListener(PromptHost owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.onPromptAction(101);
    }
}
