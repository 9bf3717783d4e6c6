/*
 * Handles a click on one video in an event card gallery. It records the opened video, then opens
 * its URL through IntentUtils.openVideo instead of switching in-app content.
 */
package app.fragments.event.listeners;

import com.brivivel.android.app.adapters.events.card.listeners.GalleryClickDelegate;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.model.media.Video;
import com.brivivel.android.app.utils.IntentUtils;

public final class VideoItemClickListener implements GalleryClickDelegate.OnItemClickListener {
    public final EventCardFragment fragment;

    public VideoItemClickListener(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void onItemClicked(Object galleryFeature, Object item, int position) {
        EventCardFragment fragment = this.fragment;
        // The value is cast to VideoGalleryFeature but held as Feature, since only id is needed
        // from it.
        Feature feature = (VideoGalleryFeature) galleryFeature;
        Video video = (Video) item;
        // The report carries the gallery id, the video's type and id, the event id and the
        // "event-card" label.
        fragment.keenHelper.reportObjectDetails(feature.id(), video.getType(), video.getId(),
                fragment.getParams(fragment).getEventId(), "event-card");
        // The position argument is unused here because only the clicked video's URL is needed.
        IntentUtils.openVideo(fragment.getContext(), video.getUrl());
    }
}
