/*
 * Shows an email-confirmation screen and waits for the signed-in profile to become verified. The
 * address shown comes from the navigation arguments or, failing that, from the profile. While the
 * fragment is resumed, one stream maps each profile update to a verified flag and passes the first
 * true to VerificationLoginConsumer, and a second stream reloads the profile on a timer. The
 * Continue button reloads at once and arms checkStatusManually, so that if the reloaded profile is
 * still unverified the verification email is resent once. The email helper is attached between
 * onStart and onStop.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.fragments.profile.listeners.ProfileReloadConsumer;
import app.fragments.profile.listeners.ProgressStateConsumer;
import app.fragments.profile.listeners.VerificationErrorToFalseMapper;
import app.fragments.profile.listeners.VerificationLoginConsumer;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.helpers.EmailVerificationHelper;
import com.brivivel.android.app.utils.helpers.LogoutHelper;
import com.brivivel.android.app.utils.rx.RxPredicate;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class ProfileVerificationFragment extends BaseLoginFragment implements ParametrizedFragment {

    public static final int STATE_UNSET = 0;

    @BindView(R.id.message)
    public TextView messageTV;

    @BindView(R.id.progress_layout)
    public ProgressLayout progressLayout;

    private String email;

    /**
     * Set by Continue and consumed by checkProfileVerified, it makes the next unverified result
     * resend the email once. It is also cleared on resume and whenever the verification stream
     * emits.
     */
    private final AtomicBoolean checkStatusManually = new AtomicBoolean();

    @Inject
    public EmailVerificationHelper emailVerificationHelper;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_verify_email;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.createFlavourAppComponent().inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.email_confirmation_caption);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @OnClick(R.id.open_email_action)
    public void onOpenEmailClick() {
        IntentUtils.openMailClient(getContext());
    }

    @OnClick(R.id.continue_action)
    public void onContinueClick() {
        showProgress();
        checkStatusManually.set(true);
        // The flag is armed before the reload, so the check that follows sees it set.
        userProfileProvider.reload();
    }

    @Override
    public boolean onBackPressed() {
        // Logs out on the server with the result ignored, then clears the local app state.
        rpcApi.logout()
            .toObservable()
            .subscribe(RxUtils.nop());

        LogoutHelper logoutHelper = LogoutHelper.create(getBaseActivity());
        logoutHelper.clearAppState();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the fragment was opened with SignUpParams. Any other params type throws
        // ClassCastException here.
        SignUpParams params = (SignUpParams) getParams(this);

        email = params.getEmail();
        // If the arguments carry no email, the address is taken from the profile's "brivivel"
        // social entry. It stays null if there is no profile or no such entry.
        if (Utils.isEmpty(email)) {
            Profile profile = userProfileProvider.profile();
            if (profile != null) {
                email = profile.social().get("brivivel");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The address is placed into the message text, and then the part of the text that matches
        // it is made bold.
        messageTV.setText(getString(R.string.email_verification_message, email));
        Utils.textSpan(messageTV, email, new StyleSpan(Typeface.BOLD));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any flag left over from before the pause, so an earlier Continue press can't
        // trigger a resend.
        checkStatusManually.set(false);

        // A missing profile maps to false. An error is replaced by one final false value from the
        // mapper.
        Observable verificationRequest = userProfileProvider.profileUpdates()
            .map(optional -> checkProfileVerified(optional.orElse(null)))
            .onErrorReturn(VerificationErrorToFalseMapper.INSTANCE);

        // doOnEach clears the flag on every notification, distinctUntilChanged drops repeats, and
        // the identity filter keeps only true values. So the consumer runs when the profile turns
        // verified: false, false, true, true calls it once. The subscription ends on pause and is
        // rebuilt on each resume.
        unsubscribeOnPause(
            verificationRequest
                .doOnEach(notification -> checkStatusManually.set(false))
                .distinctUntilChanged()
                .filter(RxPredicate.identity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerificationLoginConsumer(this))
        );

        // Reloads the profile every minute.
        unsubscribeOnPause(
                Observable.interval(0, 60, TimeUnit.SECONDS)
                    .subscribe(new ProfileReloadConsumer(this))
        );
    }

    /**
     * Returns true only for the verified state. Any other state returns false and, if Continue
     * armed the flag, clears it atomically and resends the email to the address. compareAndSet
     * means two overlapping checks can't both resend.
     */
    private boolean checkProfileVerified(Profile profile) {
        if (profile == null) return false;
        if (profile.verified() == ProfileUtils.EmailVerified.verified) {
            return true;
        } else {
                if (checkStatusManually.compareAndSet(true, false)) {
                    emailVerificationHelper.resendVerificationTo(email);
                }
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // ProgressStateConsumer receives the helper's progress state while the helper is attached.
        // The detach in onStop pairs with this call.
        emailVerificationHelper.attach(getContext(), new ProgressStateConsumer(this));
    }

    @Override
    public void onStop() {
        emailVerificationHelper.detach();
        super.onStop();
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress switch the same layout between its progress state and its
        // content.
        progressLayout.switchState(ProgressLayout.State.PROGRESS);
    }

    @Override
    public void hideProgress() {
        progressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @Override
    public void showAccessCodeField(boolean show) {
        // Only true opens AccessCodeActivity; false does nothing.
        if (show) {
            startActivity(AccessCodeActivity.intent(getBaseActivity()));
        }
    }
}
