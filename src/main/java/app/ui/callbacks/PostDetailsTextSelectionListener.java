/*
 * Disables pull-to-refresh on the post details screen while text selection mode is on, and
 * re-enables it when selection ends. The refresh control's state is always the inverse of the
 * selection flag.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.widget.InteractiveMessageContainer;

public final class PostDetailsTextSelectionListener implements InteractiveMessageContainer.TextSelectionListener {
    public final PostDetailsFragment fragment;

    public PostDetailsTextSelectionListener(PostDetailsFragment postDetailsFragment) {
        this.fragment = postDetailsFragment;
    }

    public void onTextSelection(boolean selectionModeEnabled) {
        this.fragment.pullToRefresh.setEnabled(!selectionModeEnabled);
    }
}
