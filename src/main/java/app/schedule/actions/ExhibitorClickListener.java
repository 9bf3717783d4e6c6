/*
 * Holds one exhibitor and, on each click, passes that exhibitor to the session fragment's
 * onExhibitorSelected. A separate instance is therefore needed for each exhibitor that should be
 * reported.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.items.Exhibitor;

public final class ExhibitorClickListener implements View.OnClickListener {
    public final BaseSessionFragment fragment;
    public final Exhibitor exhibitor;

    @Override
    public final void onClick(View v) {
        fragment.onExhibitorSelected(exhibitor);
    }

    public ExhibitorClickListener(BaseSessionFragment fragment, Exhibitor exhibitor) {
        this.fragment = fragment;
        this.exhibitor = exhibitor;
    }
}
