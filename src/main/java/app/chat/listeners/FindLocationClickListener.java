/*
 * Click listener that shows the badge's address on a map through IntentUtils.
 */
package app.chat.listeners;

import android.view.View;

import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.IntentUtils;

public final class FindLocationClickListener implements View.OnClickListener {

    public final ChatParticipantFragment fragment;
    public final BadgeAttributes attributes;

    public FindLocationClickListener(ChatParticipantFragment fragment, BadgeAttributes attributes) {
        this.fragment = fragment;
        this.attributes = attributes;
    }

    @Override
    public void onClick(View view) {
        // Uses the fragment's activity rather than the view's context as the launch context; the
        // address string is passed to findLocationOnMap as returned by address().
        IntentUtils.findLocationOnMap(fragment.getActivity(), attributes.address());
    }
}
