/*
 * Holds one sponsor and, on each click, passes that sponsor to the session fragment's
 * onSponsorSelected. Each sponsor that should be reported needs its own instance.
 */
package app.schedule.actions;

import android.view.View;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;
import com.brivivel.android.app.model.features.items.Sponsor;

public final class SponsorClickListener implements View.OnClickListener {
    public final BaseSessionFragment fragment;
    public final Sponsor sponsor;

    @Override
    public final void onClick(View v) {
        fragment.onSponsorSelected(sponsor);
    }

    public SponsorClickListener(BaseSessionFragment fragment, Sponsor sponsor) {
        this.fragment = fragment;
        this.sponsor = sponsor;
    }
}
