/*
 * Action run when a booth is picked on a details screen: it reports the booth to the fragment's
 * analytics helper, when one is set, and then switches the fragment's content to the interactive
 * map fixed on that booth. It takes the map first and the booth second, the order in which
 * BoothClickListener calls accept.
 */
package app.guide.handlers;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.InteractiveMapParams;
import com.brivivel.android.app.utils.actions.BiConsumer;

public final class BoothMapSwitchAction implements BiConsumer {

    public final BaseDetailsFragment fragment;
    public final GuideItem guideItem;

    public BoothMapSwitchAction(BaseDetailsFragment baseDetailsFragment, GuideItem guideItem) {
        this.fragment = baseDetailsFragment;
        this.guideItem = guideItem;
    }

    @Override
    public final void accept(Object map, Object clickedBooth) {
        BaseDetailsFragment baseDetailsFragment = this.fragment;
        GuideItem guideItem = this.guideItem;
        InteractiveMap interactiveMap = (InteractiveMap) map;
        Booth booth = (Booth) clickedBooth;
        KeenHelper keenHelper = baseDetailsFragment.mKeenHelper;
        // Reporting is skipped when the helper is null, but navigation below still happens.
        if (keenHelper != null) {
            keenHelper.reportObjectDetails(booth.getFeatureId(), booth.getType(), booth.getId(), guideItem.getId(), "object");
        }
        // The map params pair the booth id with the guide item this details screen belongs to.
        InteractiveMapParams createFixedOnItem = InteractiveMapParams.createFixedOnItem(interactiveMap, booth.getId(), guideItem);
        baseDetailsFragment.contentSwitcher().switchContent(ContentTypes.INTERACTIVE_MAP, createFixedOnItem);
    }
}
