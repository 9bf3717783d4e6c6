/*
 * On click, reports the ad action and the opened object's details through the holder's keen
 * helper, then switches the activity's content to the advertised session. The holder,
 * advertisement, session and activity are all fixed at construction.
 */
package app.timeline.ads;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.timeline.ads.AdsViewHolder;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.SessionParams;

/**
 * Reports the ad click and opens the advertised session.
 */
public final class AdSessionClickListener implements View.OnClickListener {

    public final AdsViewHolder viewHolder;
    public final Advertisement advertisement;
    public final Session session;
    public final BaseAppActivity activity;

    public AdSessionClickListener(AdsViewHolder viewHolder, Advertisement advertisement, Session session, BaseAppActivity activity) {
        this.viewHolder = viewHolder;
        this.advertisement = advertisement;
        this.session = session;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Both reports run before the content switch. If either call throws, the session is not
        // opened.
        viewHolder.keenHelper.reportAdsAction(advertisement);
        // The details carry the session's feature id, type and id, the advertisement's id, and the
        // fixed source label "ad".
        viewHolder.keenHelper.reportObjectDetails(
                session.settings().featureId(),
                session.type(),
                session.id(),
                advertisement.id(),
                "ad"
        );
        // The session is wrapped in SessionParams and shown under the SESSION content type.
        activity.contentSwitcher().switchContent(ContentTypes.SESSION, SessionParams.create(session));
    }
}
