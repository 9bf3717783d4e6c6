package app.chat.threads;

import java.util.ArrayList;
import java.util.List;

/** The items the session and buddy picker still has to bring up to date; they are dropped once the list stops scrolling. */
public class ListSelectionState {
    public final List<Object> pendingItems = new ArrayList<>();
}
