/*
 * Applies emitted appearance settings to the dashboard list header: the state's appearance and
 * colors are wrapped, with the fragment's context, in a new EventHeaderContentImpl that becomes
 * the header's content.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.widget.header.EventHeaderContentImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeaderAppearanceConsumer implements Consumer {

    public final GuideDashboardListFragment fragment;

    public HeaderAppearanceConsumer(GuideDashboardListFragment guideDashboardListFragment) {
        this.fragment = guideDashboardListFragment;
    }

    @Override
    public final void accept(Object obj) {
        GuideDashboardListFragment guideDashboardListFragment = this.fragment;
        AppearanceSettings.State state = (AppearanceSettings.State) obj;
        // A new content object is built on every emission, so the latest settings replace any
        // earlier ones.
        EventHeaderContentImpl eventHeaderContentImpl = new EventHeaderContentImpl(guideDashboardListFragment.getContext(), state.appearance(), state.colors());
        guideDashboardListFragment.mHeaderView.setContent(eventHeaderContentImpl);
        // The header is shown only after its content is set, so it never
        // appears empty.
        guideDashboardListFragment.mHeaderView.setVisibility(View.VISIBLE);
    }
}
