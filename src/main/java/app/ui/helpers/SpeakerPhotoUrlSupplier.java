/*
 * Supplies the URL of a speaker's photo, looked up on each call.
 */
package app.ui.helpers;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.items.Speaker;

public final class SpeakerPhotoUrlSupplier implements Supplier<String> {

    public final Speaker speaker;

    public SpeakerPhotoUrlSupplier(Speaker speaker) {
        this.speaker = speaker;
    }

    @Override
    public String get() {
        // The speaker's photo must be non-null when get runs.
        return speaker.photo().getURL();
    }
}
