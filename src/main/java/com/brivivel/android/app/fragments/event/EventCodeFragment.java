/*
 * Shared screen for typing an event code. It sets up a modal, white, collapsing-toolbar page
 * themed from the current app colors, ties the action button to the code field, and sends the
 * entered text to the presenter a subclass supplies through presenter(). Lifecycle calls are
 * paired: the presenter is attached in onStart and detached in onStop, the keyboard watchdog runs
 * from onResume to onPause, and the form helper made in onViewCreated is cleared in onDestroyView.
 * A lookup ends in onEventLookupError, onEventNotFound, or a subclass's success callback.
 */
package com.brivivel.android.app.fragments.event;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.fragments.event.listeners.CloseEventCodeClick;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.mvp.events.EventCodePresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FormActionStateHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.CustomMultilineCollapsingToolbarLayout;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior;
import com.brivivel.android.app.widget.search.SoftKeyboardWatchdog;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public abstract class EventCodeFragment
        extends BaseAppFragment
        implements AppStageInjectable,
        ParametrizedFragment,
        EventCodePresenter.View,
        SoftKeyboardWatchdog.SoftKeyboardListener {

    @BindView(R.id.event_code_text)
    public FloatLabelEditText eventCodeText;

    @BindView(R.id.event_action)
    public BrivivelButton eventCodeActionButton;

    @BindView(R.id.event_code_description)
    public TextView eventCodeDescription;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.collapsing_toolbar)
    public CustomMultilineCollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    @Inject
    public Cursor<AppearanceSettings.Colors> appColorsCursor;

    /**
     * Created with the fragment and reused across resume cycles, so startWatching in onResume and
     * stopWatching in onPause must stay paired.
     */
    private final SoftKeyboardWatchdog keyboardWatchdog = new SoftKeyboardWatchdog();

    /**
     * Assigned by watchFormState during onViewCreated. onDestroyView calls clear on it, so it has
     * to exist before the view is torn down.
     */
    private FormActionStateHelper actionStateHelper;

    /**
     * Each subclass returns its own presenter. The same instance has to come back on every call,
     * because attachView, detachView and findEvent are each reached through a separate call.
     */
    public abstract EventCodePresenter presenter();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_event_code;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public String getTitle(final Context context) {
        return context.getString(R.string.access_code_event);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Window window = getBaseActivity().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Colors are read once from the cursor's current state. This method does not re-apply
        // later changes to these views.
        final AppearanceSettings.Colors colors = appColorsCursor.getState();
        FixAppBarLayoutBehavior.disableDragGestures(appBarLayout);
        collapsingToolbarLayout.setTitle(getTitle(getContext()));
        collapsingToolbarLayout.setBackgroundColor(colors.background());
        collapsingToolbarLayout.setCollapsedTitleTextColor(colors.text());
        collapsingToolbarLayout.setExpandedTitleColor(colors.text());
        collapsingToolbarLayout.setContentScrimColor(colors.background());
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_arrow_back,
                colors.foreground()));
        toolbar.setNavigationOnClickListener(new CloseEventCodeClick(this));
        // Assumes the scroll view sits in a CoordinatorLayout with a ScrollingViewBehavior; any
        // other layout params or behavior makes these casts fail. An overlay of zero keeps the
        // scrolling content from overlapping the app bar.
        final AppBarLayout.ScrollingViewBehavior behaviour =
                (AppBarLayout.ScrollingViewBehavior)
                        ((CoordinatorLayout.LayoutParams) scrollView.getLayoutParams())
                                .getBehavior();
        behaviour.setOverlayTop(0);

        // The button starts disabled here, and its state is then handed to the form helper.
        watchFormState();

        eventCodeText.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // DONE is consumed even when the button is disabled, so the keyboard's default DONE
            // handling is skipped and no lookup runs. Other actions return false and keep their
            // default behavior.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (eventCodeActionButton.isEnabled()) {
                    findEvent();
                }
                handled = true;
            }
            return handled;
        });
    }

    private void watchFormState() {
        eventCodeActionButton.setEnabled(false);
        actionStateHelper = new FormActionStateHelper(eventCodeActionButton);
        actionStateHelper.addField(eventCodeText);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter().attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardWatchdog.startWatching(getActivity(), this);
        // Expands without animation so the page comes back fully open. onKeyboardHidden expands
        // with the default animation instead.
        appBarLayout.setExpanded(true, false);
        eventCodeText.focusWithKeyboard();
    }

    @Override
    public void onPause() {
        keyboardWatchdog.stopWatching();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter().detachView();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        actionStateHelper.clear();
        super.onDestroyView();
    }

    @Override
    public void onKeyboardHidden() {
        appBarLayout.setExpanded(true);
    }

    @Override
    public void onKeyboardShown() { /* no-op */ }

    @Override
    public void onEventLookupError(final Throwable error) {
        // Passes a fallback message for the user and a separate text describing the failed lookup.
        Utils.userError(getActivity(), error, getString(R.string.unknown_error), "Event lookup failed.");
    }

    @Override
    public void onEventNotFound() {
        eventCodeText.setError(getString(R.string.access_code_event_is_invalid));
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    /**
     * Sends the raw field text, without trimming, along with this fragment's params cast to
     * FindEventParams. A fragment opened with any other params type throws here.
     */
    private void findEvent() {
        final String eventName = eventCodeText.getText().toString();
        presenter().findEvent((FindEventParams) getParams(this), eventName);
    }

    /**
     * Bound to the action button. The IME DONE path in onViewCreated also reaches findEvent, but
     * only while the button is enabled.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.event_action)
    public void onEventActionClick() {
        findEvent();
    }
}
