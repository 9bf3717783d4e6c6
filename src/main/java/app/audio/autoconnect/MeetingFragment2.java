package app.audio.autoconnect;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMAsyncTask;

/** The chat screen that starts a meeting or call with its session: it runs one task at a time behind a waiting dialog. */
public abstract class MeetingFragment2 extends ZMDialogFragment {
    public boolean isGroupCall;
    public ZMAsyncTask asyncTask;
    public Object asyncTaskInfo;

    /** The text input panel and the input mode shown (0 text, 1 other input, 3 Giphy). */
    public android.view.View inputPanel;
    public int inputMode;

    public abstract void startCall(int position);

    public void showInputMode(int mode) {
        inputMode = mode;
    }

    /** Puts the command picked in the slash-command popup into the input: its prefix, the text after it, and the bot's jid. */
    public abstract void insertSlashCommand(String prefix, String command, String ownerJid);
}
