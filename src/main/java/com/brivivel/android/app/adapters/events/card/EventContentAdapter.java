/*
 * Builds the list content of an event card. setEvent puts the event description first, then the
 * event's featured features sorted with DataUtils.PriorityComparator, each turned into a view
 * type. The constructor registers one delegate per view type with BaseCardAdapter, and getViewType
 * returns those same constants, so each item that is added has a delegate to render it. Features
 * of any other class map to TYPE_UNKNOWN and are left out.
 */
package com.brivivel.android.app.adapters.events.card;

import com.brivivel.android.app.adapters.base.BaseCardAdapter;
import com.brivivel.android.app.adapters.events.card.delegates.EventDescriptionDelegate;
import com.brivivel.android.app.adapters.events.card.delegates.PhotoGalleryDelegate;
import com.brivivel.android.app.adapters.events.card.delegates.VideoGalleryDelegate;
import com.brivivel.android.app.adapters.features.delegates.AboutSectionsListDelegate;
import com.brivivel.android.app.adapters.features.delegates.ExhibitorsListDelegate;
import com.brivivel.android.app.adapters.features.delegates.SpeakersListDelegate;
import com.brivivel.android.app.adapters.features.delegates.SponsorsListDelegate;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.utils.DataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventContentAdapter extends BaseCardAdapter {

    /**
     * View-type keys shared by addItem in setEvent and by the delegates registered in the
     * constructor. A new kind of card needs a constant here, a delegate and a branch in
     * getViewType.
     */
    public final static int TYPE_DESCRIPTION     = 1;
    public final static int TYPE_FEATURE_SPEAKERS  = 2;
    public final static int TYPE_FEATURE_SPONSORS  = 3;
    public final static int TYPE_FEATURE_EXHIBITORS  = 4;
    public final static int TYPE_FEATURE_ABOUT       = 5;
    public final static int TYPE_PHOTO_GALLERY = 6;
    public final static int TYPE_VIDEO_GALLERY = 7;
    /**
     * Negative sentinel that no delegate is registered for; setEvent skips any feature that maps
     * to it.
     */
    private final static int TYPE_UNKNOWN = -1;

    /**
     * EventDescriptionDelegate takes TYPE_DESCRIPTION on its own, while the list delegates are
     * handed their type constant here.
     */
    public EventContentAdapter() {
        addDelegate(new EventDescriptionDelegate());
        addDelegate(new SpeakersListDelegate(TYPE_FEATURE_SPEAKERS));
        addDelegate(new SponsorsListDelegate(TYPE_FEATURE_SPONSORS));
        addDelegate(new ExhibitorsListDelegate(TYPE_FEATURE_EXHIBITORS));
        addDelegate(new PhotoGalleryDelegate(TYPE_PHOTO_GALLERY));
        addDelegate(new VideoGalleryDelegate(TYPE_VIDEO_GALLERY));
        addDelegate(new AboutSectionsListDelegate(TYPE_FEATURE_ABOUT));
    }

    /**
     * The first matching instanceof check wins, so the order of the branches decides the type for
     * an object that passes more than one check.
     */
    private int getViewType(Feature feature) {
        if (feature instanceof SpeakersFeature) {
            return TYPE_FEATURE_SPEAKERS;
        } else if (feature instanceof SponsorsFeature) {
            return TYPE_FEATURE_SPONSORS;
        } else if (feature instanceof ExhibitorsFeature) {
            return TYPE_FEATURE_EXHIBITORS;
        } else if (feature instanceof PhotoGalleryFeature) {
            return TYPE_PHOTO_GALLERY;
        } else if (feature instanceof VideoGalleryFeature) {
            return TYPE_VIDEO_GALLERY;
        } else if (feature instanceof AboutFeature) {
            return TYPE_FEATURE_ABOUT;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    /**
     * Replaces all content with the given event, which must be non-null because card() is called
     * on it. Example: featured [SpeakersFeature, an unmapped Feature, PhotoGalleryFeature] gives
     * the description (type 1), then types 2 and 6 in priority order, and the unmapped one is
     * dropped.
     */
    public void setEvent(Event event) {
        clear();
        addItem(TYPE_DESCRIPTION, event);
        // The ArrayList copy lets the sort reorder items without changing the list held by the
        // event card.
        List<Feature> features = new ArrayList<>(event.card().featuredFeatures());
        Collections.sort(features, new DataUtils.PriorityComparator());
        for (Feature feature : features) {
            final int viewType = getViewType(feature);
            if (viewType != TYPE_UNKNOWN) {
                addItem(viewType, feature);
            }
        }
        // Called once after all items are added, so the list redraws a single time.
        notifyDataSetChanged();
    }
}
