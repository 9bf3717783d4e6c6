/*
 * View click listener that passes its stored map and booth, in that order, to the BiConsumer given
 * at construction. The clicked view is ignored, so what a click does is decided wholly by that
 * action.
 */
package app.guide.handlers;

import android.view.View;

import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.utils.actions.BiConsumer;

public final class BoothClickListener implements android.view.View.OnClickListener {

    public final BiConsumer action;
    public final Booth booth;
    public final InteractiveMap map;

    public BoothClickListener(BiConsumer action, InteractiveMap interactiveMap, Booth booth) {
        this.action = action;
        this.map = interactiveMap;
        this.booth = booth;
    }

    @Override
    public final void onClick(View view) {
        this.action.accept(this.map, this.booth);
    }
}
