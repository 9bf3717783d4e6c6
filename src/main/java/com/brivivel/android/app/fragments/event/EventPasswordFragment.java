/*
 * Variant of the event code screen that hands an EventJoinResponse back as the hosting activity's
 * result. It supplies its own presenter to the base class and relabels the button and description.
 * On success it returns the response to the activity's caller and closes the activity.
 */
package com.brivivel.android.app.fragments.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.mvp.events.EventCodePresenter;

import javax.inject.Inject;

public class EventPasswordFragment
        extends EventCodeFragment
        implements EventCodePresenter.ViewPassword {

    /**
     * Extra key under which the caller reads the join response from the result intent.
     */
    public static final String RESULT_PARAM_JOIN_RESPONSE = "com.brivivel.android.app.JOIN_RESPONSE";

    @Inject
    public EventCodePresenter.EventPasswordPresenter eventPasswordPresenter;

    @Override
    public void injectMembers(final AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public EventCodePresenter presenter() {
        return eventPasswordPresenter;
    }

    @Override
    public void onViewCreated(
            final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        eventCodeActionButton.setText(getString(R.string.join));
        eventCodeDescription.setText(R.string.access_code_event_join_moto);
    }

    /**
     * setResult comes before finish so the caller receives RESULT_OK together with the response
     * extra.
     */
    @Override
    public void onEventFound(final EventJoinResponse joinResponse) {
        Logbook.logEventCodeEntered();
        final Intent intent = new Intent();
        intent.putExtra(RESULT_PARAM_JOIN_RESPONSE, joinResponse);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
