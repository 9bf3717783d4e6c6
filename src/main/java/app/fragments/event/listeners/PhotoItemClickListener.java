/*
 * Handles a click on one photo inside an event card gallery. It records which photo was opened,
 * then shows the fullscreen gallery.
 */
package app.fragments.event.listeners;

import com.brivivel.android.app.adapters.events.card.listeners.GalleryClickDelegate;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.model.features.items.Photo;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.FullscreenPhotoGalleryParams;

public final class PhotoItemClickListener implements GalleryClickDelegate.OnItemClickListener {
    public final EventCardFragment fragment;

    public PhotoItemClickListener(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void onItemClicked(Object galleryFeature, Object item, int position) {
        EventCardFragment fragment = this.fragment;
        // Both arguments are cast, so a gallery that is not a PhotoGalleryFeature, or an item that
        // is not a Photo, throws ClassCastException.
        PhotoGalleryFeature feature = (PhotoGalleryFeature) galleryFeature;
        Photo photo = (Photo) item;
        // The report names the gallery by feature id and the photo by type and id, plus the event
        // id and the "event-card" label.
        fragment.keenHelper.reportObjectDetails(feature.id(), photo.type(), photo.id(),
                fragment.getParams(fragment).getEventId(), "event-card");
        fragment.contentSwitcher()
                .switchContent(ContentTypes.FULLSCREEN_PHOTO_GALLERY, FullscreenPhotoGalleryParams.create(position, feature));
    }
}
