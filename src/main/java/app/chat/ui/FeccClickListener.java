package app.chat.ui;

/** Told of a far-end camera control press: action 1 for a new state, 2 for a repeated one. */
public interface FeccClickListener {
    void onFeccClick(int action, int state);
}
