/*
 * Fills the dashboard header from an appearance state. It builds header content from the
 * fragment's context and the state's appearance and colors, hands that content to the header view
 * and then makes the header visible.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.widget.header.EventHeaderContentImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class GuideHeaderConsumer implements Consumer {
    public final GuideDashboardFragment fragment;

    public GuideHeaderConsumer(GuideDashboardFragment guideDashboardFragment) {
        this.fragment = guideDashboardFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        GuideDashboardFragment guideDashboardFragment = this.fragment;
        AppearanceSettings.State state = (AppearanceSettings.State) obj;
        // The appearance is passed as is. A state whose appearance is null reaches
        // EventHeaderContentImpl unchanged unless AppearanceFilterPredicate screens it out first.
        EventHeaderContentImpl contentImpl = new EventHeaderContentImpl(guideDashboardFragment.getContext(), state.appearance(), state.colors());
        guideDashboardFragment.mHeaderView.setContent(contentImpl);
        // The header shows only after its content has been set.
        guideDashboardFragment.mHeaderView.setVisibility(View.VISIBLE);
    }
}
