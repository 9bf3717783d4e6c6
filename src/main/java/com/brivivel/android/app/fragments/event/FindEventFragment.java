/*
 * Variant of the event code screen that looks an event up by code. On success it navigates to that
 * event's card on top of a reset home screen. It supplies the find presenter to the base class,
 * relabels the action button, and reports the opened event through the injected helper.
 */
package com.brivivel.android.app.fragments.event;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.navigation.options.TransitionPresets;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.events.EventCodePresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.utils.Utils;

import javax.inject.Inject;

public class FindEventFragment
        extends EventCodeFragment
        implements EventCodePresenter.ViewFind {

    @Inject
    public EventCodePresenter.FindEventPresenter findEventPresenter;

    @Inject
    public KeenHelper keenHelper;

    @Override
    public void injectMembers(final AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public EventCodePresenter presenter() {
        return findEventPresenter;
    }

    @Override
    public void onViewCreated(
            final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        eventCodeActionButton.setText(getString(R.string.continue_verb));
    }

    @Override
    public void onEventFound(final String uniqueName, final Event event) {
        showEventCard(uniqueName, event);
        Utils.hideKeyboard(getBaseActivity(), eventCodeText.getEditText());
        Logbook.logEventCodeEntered();
    }

    private void showEventCard(final String uniqueName, final Event event) {
        // go to home, clearing the back stack
        SwitcherParams dashboard =
                SwitcherParams.create(ContentTypes.HOME, Empty.create(), TransitionPresets.create().clearBackStack(true).build());
        // Home is switched in first, with the back stack cleared, so the event card opened below
        // lands on top of home rather than on top of this code screen.
        contentSwitcher().switchContent(dashboard);

        // Reports the event's id before the card is shown.
        keenHelper.reportOpenEventProfile(event.id());
        // forHiddenEvent carries both the found event and the entered name into the card's params.
        contentSwitcher().switchContent(ContentTypes.EVENT_CARD, EventCardParams.forHiddenEvent(event, uniqueName));
    }
}
