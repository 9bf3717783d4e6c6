/*
 * View click listener that opens the sponsored posts screen for the social item the fragment
 * shows, passing that item's id in SponsoredPostsParams; with no item set, a click does nothing.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.SocialItem;
import com.brivivel.android.app.fragments.guide.SocialDetailsFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SponsoredPostsParams;

public final class SocialPostsClickListener implements android.view.View.OnClickListener {

    public final SocialDetailsFragment fragment;

    public SocialPostsClickListener(SocialDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SocialDetailsFragment socialDetailsFragment = this.fragment;
        SocialItem socialItem = (SocialItem) socialDetailsFragment.getItem();
        if (socialItem != null) {
            // The item is read at click time, so the id comes from the fragment's current item,
            // not from one captured at construction.
            String id = ((Identifiable) socialItem).getId();
            socialDetailsFragment.contentSwitcher().switchContent(ContentTypes.SPONSORED_POSTS, new SponsoredPostsParams(id));
        }
    }

}
