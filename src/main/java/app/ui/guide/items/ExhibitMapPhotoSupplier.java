/*
 * Supplies the crop URL of the origin image held in the captured exhibit map's photo field, read
 * directly from the field on each get call.
 */
package app.ui.guide.items;

import androidx.core.util.Supplier;

import com.brivivel.android.app.model.features.items.ExhibitMap;

public final class ExhibitMapPhotoSupplier implements Supplier {
    public final ExhibitMap exhibitMap;

    public ExhibitMapPhotoSupplier(ExhibitMap exhibitMap) {
        this.exhibitMap = exhibitMap;
    }

    @Override
    public final Object get() {
        return this.exhibitMap.photo.getOrigin().getCropUrl();
    }
}
