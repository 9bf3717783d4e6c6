/*
 * Consumer run when a photo gallery feature on an event card is chosen. It reports the feature via
 * keenHelper, then switches the fragment's content to the photo gallery screen.
 */
package app.fragments.event.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.PhotoGalleryParams;

public final class PhotoGalleryConsumer implements Consumer {
    public final EventCardFragment fragment;

    public PhotoGalleryConsumer(EventCardFragment eventCardFragment) {
        this.fragment = eventCardFragment;
    }

    @Override
    public final void accept(Object object) {
        EventCardFragment fragment = this.fragment;
        // The cast fails with ClassCastException if anything other than a PhotoGalleryFeature is
        // passed in.
        PhotoGalleryFeature feature = (PhotoGalleryFeature) object;
        // The report goes out before navigation and uses the same event id and "event-card" label
        // as the other event card listeners.
        fragment.keenHelper.reportFeature(feature, fragment.getParams(fragment).getEventId(), "event-card");
        // The gallery screen's parameters are built only from the chosen feature.
        fragment.contentSwitcher().switchContent(ContentTypes.PHOTO_GALLERY, PhotoGalleryParams.create(feature));
    }
}
