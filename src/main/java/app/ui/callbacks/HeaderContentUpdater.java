/*
 * Consumer that builds the timeline header and installs it. It takes a pair of an app stage config
 * and appearance settings. It picks one of three header content types from the config details,
 * builds it with the fragment's context, and sets it on the held HeaderView. Any exception while
 * building or setting the content is caught and logged at debug level, so it never reaches the
 * stream's error path.
 */
package app.ui.callbacks;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.widget.header.AbstractHeaderContent;
import com.brivivel.android.app.widget.header.EventCardHeaderContentImpl;
import com.brivivel.android.app.widget.header.EventContainerHeaderContentImpl;
import com.brivivel.android.app.widget.header.EventHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class HeaderContentUpdater implements Consumer {
    public final TimeLineFragment fragment;
    public final HeaderView headerView;

    public HeaderContentUpdater(TimeLineFragment fragment, HeaderView headerView) {
        this.fragment = fragment;
        this.headerView = headerView;
    }

    @Override
    public final void accept(Object o) {
        Fragment fragment = this.fragment;
        HeaderView headerView = this.headerView;
        // The pair must hold the AppStageConfig first and the AppearanceSettings.State second.
        // These casts run outside the try block, so a mismatch throws ClassCastException out of
        // accept().
        Pair pair = (Pair) o;
        AppearanceSettings.State appearanceSettings = (AppearanceSettings.State) pair.second;
        ConfigDetails details = ((AppStageConfig) pair.first).data();
        try {
            // The default content, built from the global appearance and colors, is created even
            // when it is replaced below. If its constructor throws, no header is set at all.
            AbstractHeaderContent content = new EventHeaderContentImpl(fragment.getContext(), appearanceSettings.appearance(), appearanceSettings.colors());
            // Only a multi-event config with event details replaces the default. For example,
            // isSingle false with EventConfigDetails chooses a card or container header, while a
            // single config or app-level details keep the default.
            if (!details.isSingle() && (details instanceof EventConfigDetails)) {
                EventConfigDetails eventConfigDetails = (EventConfigDetails) details;
                // With no event appearance, the header is built from the event card and the global
                // colors. Otherwise a container header is built from the event's own appearance.
                if (eventConfigDetails.appearance() == null) {
                    content = new EventCardHeaderContentImpl(fragment.getContext(), eventConfigDetails.card(), appearanceSettings.colors());
                } else {
                    content = new EventContainerHeaderContentImpl(fragment.getContext(), eventConfigDetails.appearance());
                }
            }
            headerView.setContent(content);
        } catch (Exception e) {
            Timber.d("Unable to load header");
        }
    }
}
