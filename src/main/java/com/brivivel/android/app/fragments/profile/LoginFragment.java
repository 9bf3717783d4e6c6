/*
 * Login screen that checks an email, a password and, when shown, an access code, then sends a
 * login RPC and hands the mapped stream to the base class's loginOrRegister. All views except the
 * email field are bound by annotation; onViewCreated looks up the email field itself before
 * anything uses it. The starting email comes from SignUpParams, setEmail or saved state. Side
 * paths lead to sign-up, to password reset, and to profile verification when the server reports an
 * unverified email.
 */
package com.brivivel.android.app.fragments.profile;

import io.reactivex.rxjava3.functions.Function;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.fragments.profile.listeners.LoginCloseClickListener;
import app.fragments.profile.listeners.LoginEditorActionListener;
import app.fragments.profile.listeners.LoginRegisterActionMapper;
import app.fragments.profile.listeners.LoginVerificationErrorMapper;
import app.fragments.profile.listeners.LoginWrongCredentialsMapper;
import app.navigation.params.FragmentArgs;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.FormActionStateHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.ScrimInsetsFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public class LoginFragment extends BaseLoginFragment
        implements ParametrizedFragment, ScrimInsetsFrameLayout.OnInsetsCallback {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.appbar) public AppBarLayout appBarLayout;
    @BindView(R.id.coordinator_layout) public CoordinatorLayout coordinatorLayout;
    public FloatLabelEditText emailEditText;
    @BindView(R.id.password_edit_text) public FloatLabelEditText passwordEditText;
    @BindView(R.id.login_button) public BrivivelButton loginButton;
    @BindView(R.id.switch_action) public TextView switchAction;
    @BindView(R.id.switch_action_text) public TextView switchActionText;
    @BindView(R.id.need_help) public ImageView needHelpIV;
    @BindView(R.id.access_code) public FloatLabelEditText accessCode;
    @BindView(R.id.access_code_layout) public View accessCodeLayout;
    @BindView(R.id.forgot_password_text_view) public TextView forgotPasswordTV;
    @BindView(R.id.switch_action_container) public View switchActionContainer;
    @BindView(R.id.progress_layout) public ProgressLayout mProgressLayout;
    @BindDimen(R.dimen.margin_tiny) public int forgotPasswordMargin;
    /**
     * Must be injected before the view is built, because onViewCreated reads its current state for
     * the toolbar background, icon tint and title colour.
     */
    @Inject public Cursor<AppearanceSettings.Colors> appColorsCursor;

    private FormActionStateHelper actionStateHelper;
    /**
     * Email to prefill. It is set from the params in onCreate or by setEmail, and onViewCreated
     * puts it into the field.
     */
    private String email;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_login;
    }

    @Override public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public void injectMembers(AppStageComponent appComponent) {
        appComponent.createFlavourAppComponent().inject(this);
    }

    @Override
    public void showProgress() {
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
    }

    @Override
    public void hideProgress() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @Override public boolean hideSystemToolbar() {
        return true;
    }

    /**
     * Sets the activity result to RESULT_CANCELED with SignUpParams for the typed email under the
     * "params" extra, then closes this fragment.
     */
    @OnClick(R.id.switch_action_container) public void showSignupFragment() {
        final String email = emailEditText.getText().toString();

        final Intent resultIntent = new Intent();
        resultIntent.putExtra("params", SignUpParams.create(email));
        getBaseActivity().setResult(Activity.RESULT_CANCELED, resultIntent);
        closeFragment();
    }

    /**
     * Checks run in this order: email, password, then the access code only while its layout is
     * visible. The first failure stops the login. A non-empty access code is stored in
     * settingsProvider before the request is sent.
     */
    @OnClick(R.id.login_button) public void loginWithEmail() {
        final String email = emailEditText.getText().toString();
        final String password = passwordEditText.getText().toString();
        final String accessCode = this.accessCode.getText().toString();

        if (!validateCredentials(email, password)) return;

        if (accessCodeLayout.getVisibility() == View.VISIBLE) {
            if (!validateAccessCode(accessCode)) {
                return;
            }
            settingsProvider.setAccessCode(accessCode);
        }

        login(email, password);
    }

    /**
     * Progress shows and the keyboard hides before the request. The RPC result goes through the
     * verification-error flatMap and the register-action map. Any error is passed to
     * LoginWrongCredentialsMapper, which is built with this fragment, and the source it returns
     * replaces the failed one in the stream given to loginOrRegister.
     */
    private void login(String email, String password) {
        showProgress();
        Utils.hideKeyboard(getBaseActivity(), loginButton);
        loginOrRegister(rpcApi.login(email, password, null)
                .flatMap(LoginVerificationErrorMapper.INSTANCE)
                .map(LoginRegisterActionMapper.INSTANCE)
                .onErrorResumeNext((Function) new LoginWrongCredentialsMapper(this))
        );
    }

    /**
     * Only emptiness is checked, so a code made of a single space passes. On failure the field
     * shows an error and takes focus.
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
     * Stops at the first failure, so only one field shows an error and takes focus. The email test
     * only looks for an "@": "user.example" fails, while "x@y" passes.
     */
    private boolean validateCredentials(String email, String password) {
        if (TextUtils.isEmpty(email)) {
            emailEditText.setError(getString(R.string.email_is_empty));
            Utils.requestFocusAndKeyboard(emailEditText.getEditText());
            return false;
        }
        if (!email.contains("@")) {
            emailEditText.setError(getString(R.string.email_is_invalid));
            Utils.requestFocusAndKeyboard(emailEditText.getEditText());
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            passwordEditText.setError(getString(R.string.password_is_empty));
            Utils.requestFocusAndKeyboard(passwordEditText.getEditText());
            return false;
        }
        return true;
    }

    @OnClick(R.id.forgot_password_text_view) public void onForgotPasswordClick() {
        Logbook.logResetPassword();
        // Opens the reset screen under RESET_PASS_CODE, starting at its first step with the typed
        // email; onActivityResult handles what comes back.
        contentSwitcher().switchContentForResult(
                ContentTypes.RESET_PASSWORD,
                ResetPasswordParams.firstStep(emailEditText.getText().toString()),
                RESET_PASS_CODE
        );
    }

    private void watchFormState() {
        // The button starts disabled. The helper gets the button and both required fields and is
        // cleared in onDestroyView. This must run after emailEditText is assigned, or a null field
        // would be added.
        loginButton.setEnabled(false);
        actionStateHelper = new FormActionStateHelper(loginButton);
        actionStateHelper.addField(passwordEditText);
        actionStateHelper.addField(emailEditText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionStateHelper.clear();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESET_PASS_CODE result with RESULT_OK refills the email, from the "reset_email"
        // extra. A reset with any other result code changes nothing, and other request codes go to
        // the base class.
        if (requestCode == RESET_PASS_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                final String email = data.getStringExtra("reset_email");
                emailEditText.setText(email);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The params must be SignUpParams, or the cast throws ClassCastException.
        email = ((SignUpParams) getParams(this)).getEmail();
    }

    @Override
    public boolean handleRpcError(JsonRpcException exception) {
        // An "email_verification" RPC error reloads the user profile and routes to
        // ProfileVerificationFragment with the typed email. Returning true marks the error as
        // handled; any other message returns false.
        if ("email_verification".equals(exception.mRpcError.message)) {
            userProfileProvider.reload();
            requestLoginWith(ContentSwitcherCompat
                            .asFragment(
                                    SignUpParams.create(emailEditText.getText().toString()),
                                    ProfileVerificationFragment.class)
            );
            return true;
        }
        return false;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "email" and read back in onViewCreated, where it takes priority over the
        // email from the params.
        outState.putString("email", emailEditText.getText().toString());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailEditText = (FloatLabelEditText) view.findViewById(R.id.email_edit_text);
        watchFormState();

        toolbar.setBackgroundColor(appColorsCursor.getState().background());

        // The navigation icon is tinted with the foreground colour and the title uses the text
        // colour, so the toolbar follows the appearance state read at view creation.
        final Drawable iconDrawable = Utils.tintedDrawable(toolbar.getNavigationIcon(), appColorsCursor.getState().foreground());
        toolbar.setNavigationIcon(iconDrawable);
        toolbar.setTitleTextColor(appColorsCursor.getState().text());

        toolbar.setNavigationOnClickListener(new LoginCloseClickListener(this));

        toolbar.setTitle(getString(R.string.log_in));

        mProgressLayout.setHideMode(ProgressLayout.HideMode.INVISIBLE);
        // The layout shows its wheel from creation; here it shows only while a request runs.
        hideProgress();

        // The params or setEmail value is written first, then saved instance state overwrites it,
        // so text typed before a rotation is kept.
        emailEditText.setText(email);
        if (savedInstanceState != null) {
            final String email = savedInstanceState.getString("email");
            emailEditText.setText(email);
        }

        // leave room on the right for the help icon
        final EditText accessCodeEditText = accessCode.getEditText();
        // Right padding equals the help icon's intrinsic width plus its left and right padding: a
        // 24 px drawable with 8 px on each side gives 40 px.
        accessCodeEditText.setPadding(
                accessCodeEditText.getPaddingLeft(),
                accessCodeEditText.getPaddingTop(),
                needHelpIV.getDrawable().getIntrinsicWidth() +
                        needHelpIV.getPaddingLeft() +
                        needHelpIV.getPaddingRight(),
                accessCodeEditText.getPaddingBottom()
        );

        // One listener instance serves both the access code field and the password field.
        final LoginEditorActionListener editorActionListener = new LoginEditorActionListener(this);
        accessCode.getEditText().setOnEditorActionListener(editorActionListener);
        passwordEditText.getEditText().setOnEditorActionListener(editorActionListener);

        passwordEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The forgot-password link shows only while the password is empty: typing the
                // first character hides it, and clearing the field shows it again.
                forgotPasswordTV.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing
            }
        });
        switchAction.setText(R.string.sign_up);
        switchActionText.setText(R.string.new_here);
    }

    @Override public void onResume() {
        super.onResume();
        // Expands the app bar without animation every time the screen resumes.
        appBarLayout.setExpanded(true, false);
    }

    /**
     * Moves the toolbar down by the top inset and gives the coordinator a bottom margin equal to
     * the bottom inset. Changing LayoutParams fields does not trigger a layout pass by itself,
     * which is why requestLayout follows.
     */
    @Override public void onInsetsChanged(Rect insets) {
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = insets.top;
        ((ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams()).bottomMargin = insets.bottom;
        coordinatorLayout.requestLayout();
    }

    @Override public void showAccessCodeField(boolean show) {
        accessCodeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // While the access code is shown, the password keyboard action becomes Next; otherwise it
        // is Done. LoginEditorActionListener handles the action on both fields.
        passwordEditText.getEditText().setImeOptions(show ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
        // If the field appears while it already holds text, that code is marked invalid and the
        // field takes focus.
        if (show && !TextUtils.isEmpty(accessCode.getText())) {
            accessCode.setError(getString(R.string.invalid_event_id));
            Utils.requestFocusAndKeyboard(accessCode.getEditText());
        }
    }

    /**
     * Can be called before the view exists: the value is kept and applied in onViewCreated. Once
     * the view exists, the field is updated right away.
     */
    public void setEmail(String email) {
        this.email = email;
        if (emailEditText != null) {
            emailEditText.setText(email);
        }
    }

    @Override public void onKeyboardShown() {
        // Showing the keyboard collapses the app bar with animation, and hiding it expands the bar
        // again.
        appBarLayout.setExpanded(false, true);
    }

    @Override public void onKeyboardHidden() {
        appBarLayout.setExpanded(true, true);
    }
}
