/*
 * Shows a request-a-demo form with name, email and company fields under a collapsing app bar, and
 * hands submission to an injected presenter. A click reads the three fields, hides the form behind
 * a progress view and calls the presenter. The presenter answers through onDemoRequestSuccess,
 * onDemoRequestError or onEmailInvalid, and each of these shows the form again. The presenter is
 * attached in onStart and detached in onStop. The keyboard watchdog runs between onResume and
 * onPause, collapsing the app bar while the keyboard is up and expanding it when the keyboard
 * hides.
 */
package com.brivivel.android.app.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.callbacks.RequestDemoCloseListener;
import app.ui.callbacks.ToolbarMarginRunnable;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.help.RequestDemoPresenter;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.FormActionStateHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ScrimInsetsFrameLayout;
import com.brivivel.android.app.widget.behavior.helpers.CurveHeaderCollapseHelperImpl;
import com.brivivel.android.app.widget.behavior.helpers.SubtitleFadeHelperImpl;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SoftKeyboardWatchdog;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public class RequestDemoFragment extends BaseAppFragment implements
        ParametrizedFragment,
        AppStageInjectable,
        RequestDemoPresenter.View,
        ScrimInsetsFrameLayout.OnInsetsCallback,
        SoftKeyboardWatchdog.SoftKeyboardListener {

    /**
     * Both injected fields stay null until injectMembers runs on the stage component.
     */
    @Inject
    public RequestDemoPresenter demoPresenter;
    @Inject
    public Cursor<AppearanceSettings.Colors> colorsCursor;
    /**
     * Created once per fragment and restarted on each resume, so one instance serves every resume
     * and pause cycle.
     */
    private final SoftKeyboardWatchdog keyboardWatchdog = new SoftKeyboardWatchdog();
    /**
     * Created in onViewCreated and cleared in onDestroyView, so it exists only while the view
     * does.
     */
    private FormActionStateHelper actionStateHelper;
    private CurveHeaderCollapseHelperImpl collapseHelper;

    @BindView(R.id.app_id)
    public TextView mAppIDView;
    @BindView(R.id.coordinator_layout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    public CustomCollapsingToolbarLayout vCollapsingToolbarLayout;
    @BindView(R.id.expanded_subtitle)
    public TextView vExpandedSubtitle;
    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressView;
    @BindView(R.id.request_a_demo_form)
    public View formLayout;
    @BindView(R.id.name_edit_text)
    public FloatLabelEditText mNameEditText;
    @BindView(R.id.email_edit_text)
    public FloatLabelEditText mEmailEditText;
    @BindView(R.id.company_edit_text)
    public FloatLabelEditText mCompanyEditText;
    @BindView(R.id.request_a_demo_button)
    public BrivivelButton requestDemoButton;

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_request_demo;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * Shows progress before the request, so the form is hidden until onDemoRequestSuccess,
     * onDemoRequestError or onEmailInvalid calls showProgress(false). Validation is left to the
     * presenter, which reports a bad address through onEmailInvalid.
     */
    @OnClick(R.id.request_a_demo_button)
    public void onRequestADemoClick() {
        String name = mNameEditText.getText().toString();
        String email = mEmailEditText.getText().toString();
        String company = mCompanyEditText.getText().toString();

        // The form is hidden before the presenter call, so a presenter that answers synchronously
        // still ends with the form visible again.
        showProgress(true);
        demoPresenter.requestDemo(name, email, company);
    }

    private void showProgress(boolean show) {
        if (show) {
            // INVISIBLE rather than GONE keeps the form's space in the layout, so the screen does
            // not jump while the progress view shows.
            formLayout.setVisibility(View.INVISIBLE);
            progressView.show();
        } else {
            formLayout.setVisibility(View.VISIBLE);
            progressView.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expands the bar without animation and shows the app id, matching the state that
        // onKeyboardHidden sets, before watching starts.
        appBarLayout.setExpanded(true, false);
        mAppIDView.setVisibility(View.VISIBLE);
        keyboardWatchdog.startWatching(getActivity(), this);
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause, mirroring the start that happens after super.onResume.
        keyboardWatchdog.stopWatching();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with detachView in onStop, so the presenter holds this view only between start and
        // stop.
        demoPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        demoPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onDemoRequestSuccess() {
        showProgress(false);
        Utils.showAlert(getBaseActivity(), getString(R.string.thanks), getString(R.string.we_ll_be_in_touch));
        // All three fields are emptied after a successful request, so the form is ready for a new
        // entry.
        mNameEditText.setText(null);
        mEmailEditText.setText(null);
        mCompanyEditText.setText(null);
    }

    @Override
    public void onDemoRequestError() {
        showProgress(false);
        Utils.showAlert(getActivity(), getString(R.string.error));
    }

    @Override
    public void onEmailInvalid() {
        showProgress(false);
        // Puts the error on the email field and moves focus and the keyboard there so it can be
        // corrected. This also triggers onKeyboardShown, which collapses the bar.
        mEmailEditText.setError(getString(R.string.email_is_invalid));
        Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
    }

    @Override
    public void onKeyboardHidden() {
        // The one-argument setExpanded animates when the bar is already laid out, unlike the
        // immediate expansion in onResume.
        appBarLayout.setExpanded(true);
        mAppIDView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardShown() {
        // Collapsing the bar and hiding the app id line with GONE frees vertical room for the
        // fields while typing.
        appBarLayout.setExpanded(false);
        mAppIDView.setVisibility(View.GONE);
    }

    /**
     * Applies window insets as margins. The top inset pushes the toolbar below the status bar, and
     * the bottom inset lifts the coordinator above the lower system area.
     */
    @Override
    public void onInsetsChanged(Rect insets) {
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = insets.top;
        ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).bottomMargin = insets.bottom;
        // Changing margins on existing LayoutParams has no visible effect until a new layout pass,
        // which this requests.
        coordinatorLayout.requestLayout();
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    private void watchFormState() {
        // The button starts disabled, and only the name and email fields are registered with the
        // helper. The company field therefore never affects whether the button is enabled.
        requestDemoButton.setEnabled(false);
        actionStateHelper = new FormActionStateHelper(requestDemoButton);
        actionStateHelper.addField(mNameEditText);
        actionStateHelper.addField(mEmailEditText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        watchFormState();
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(new RequestDemoCloseListener(this));
        toolbar.setTitle(R.string.request_demo);

        BaseAppActivity activity = getBaseActivity();
        // Trailing spaces separate the two parts of the combined label. For example, an appId of
        // abc yields "App ID: abc   Version: " followed by the version text.
        String appId = String.format("App ID: %s   ", activity.appId);
        mAppIDView.setText(String.format("%sVersion: %s", appId, "v2.13.2.23"));

        // Reads the colors state once, at view creation.
        collapseHelper = new CurveHeaderCollapseHelperImpl(this, colorsCursor.getState(), true);
        collapseHelper.addViewCollapseHelper(new SubtitleFadeHelperImpl());
        // Posted so the runnable executes on a later main-thread pass, after the subtitle has been
        // attached.
        vExpandedSubtitle.post(new ToolbarMarginRunnable(this));
    }

    @Override
    public void onDestroyView() {
        // Both helpers are released before super.onDestroyView, while the fields that reference
        // them are still set.
        actionStateHelper.clear();
        collapseHelper.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onProfileReceived(Profile profile) {
        // badge() and attrs() are dereferenced without checks, so the profile must carry a badge
        // with attributes.
        final Badge badge = profile.badge();

        Utils.setValueIfEmpty(badge.attrs().fullName(), mNameEditText.getEditText());
        Utils.setValueIfEmpty(DataUtils.retrieveEmail(profile), mEmailEditText.getEditText());
        Utils.setValueIfEmpty(badge.attrs().company(), mCompanyEditText.getEditText());
    }
}
