/*
 * Handles the first step of a password reset. The user enters an address, which is checked locally
 * and sent to the reset-email endpoint. On success the fragment logs the event, remembers the
 * address and switches content to the second reset step. The remembered address survives saved
 * state, and whenever the fragment resumes with one set, it returns the address to the calling
 * activity as RESULT_OK and finishes it. Errors pass through ResetPasswordErrorMapper and then
 * ResetPasswordErrorConsumer.
 */
package com.brivivel.android.app.fragments.profile;

import io.reactivex.rxjava3.functions.Function;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.fragments.profile.listeners.ResetPasswordErrorMapper;
import app.fragments.profile.listeners.ResetPasswordFocusConsumer;
import app.fragments.profile.listeners.ResetPasswordErrorConsumer;
import app.fragments.profile.listeners.ResetPasswordEditorActionListener;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ResetPasswordStep1Fragment extends BaseAppFragment implements ParametrizedFragment,
        AppStageInjectable {

    /**
     * Bundle key for the remembered address, and also the extra key in the result intent.
     */
    public static final String RESET_EMAIL = "reset_email";
    @BindView(R.id.email_edit_text)
    public FloatLabelEditText mEmailEditText;
    @BindView(R.id.progress_layout)
    public ProgressLayout mProgressLayout;

    @Inject
    public RpcApi rpcApi;

    /**
     * Null until a reset request succeeds or saved state restores it. A non-empty value makes
     * onResume finish the activity.
     */
    private String emailForPasswordReset;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reset_password_step_1;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @OnClick(R.id.request_reset_code)
    public void onRequestResetCodeClick() {

        // Validation only checks for an empty field or a missing "@": "a@" passes, and "ab" gets
        // the invalid message. Each failure shows an error, focuses the field and opens the
        // keyboard without sending anything.
        final String email = mEmailEditText.getText().toString();

        if (TextUtils.isEmpty(email)) {
            mEmailEditText.setError(getString(R.string.email_is_empty));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
            return;
        } else if (!email.contains("@")) {
            mEmailEditText.setError(getString(R.string.email_is_invalid));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
            return;
        }

        // The success callback switches the layout back to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        unsubscribeOnDestroyView(rpcApi
                .profileResetPasswordEmail(email)
                .onErrorResumeNext((Function) new ResetPasswordErrorMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    Logbook.logResetPasswordSent();

                    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
                    // The address is stored before the content switch, so saved state and the next
                    // onResume both see it.
                    this.emailForPasswordReset = email;
                    contentSwitcher().switchContent(ContentTypes.RESET_PASSWORD, ResetPasswordParams.secondStep(email));
                },
                new ResetPasswordErrorConsumer(this)
            ));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setupTitle(this);
        // The layout shows its wheel from creation; here it shows only while a request runs.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        // On a fresh creation the field is prefilled from the params. After a restore the field is
        // not prefilled, and only the remembered address is read back.
        if (savedInstanceState == null) {
            mEmailEditText.setText(((ResetPasswordParams) getParams(this)).getEmail());
        } else if (savedInstanceState.containsKey(RESET_EMAIL)) {
            emailForPasswordReset = savedInstanceState.getString(RESET_EMAIL);
        }

        // Places the cursor after the last character.
        mEmailEditText.getEditText().setSelection(mEmailEditText.getEditText().length());

        mEmailEditText.getEditText().setOnEditorActionListener(new ResetPasswordEditorActionListener(this));
        // Half a second after the view is created, ResetPasswordFocusConsumer runs on the main
        // thread.
        unsubscribeOnDestroyView(
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResetPasswordFocusConsumer(this))
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Once an address is remembered, resuming ends the flow: the address goes back to the
        // caller and the activity finishes.
        if (!TextUtils.isEmpty(emailForPasswordReset)) {
            Intent intent = new Intent();
            intent.putExtra(RESET_EMAIL, emailForPasswordReset);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The address is saved even when null. onViewCreated reads it only when the key is
        // present.
        outState.putString(RESET_EMAIL, emailForPasswordReset);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.forgot_password_title);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }
}
