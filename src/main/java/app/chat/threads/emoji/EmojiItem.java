package app.chat.threads.emoji;

/** One emoji offered for a reaction: the emoji's text. */
public class EmojiItem {
    public String emoji;

    public EmojiItem(String emoji) {
        this.emoji = emoji;
    }
}
