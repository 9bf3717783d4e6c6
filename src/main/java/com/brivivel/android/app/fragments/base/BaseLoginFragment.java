/*
 * Base for login and sign-up screens, which start in modal mode. Subclasses supply the progress UI
 * and the access-code field. loginOrRegister subscribes to a Single reporting whether the user
 * signed up, logs the result, reloads profile, events and attendee data, and waits for a profile
 * before calling SignUpCompleteConsumer. Failures are routed: security exceptions reset the access
 * code, JSON-RPC errors go to handleRpcError, and the rest become a generic user error. While the
 * view exists, changes to access settings, paired with the latest app settings, drive the
 * access-code field. None of the public provider fields are assigned here; BaseAppFragment calls
 * injectMembers on attach because this class is AppStageInjectable.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import app.fragments.handlers.AccessCodeVisibilityConsumer;
import app.fragments.handlers.DismissDialogCallback;
import app.fragments.handlers.EmptyOptionalOnError;
import app.fragments.handlers.SettingsLoadedPredicate;
import app.fragments.handlers.SignUpCompleteConsumer;
import app.fragments.handlers.SupportEmailListener;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.search.SoftKeyboardWatchdog;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseLoginFragment extends BaseAppFragment implements AppStageInjectable, SoftKeyboardWatchdog.SoftKeyboardListener {

    public final static String LOGIN_PARAMS = "params";
    /**
     * requestLoginWith launches with this code, and onActivityResult matches it.
     */
    public final static int LOGIN_REQUEST_CODE = 27;
    public final static int RESET_PASS_CODE = 43;

    /**
     * Started in onResume and stopped in onPause.
     */
    private final SoftKeyboardWatchdog keyboardWatchdog = new SoftKeyboardWatchdog();
    public RpcApi rpcApi;
    public FlowUtils flowUtils;
    public UserProfileProvider userProfileProvider;
    public AppSettingsProvider settingsProvider;
    public EventsProvider eventsProvider;
    public UserAttendeeProvider userAttendeeProvider;
    public Cursor<AccessSettings.State> accessCursor;

    public abstract void hideProgress();

    @Override
    public boolean startInModalMode() {
        return true;
    }

    public abstract void showProgress();

    public abstract void showAccessCodeField(boolean show);

    private void handleSecurityApiException() {
        // Clears the stored access code and reveals the field so the user can enter a code.
        settingsProvider.setAccessCode(null);
        showAccessCodeField(true);
    }

    public void loginOrRegister(Single<Boolean> obs) {
        // Both the success and error callbacks touch views, so they run on the main thread.
        Single<Boolean> flow = obs
                .observeOn(AndroidSchedulers.mainThread())
                ;

        final Disposable subs = flow
                .subscribe(signedUp -> {
                    if (signedUp) {
                        Logbook.logSignUp();
                    } else {
                        Logbook.logSignIn();
                    }
                    loginedAction();
                }, throwable -> {
                    // Progress is hidden for every failure before routing; the success path leaves
                    // it to later handling.
                    hideProgress();

                    boolean securityException = throwable instanceof SecurityApiException;
                    // Checked first and returns early, so no generic error message is shown.
                    if (securityException) {
                        handleSecurityApiException();
                        return;
                    }

                    boolean handlingNeeded = throwable instanceof JsonRpcException;
                    if (handlingNeeded) {
                        // An RPC error that is not handled falls through to the generic message.
                        boolean handled = handleRpcError((JsonRpcException) throwable);
                        if (handled) return;
                    }

                    Utils.userError(
                            getBaseActivity(),
                            throwable,
                            getString(R.string.unknown_error),
                            "Problem while signin/signup"
                    );
                });

        // Tying the subscription to the view keeps a late result from touching a destroyed UI.
        unsubscribeOnDestroyView(subs);
    }

    /**
     * The default handles nothing, so every JSON-RPC error falls through to the generic message.
     */
    public boolean handleRpcError(JsonRpcException error) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful nested login finishes this activity, passing RESULT_OK on to its own
        // launcher. A cancelled login leaves it open.
        if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                getBaseActivity().setResult(Activity.RESULT_OK);
                getBaseActivity().finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onKeyboardShown() {
        // noop
    }

    @Override
    public void onKeyboardHidden() {
        // noop
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs after the superclass has disposed the pause collector and hidden the keyboard.
        keyboardWatchdog.stopWatching();
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardWatchdog.startWatching(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Observable<AccessSettings.State> access = RxUtils.asObservable(accessCursor)
                .distinctUntilChanged(AccessSettings.State::access)
        ;
        Observable<AppSettings.State> settings = settingsProvider.settingsUpdates();

        // With withLatestFrom, only access changes emit, and an access emission that arrives
        // before settings has emitted is dropped.
        Observable<Pair<AccessSettings.State, AppSettings.State>> combined = access.withLatestFrom(settings, Pair::new);

        unsubscribeOnDestroyView(
                combined.filter(SettingsLoadedPredicate.INSTANCE)
                    .subscribe(new AccessCodeVisibilityConsumer(this))
        );
    }

    public void requestLoginWith(BaseAppFragment fragment) {
        startActivityForResult(
                ModalActivity.intent(getBaseActivity(), fragment, true),
                LOGIN_REQUEST_CODE
        );
    }

    private void loginedAction() {
        // All three reloads are started before waiting; only the profile stream decides
        // completion.
        userProfileProvider.reload();
        eventsProvider.reload();
        userAttendeeProvider.reload();
        Observable fetch = userProfileProvider.profileUpdates()
                .sample(3L, TimeUnit.SECONDS, Schedulers.io())
                .filter(Optional::isPresent)
                .firstOrError()
                .toObservable();

        // With no profile within one minute the timeout fires. onErrorReturn turns that error, or
        // a completion without a profile, into the value from EmptyOptionalOnError, so the
        // consumer gets an item instead of an error.
        Observable errorsFlow = fetch.timeout(1L, TimeUnit.MINUTES, Schedulers.io())
                .onErrorReturn(EmptyOptionalOnError.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());

        unsubscribeOnDestroyView(
                errorsFlow.subscribe(new SignUpCompleteConsumer(this))
        );
    }

    @OnClick(R.id.need_help)
    @butterknife.Optional
    public void showHelpDialog() {
        // Hub settings are read once, when the dialog is built, and handed to the support
        // listener.
        HubSettings hubSettings = settingsProvider.getHubSettings();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.event_id);
        builder.content(R.string.an_event_id_is_assigned_to_registered_attendees);
        builder.positiveText(R.string.contact_support);
        builder.negativeText(R.string.close);
        builder.onPositive(new SupportEmailListener(this, hubSettings));
        builder.onNegative(DismissDialogCallback.INSTANCE);

        builder.show();
    }
}
