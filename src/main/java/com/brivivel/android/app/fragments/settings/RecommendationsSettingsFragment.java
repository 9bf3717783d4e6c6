/*
 * Shows two switches whose states come from the current profile's settings map, then sends each
 * toggle to rpcApi.profileSettings as a "disable" flag. Both switches share one SerialDisposable,
 * so a new request disposes any request from either switch that is still running. Turning the
 * sessions switch off first opens a reason dialog: the request is sent only once a reason is
 * applied, and cancelling puts the switch back on without sending anything. Listeners are attached
 * only after the initial states are set, so loading the screen sends no request.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Consumer;

import app.settings.listeners.ActionCancelListener;
import app.settings.listeners.DisableRecommendationsErrorLogger;
import app.settings.listeners.EnableRecommendationsErrorLogger;
import app.settings.listeners.PositiveButtonEnabler;
import app.settings.listeners.RecommendationsEnableReporter;
import app.settings.listeners.RecommendationsRefreshAction;
import app.settings.listeners.RecommendationsReloadAction;
import app.settings.listeners.RecommendationsSwitchOffAction;
import app.settings.listeners.SwitchOffReasonDialogCallback;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.actions.Action0;

import io.reactivex.rxjava3.disposables.SerialDisposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Settings screen with two switches for session and networking recommendations; each writes its
 * flag back to the server (the sessions switch asks a reason before turning off).
 */
public class RecommendationsSettingsFragment extends BaseAppFragment implements AppStageInjectable{

    /**
     * The setting keys are phrased as "disable", so each stored value is the inverse of its
     * switch: a checked switch sends false.
     */
    public static final String DISABLE_SESSION_RECOMMENDATIONS = "disable_schedule_session_recommendations";
    private static final String DISABLE_PROFILE_RECOMMENDATIONS = "disable_profile_recommendations";

    @BindView(R.id.sessions_switch) public SwitchCompat vSessionsSwitch;
    @BindView(R.id.networking_switch) public SwitchCompat vNetworkingSwitch;

    @Inject
    public RpcApi rpcApi;
    @Inject
    public KeenHelper keenHelper;
    @Inject
    public UserProfileProvider userProfileProvider;

    /**
     * Holds only the latest settings request of either switch; set() disposes the one before it.
     */
    private SerialDisposable settingsSwitchSubscription = new SerialDisposable();
    private MaterialDialog dialog;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.recommendations);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_recommendation_settings;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no profile, the switches keep their layout state. A missing value, or anything
        // other than "true" ignoring case, parses to false, so the switch shows on.
        Profile profile = userProfileProvider.profile();
        if (profile != null) {
            vSessionsSwitch.setChecked(
                    !Boolean.parseBoolean(
                            profile.settings().get(DISABLE_SESSION_RECOMMENDATIONS)));
            vNetworkingSwitch.setChecked(
                    !Boolean.parseBoolean(
                            profile.settings().get(DISABLE_PROFILE_RECOMMENDATIONS)));
        }

        // A fresh instance is made for each view, because a SerialDisposable that has been
        // disposed also disposes every value later set into it.
        settingsSwitchSubscription = new SerialDisposable();
        unsubscribeOnDestroyView(settingsSwitchSubscription);
        setupSwitchListener();
    }

    private void setupSwitchListener() {
        vSessionsSwitch.setOnCheckedChangeListener(this::onSessionsSwitchChanged);
        // Sends the inverse of the switch. For example, turning networking on sends false for the
        // disable key. Errors are only logged, and the switch is not reverted.
        vNetworkingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> settingsSwitchSubscription.set(
                rpcApi.profileSettings(DISABLE_PROFILE_RECOMMENDATIONS, !isChecked)
                        .doOnComplete(new RecommendationsRefreshAction(this))
                        .subscribe(() -> { }, error -> Timber.w(error, "Profile recommendations setting error"))));
    }

    public void onSessionsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning on needs no confirmation and sends false for the session key straight away.
        if (isChecked) {
            settingsSwitchSubscription.set(
                    rpcApi.profileSettings(DISABLE_SESSION_RECOMMENDATIONS, false)
                            .doOnComplete(new RecommendationsRefreshAction(this))
                            .subscribe(
                                    new RecommendationsEnableReporter(this),
                                    EnableRecommendationsErrorLogger.INSTANCE));
        } else {
            Context context = getContext();
            // Runs when a reason is applied: it sends true and closes the dialog. It reads the
            // dialog field when it runs, which is after show() has assigned it below.
            Consumer<RecommendationsSettingsDialogs.SwitchOffReason> reasonCallback =
                    reason -> {
                        settingsSwitchSubscription.set(
                                rpcApi.profileSettings(DISABLE_SESSION_RECOMMENDATIONS, true)
                                    .doOnComplete(new RecommendationsReloadAction(this))
                                    .subscribe(
                                        new RecommendationsSwitchOffAction(this, reason),
                                        DisableRecommendationsErrorLogger.INSTANCE));
                        dialog.dismiss();
                    };
            // Restores the on state with the listener removed, so setChecked(true) doesn't
            // re-enter this method and send an enable request. setupSwitchListener then
            // re-attaches both listeners.
            Action0 cancelAction = () -> {
                vSessionsSwitch.setOnCheckedChangeListener(null);
                vSessionsSwitch.setChecked(true);
                setupSwitchListener();
                dialog.dismiss();
            };
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title(R.string.recommendations_turn_off_question);
            RecommendationsSettingsDialogs.SwitchOffReason[] reasons =
                    RecommendationsSettingsDialogs.SwitchOffReason.values();
            // Only the first three enum constants are offered. The enum needs at least three, or
            // this loop throws ArrayIndexOutOfBoundsException.
            String[] reasonTitles = new String[3];
            for (int i = 0; i < 3; i++) {
                reasonTitles[i] = context.getString(reasons[i].textRes);
            }
            builder.items(reasonTitles);
            // single choice list with nothing selected up front
            builder.itemsCallbackSingleChoice(-1, PositiveButtonEnabler.INSTANCE);
            // Makes the single-choice callback fire on every selection, not only when the positive
            // button is pressed.
            builder.alwaysCallSingleChoiceCallback();
            builder.onPositive(new SwitchOffReasonDialogCallback(reasonCallback));
            builder.positiveText(R.string.apply);
            MaterialDialog.Builder dialogBuilder = builder.negativeText(android.R.string.cancel);
            // Back presses and outside touches don't close the dialog.
            dialogBuilder.cancelable(false);
            dialogBuilder.canceledOnTouchOutside(false);
            dialogBuilder.cancelListener(new ActionCancelListener(cancelAction));
            MaterialDialog reasonDialog = dialogBuilder.show();
            // Apply starts disabled, so a reason has to be picked before the positive callback can
            // run.
            reasonDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
            dialog = reasonDialog;
        }
    }

}
