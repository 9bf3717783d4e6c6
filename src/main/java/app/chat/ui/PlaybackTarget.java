package app.chat.ui;

/** Where a participant's media is shown in the meeting: the id of the video unit rendering it, 0 while none does. */
public class PlaybackTarget {
    public long renderId;
}
