/*
 * Builds an EventHolderValue from an app stage config. The kind of config details it carries
 * decides which label, id, card and appearance are used. App-level details give an appearance and
 * no card, and event details give a card and no appearance.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.events.EventCard;

import io.reactivex.rxjava3.functions.Function;

public final class ConfigDetailsMapper implements Function {
    public final FavoritesNotesByEventFragment fragment;

    public ConfigDetailsMapper(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        FavoritesNotesByEventFragment fragment = this.fragment;
        AppStageConfig config = (AppStageConfig) o;
        ConfigDetails data = config.data();
        EventHolderValue holderValue;
        // Any details that are not AppConfigDetails are cast to EventConfigDetails, so another
        // subtype throws ClassCastException.
        if (data instanceof AppConfigDetails) {
            Appearance appearance = ((AppConfigDetails) data).appearance();
            String label = appearance.label();
            // TextUtils.isEmpty covers both null and "", so either kind of blank appearance label
            // falls back to the application name from the metadata helper.
            if (TextUtils.isEmpty(label)) {
                label = fragment.mAppMetadataHelper.getApplicationName();
            }
            holderValue = new EventHolderValue(label, data.id(), null, appearance);
        } else {
            EventCard card = ((EventConfigDetails) data).card();
            // The event card's name becomes the label. The null appearance here mirrors the null
            // card in the app branch.
            holderValue = new EventHolderValue(card.name(), data.id(), card, null);
        }
        return holderValue;
    }
}
