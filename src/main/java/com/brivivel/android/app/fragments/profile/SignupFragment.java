/*
 * Runs the sign-up form, starting from an email taken from the fragment's SignUpParams. The Done
 * key on the last visible field and the sign-up button both call updateAccessCodeIfNeedAndSignup.
 * That method validates email, password, repeat password and, when shown, an access code, then
 * stores the code and calls the register RPC through loginOrRegister. Registration starts only
 * while the accept checkbox is ticked. The typed email goes to the login screen in SignUpParams
 * and can come back through onActivityResult under LOGIN_REQUEST_CODE, and handleRpcError turns
 * known RPC error messages into a verification redirect or dialogs.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.fragments.profile.listeners.AccessCodeHelpListener;
import app.fragments.profile.listeners.CloseFragmentListener;
import app.fragments.profile.listeners.SignupAccessCodeHelpCallback;
import app.fragments.profile.listeners.SignupDialogDismissCallback;
import app.fragments.profile.listeners.SignupDialogDismissCallbackAlt;
import app.fragments.profile.listeners.SignupPrivacyPolicyClickListener;
import app.fragments.profile.listeners.SignupRegisterActionMapper;
import app.fragments.profile.listeners.SignupTermsClickListener;
import app.fragments.profile.listeners.SignupVerificationErrorMapper;
import app.navigation.params.FragmentArgs;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FormActionStateHelper;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.ScrimInsetsFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * As an inset callback, it receives window insets and uses them to shift the toolbar and the
 * content.
 */
