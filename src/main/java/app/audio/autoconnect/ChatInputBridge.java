package app.audio.autoconnect;

import app.chat.threads.SlashCommandPopup;

/** Hands the slash command picked in the popup to the chat screen's input. */
public class ChatInputBridge implements SlashCommandPopup.CommandListener {
    public final MeetingFragment2 fragment;

    public ChatInputBridge(MeetingFragment2 fragment) {
        this.fragment = fragment;
    }
}
