/*
 * Adapts an EventCard to header content, and whether the card has a cover image decides most
 * answers. With a cover, the header type is forced to banner, the ratio becomes 1:2 and the cover
 * is the image. Without one, the card's own header type and its banner image are used. In banner
 * mode, or whenever a cover exists, the headline, date and location come back as empty strings so
 * no text competes with the image.
 */
package com.brivivel.android.app.widget.header;

import android.content.Context;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.media.Image;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;

public class EventCardHeaderContentImpl extends AbstractHeaderContent {

    private final Context context;
    private final EventCard card;

    public EventCardHeaderContentImpl(Context context,
                                      EventCard card,
                                      AppearanceSettings.Colors colors) {
        super(context, colors);

        this.context = context.getApplicationContext();
        this.card = card;
    }

    private Image getBannerImage() {
        // When both exist, the cover is preferred over the banner, matching the cover-driven ratio
        // and header type below.
        return hasCover() ? card.cover() : card.banner();
    }

    private boolean hasBanner() {
        return card.header() == Appearance.HeaderType.banner;
    }

    private boolean hasCover() {
        return card.cover() != null;
    }

    @Override
    public int getImageHeightRatio() {
        // For a width of 800 px a cover gives a 400 px height (1:2) instead of the inherited 300
        // px (3:8).
        return hasCover() ? 1 : super.getImageHeightRatio();
    }

    @Override
    public int getImageWidthRatio() {
        return hasCover() ? 2 : super.getImageWidthRatio();
    }

    @Override
    public Appearance.HeaderType getHeaderType() {
        // A cover overrides whatever header type the card declares, so the image is always shown
        // as a banner.
        return hasCover() ? Appearance.HeaderType.banner :
                card.header();
    }

    @Override
    public String getIconUrl() {
        return Utils.nullSafe(() -> card.icon().getURL(), null);
    }

    @Override
    public String getImageUrl() {
        return Utils.nullSafe(() -> getBannerImage().getURL(), null);
    }

    @Override
    public String getHeadline() {
        // Both conditions are checked because a card can declare a banner header without having a
        // cover.
        return hasCover() || hasBanner() ? "" : card.name();
    }

    @Override
    public String getDate() {
        return hasCover() || hasBanner() ? "" :
                TimeUtils.getDateSpan(context, card.startDate(), card.endDate());
    }

    @Override
    public String getLocation() {
        return hasCover() || hasBanner() ? "" : card.venue();
    }
}