public class SignupFragment extends BaseLoginFragment implements ParametrizedFragment
                                                               , ScrimInsetsFrameLayout.OnInsetsCallback {

    /**
     * Result code that onActivityResult compares against when the login screen returns.
     */
    public static final int NO_RESULT_CODE = 0;

    /**
     * Colour applied to the clickable terms and privacy phrases in acceptText.
     */
    @BindColor(R.color.brivivel_blue) public int linkColor;

    @BindView(R.id.coordinator) public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar) public AppBarLayout appBarLayout;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.progress_layout) public ProgressLayout mProgressLayout;
    @BindView(R.id.switch_action) public TextView switchAction;
    @BindView(R.id.switchTextView) public TextView switchActionText;
    @BindView(R.id.accept_checkbox) public CheckBox acceptCheckBox;
    @BindView(R.id.signUpButton) public BrivivelButton mSignupButton;
    @BindView(R.id.accept_text) public TextView acceptText;
    @BindView(R.id.accessCodeLayout) public View accessCodeLayout;
    @BindView(R.id.access_code) public FloatLabelEditText accessCode;

    @BindView(R.id.switch_action_container) public View switchActionContainer;
    @BindView(R.id.need_help_image) public View needHelpIV;

    /**
     * This field has no binding annotation; it is assigned by findViewById in onViewCreated, so it
     * is null before then, which is why setEmail checks it.
     */
    public FloatLabelEditText emailEditText;
    @BindView(R.id.password_edit_text) public FloatLabelEditText passwordEditText;
    @BindView(R.id.repeat_password_edit_text) public FloatLabelEditText repeatPasswordEditText;

    @Inject
    public Cursor<AppearanceSettings.Colors> appColorsCursor;
    @Inject
    public AppMetadataHelper appMetadataHelper;

    /**
     * Built anew by watchFormState on each view creation and cleared in onDestroyView.
     */
    private FormActionStateHelper actionStateHelper;

    /**
     * Holds the email until the email field exists, then onViewCreated writes it into the field.
     */
    private String email;

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.createFlavourAppComponent()
                .inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the login switch with result code 0 that carries SignUpParams under
        // "params" copies the email back into the form. Any other result leaves the field as it
        // is.
        if (requestCode == LOGIN_REQUEST_CODE
            && resultCode == NO_RESULT_CODE) {
            if (data != null) {
                SignUpParams signUpParams = (SignUpParams) data.getParcelableExtra("params");
                if (signUpParams != null) {
                    emailEditText.setText(signUpParams.getEmail());
                }
            }
        }
        // The superclass is called for every result, including ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate because the view does not exist yet; the value is applied in
        // onViewCreated.
        email = ((SignUpParams) getParams(this)).getEmail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the form watcher built for the view that is being destroyed.
        actionStateHelper.clear();
    }

    /**
     * The top inset becomes the toolbar's top margin and the bottom inset becomes the
     * coordinator's bottom margin. Both casts require MarginLayoutParams in the layout.
     */
    @Override
    public void onInsetsChanged(Rect insets) {
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams())
                .topMargin = insets.top;
        ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams())
                .bottomMargin = insets.bottom;
        // The margins only take effect after a new layout pass.
        coordinatorLayout.requestLayout();
    }

    @Override
    public void onKeyboardHidden() {
        // The app bar expands again with animation when the keyboard goes away, and collapses when
        // it appears, which leaves room for the fields.
        appBarLayout.setExpanded(true, true);
    }

    @Override
    public void onKeyboardShown() {
        appBarLayout.setExpanded(false, true);
    }

    @OnClick(R.id.switch_action)
    public void onLoginClicked() {
        showLoginFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Expands without animation on resume, so the form starts fully open even if the keyboard
        // collapsed the bar earlier.
        appBarLayout.setExpanded(true, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the typed email so that onViewCreated can restore it after recreation.
        outState.putString("email", emailEditText.getText().toString());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This lookup must come before watchFormState, which registers emailEditText with the form
        // helper.
        emailEditText = (FloatLabelEditText) view.findViewById(R.id.email_edit_text);

        watchFormState();

        // Toolbar background, close-icon tint and title colour all come from the current
        // appearance colours in the cursor state.
        toolbar.setBackgroundColor(appColorsCursor.getState().background());
        toolbar.setNavigationIcon(
                Utils.tintedDrawable(
                        getContext(),
                        R.drawable.ic_close,
                        appColorsCursor.getState().foreground()));
        toolbar.setTitleTextColor(appColorsCursor.getState().text());
        toolbar.setNavigationOnClickListener(new CloseFragmentListener(this));
        toolbar.setTitle(getString(R.string.sign_up));

        mProgressLayout.setHideMode(ProgressLayout.HideMode.INVISIBLE);
        // The layout shows its wheel from creation; here it shows only while a request runs.
        hideProgress();
        // The email from the params is written first. A saved instance state then replaces it, so
        // text typed before recreation wins.
        emailEditText.setText(email);
        if (savedInstanceState != null) {
            String savedEmail = savedInstanceState.getString("email");
            emailEditText.setText(savedEmail);
        }

        String signupText = getString(R.string.brivivel_badge_sign_up_text);

        // The displayed text drops every angle bracket. For example, "Agree to <Terms> and
        // <Policy>" shows as "Agree to Terms and Policy".
        acceptText.setText(signupText.replaceAll("(<|>)", ""));

        // The lazy group captures each bracketed phrase on its own; with the example above, the
        // first find gives "Terms" and the second gives "Policy".
        Pattern patternTermsAndCond = Pattern.compile("<(.*?)>");
        Matcher matcher = patternTermsAndCond.matcher(signupText);

        // The first bracketed phrase becomes the terms link and the second becomes the privacy
        // link. A missing phrase simply gets no link.
        if (matcher.find()) {
            Utils.clickify(acceptText, matcher.group(1),
                    new SignupTermsClickListener(this),
                    true,
                    linkColor);
        }
        if (matcher.find()) {
            Utils.clickify(acceptText, matcher.group(1),
                    new SignupPrivacyPolicyClickListener(this),
                    true,
                    linkColor);
        }

        // The button goes through the same validation path as the keyboard's Done action.
        mSignupButton.setOnClickListener(v -> updateAccessCodeIfNeedAndSignup());

        // needHelpIV has no width until layout, so the padding is set on the first global layout.
        // The listener then removes itself so that it runs only once.
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                EditText editText = accessCode.getEditText();

                // The right padding equals the help icon's width, which keeps typed access-code
                // text from running under the icon.
                editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(),
                        needHelpIV.getWidth(), editText.getPaddingBottom());
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Shared by the repeat-password and access-code fields, whichever is last. Done is always
        // consumed, and other actions return false.
        TextView.OnEditorActionListener onEditorActionListener = (textView, actionId, keyEvent) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                result = updateAccessCodeIfNeedAndSignup();
                // When the input is valid but the checkbox is not ticked, signup has not started,
                // so the keyboard is hidden and focus cleared to reveal the checkbox.
                if (result && !acceptCheckBox.isChecked()) {
                    removeFocusFrom(textView);
                }

                result = true;
            }
            return result;
        };
        // The password field moves on to the repeat field, while the Done handling sits only on
        // the last fields.
        passwordEditText.getEditText()
                .setImeOptions(EditorInfo.IME_ACTION_NEXT);
        repeatPasswordEditText.getEditText()
                .setOnEditorActionListener(onEditorActionListener);
        accessCode.getEditText()
                .setOnEditorActionListener(onEditorActionListener);

        switchAction.setText(R.string.log_in);
        switchActionText.setText(R.string.have_an_account_question);
    }

    private void removeFocusFrom(View view) {
        // The keyboard is hidden before focus is cleared, using the view that still holds focus.
        Utils.hideKeyboard(SignupFragment.this.getContext(), view);
        view.clearFocus();
    }

    private void showLoginFragment() {
        // Focus is cleared before switching so that no field keeps the keyboard open across the
        // change.
        View focused = getActivity().getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }

        // The current text is sent to the login screen, whereas the login flow can send an email
        // back through onActivityResult.
        String email = SignupFragment.this.emailEditText.getText()
                .toString();
        contentSwitcher().
                switchContentForResult(
                        ContentTypes.LOGIN,
                        SignUpParams.create(email),
                        LOGIN_REQUEST_CODE);
    }

    /**
     * Safe to call before the view exists: the value is stored and shown once onViewCreated runs.
     */
    public void setEmail(String email) {
        this.email = email;
        if (emailEditText != null) {
            emailEditText.setText(email);
        }
    }

    @Override
    public void showAccessCodeField(boolean show) {
        accessCodeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        repeatPasswordEditText.getEditText()
                .setImeOptions(
                        show ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
        if (show && !TextUtils.isEmpty(accessCode.getText())) {
            accessCode.setError(
                    getString(R.string.invalid_event_id));
            Utils.requestFocusAndKeyboard(accessCode.getEditText());
        }

    }

    @Override
    public void hideProgress() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @Override
    public void showProgress() {
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
    }

    private void signup(String email, String password) {
        showProgress();
        Utils.hideKeyboard(getBaseActivity(), mSignupButton);

        // The null third argument means no access code is passed here; a visible code is stored in
        // settingsProvider beforehand instead. The chain passes through both mappers before
        // reaching loginOrRegister.
        loginOrRegister(
                rpcApi.register(email, password, null)
                        .flatMap(SignupVerificationErrorMapper.INSTANCE)
                        .map(SignupRegisterActionMapper.INSTANCE));

    }

    /**
     * Returns false on the first failed check. It returns true once all fields are valid, even
     * when the unticked checkbox means no request starts.
     */
    private boolean updateAccessCodeIfNeedAndSignup() {
        String email = emailEditText.getText()
                .toString();
        String password = passwordEditText.getText()
                .toString();
        String repeatPassword = repeatPasswordEditText.getText()
                .toString();
        String codeFieldValue = accessCode.getText()
                .toString();

        if (!validateCredentials(email, password, repeatPassword)) {
            return false;
        }
        // The access code is checked and saved only while its field is visible; a hidden field's
        // text is ignored.
        if (accessCodeLayout.getVisibility() == View.VISIBLE) {
            if (!validateAccessCode(codeFieldValue)) {
                return false;
            }
            settingsProvider.setAccessCode(codeFieldValue);
        }

        // Without a ticked checkbox nothing is sent, and the caller decides how to react.
        if (acceptCheckBox.isChecked()) {
            signup(email, password);
        }

        return true;
    }

    /**
     * Only an empty code is rejected here; any non-empty text passes.
     */
    private boolean validateAccessCode(String accessCode) {
        if (TextUtils.isEmpty(accessCode)) {
            this.accessCode.setError(getString(R.string.please_enter_event_id));
            Utils.requestFocusAndKeyboard(this.accessCode.getEditText());
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets an error and focus.
     * For example, "abc12" fails the length rule because 5 is less than 6.
     */
    private boolean validateCredentials(String email, String password, String repeatPassword) {
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.email_is_empty));
            Utils.requestFocusAndKeyboard(emailEditText.getEditText());
            return false;
        }

        if (!Utils.isValidEmail(email)) {
            emailEditText.setError(getString(R.string.email_is_invalid));
            Utils.requestFocusAndKeyboard(emailEditText.getEditText());
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.password_is_empty));
            Utils.requestFocusAndKeyboard(passwordEditText.getEditText());
            return false;
        }

        if (password.length() < 6) {
            passwordEditText.setError(getString(R.string.password_is_too_short));
            Utils.requestFocusAndKeyboard(passwordEditText.getEditText());
            return false;
        }

        if (!password.equals(repeatPassword)) {
            repeatPasswordEditText.setError(getString(R.string.password_does_not_match));
            Utils.requestFocusAndKeyboard(repeatPasswordEditText.getEditText());
            return false;
        }

        return true;
    }

    private void watchFormState() {
        // The button starts disabled. After that, its state is tied to the email, both password
        // fields and the checkbox, but not the access code.
        mSignupButton.setEnabled(false);
        actionStateHelper = new FormActionStateHelper(mSignupButton);
        actionStateHelper.addField(emailEditText);
        actionStateHelper.addField(passwordEditText);
        actionStateHelper.addField(repeatPasswordEditText);
        actionStateHelper.addCheckbox(acceptCheckBox);
    }

    /**
     * Returns true when a known message was handled here, and false so the caller handles any
     * other error.
     */
    @Override
    public boolean handleRpcError(final JsonRpcException exception) {
        final String errorMessage = exception.mRpcError.message;

        if ("email_verification".equals(errorMessage)) {
            // For an unverified email, the profile is reloaded and login is requested with the
            // verification screen as the next step, using the typed email.
            userProfileProvider.reload();
            requestLoginWith(
                    ContentSwitcherCompat
                            .asFragment(SignUpParams.create(emailEditText.getText().toString()),
                                    ProfileVerificationFragment.class));
            return true;
        }

        // Both dialogs use this themed context rather than the activity theme.
        ContextThemeWrapper dark =
                new ContextThemeWrapper(getActivity(), R.style.BrivivelMaterialTheme);

        if ("Email is already used".equals(errorMessage)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(dark);

            builder.content(R.string.this_email_is_already_used_error);
            builder.positiveText(R.string.log_in);
            MaterialDialog.Builder callbackBuilder = builder.negativeText(android.R.string.cancel);
            // Choosing Log In goes through the same path as the switch link, so the typed email is
            // carried over.
            callbackBuilder.onPositive((dialog, which) -> showLoginFragment());
            callbackBuilder.onNegative(SignupDialogDismissCallback.INSTANCE);
            callbackBuilder.build();
            MaterialDialog materialDialog = builder.build();
            // The dismiss call is wrapped in a Disposable tied to the view's lifetime, so the
            // dialog does not outlive the view.
            Runnable dismissAction = materialDialog::dismiss;
            unsubscribeOnDestroyView(Disposable.fromRunnable(dismissAction));
            materialDialog.show();
            return true;
        } else if ("Registration is closed".equals(errorMessage)) {
            final HubSettings hubSettings = settingsProvider.getHubSettings();
            MaterialDialog.Builder builder = new MaterialDialog.Builder(dark);

            builder.title(R.string.unrecognized_email);
            // The content is formatted with a support address derived from the hub settings' help
            // email. The three buttons send an email, copy the address or cancel.
            builder.content(R.string.please_contact_event_organizer,
                    IntentUtils.getSupportEmail(hubSettings.accessCodeHelpEmail));
            builder.positiveText(R.string.send_email);
            MaterialDialog.Builder callbackBuilder = builder.negativeText(R.string.copy_email_address)
                    .neutralText(android.R.string.cancel);
            callbackBuilder.onPositive(new SignupAccessCodeHelpCallback(this, hubSettings));
            callbackBuilder.onNegative(new AccessCodeHelpListener(this, hubSettings));
            callbackBuilder.onNeutral(SignupDialogDismissCallbackAlt.INSTANCE);
            callbackBuilder.build();
            MaterialDialog materialDialog = builder.build();
            Runnable dismissAction = materialDialog::dismiss;
            unsubscribeOnDestroyView(Disposable.fromRunnable(dismissAction));
            materialDialog.show();
            return true;
        }
        return false;
    }
}
