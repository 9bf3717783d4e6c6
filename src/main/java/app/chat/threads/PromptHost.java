package app.chat.threads;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A chat screen that prompts the user and runs the prompted action by its code. */
public abstract class PromptHost extends ZMDialogFragment {
    public abstract void onPromptAction(int action);
}
