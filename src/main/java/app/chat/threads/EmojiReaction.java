package app.chat.threads;

/** One emoji reaction on a message and how many gave it. */
public class EmojiReaction {
    public String emoji;
    public long count;
}
