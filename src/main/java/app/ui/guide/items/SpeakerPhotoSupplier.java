/*
 * Supplies the URL of the captured speaker's photo, reading photo and then its URL each time get
 * is called.
 */
package app.ui.guide.items;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.items.Speaker;

public final class SpeakerPhotoSupplier implements Supplier {
    public final Speaker speaker;

    public SpeakerPhotoSupplier(Speaker speaker) {
        this.speaker = speaker;
    }

    @Override
    public final Object get() {
        return this.speaker.photo().getURL();
    }
}
