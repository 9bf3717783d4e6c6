/*
 * Opens the find-event screen on tap, switching content through the fragment's content switcher
 * with parameters from FindEventParams.findAny, the same navigation FindEventOpener performs.
 */
package app.ui.callbacks;

import android.view.View;

import com.brivivel.android.app.fragments.EventsSearchFragment;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;

public final class FindEventClickListener implements View.OnClickListener {

    public final EventsSearchFragment fragment;

    public FindEventClickListener(EventsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.contentSwitcher().switchContent(ContentTypes.FIND_EVENT, FindEventParams.findAny());
    }
}
