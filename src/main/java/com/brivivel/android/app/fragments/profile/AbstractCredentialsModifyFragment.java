/*
 * Base screen for credential-change forms with three labelled text fields and a submit button;
 * while a request runs, a progress wheel replaces the form. A subclass supplies the title, the
 * field hints and submit(), which passes field text to the injected presenter. The presenter
 * answers through the View callbacks here, which restore the form and then either close the screen
 * or handle errors. The presenter is attached in onStart and detached in onStop. The submit button
 * starts disabled and is handed, with all three fields, to a FormActionStateHelper.
 */
package com.brivivel.android.app.fragments.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FormActionStateHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import javax.inject.Inject;

public abstract class AbstractCredentialsModifyFragment extends BaseAppFragment
        implements CredentialsModificationPresenter.View, AppStageInjectable {

    /**
     * Filled by the members injector through this public field and null until that runs; onStart,
     * onStop and every subclass submit use it.
     */
    @Inject public CredentialsModificationPresenter modificationPresenter;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.credentials_form) public View formView;
    @BindView(R.id.progress_wheel) public MaterialProgressView progressView;

    @BindView(R.id.first_field) public FloatLabelEditText firstEditText;
    @BindView(R.id.second_field) public FloatLabelEditText secondEditText;
    @BindView(R.id.third_field) public FloatLabelEditText thirdEditText;
    /**
     * Created in watchFormState during onViewCreated and cleared in onDestroyView, so it exists
     * only while a view does.
     */
    private FormActionStateHelper actionStateHelper;

    @BindView(R.id.button_submit) public BrivivelButton submitButton;

    @Override
    public void setProfile(Profile profile) {
        // override me
    }

    /**
     * Final so that both submit paths, the button click and the keyboard action, hide the form
     * before the subclass's submit runs; the success and failure callbacks undo this with
     * hideProgress.
     */
    @OnClick(R.id.button_submit)
    public final void onSubmitClick() {
        showProgress();
        submit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title comes from the subclass's getTitle and is reused as the button text below.
        toolbar.setNavigationOnClickListener(v -> closeFragment());
        toolbar.setTitle(getTitle(getContext()));

        submitButton.setText(getTitle(getContext()));

        // submit from the keyboard action of the last field
        thirdEditText.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Skips submitting while the button is disabled or while the form is hidden behind the
            // progress wheel, so the keyboard cannot start a second request mid-flight.
            if (submitButton.isEnabled() && formView.getVisibility() == View.VISIBLE) {
                onSubmitClick();
            }
            // Returning true marks the editor action as handled in every case, so the keyboard's
            // default action for the last field does not run.
            return true;
        });

        watchFormState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onViewCreated having built the helper for this view; without that this would
        // throw a NullPointerException.
        actionStateHelper.clear();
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
    public int getLayoutResource() {
        return R.layout.fragment_credentials_modification;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detachView in onStop, so the presenter only holds this fragment between
        // start and stop.
        modificationPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        modificationPresenter.detachView();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        // The close icon is tinted with the palette's foreground color; text and background colors
        // go straight onto the toolbar.
        Drawable drawable = Utils.tintedDrawable(getContext(), R.drawable.ic_close, colors.foreground());
        toolbar.setNavigationIcon(drawable);
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        hideProgress();
    }

    @Override
    public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError error, Throwable throwable) {
        // Shows the form again, so any field error a subclass has just set becomes visible.
        hideProgress();

        // Only SECURITY_ERROR and UNKNOWN_ERROR are handled here; every other error is left to
        // subclasses, which run before this call.
        switch (error) {
            case SECURITY_ERROR:
                startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
                break;
            case UNKNOWN_ERROR:
                // The dialog title is the screen title plus " error", so a title of "Change email"
                // gives "Change email error".
                Utils.userError(getActivity(),
                        throwable,
                        getString(R.string.could_not_proceed_at_the_moment_error),
                        getTitle(getContext()) + " error");
                break;
            default:
                // Nothing
        }
    }

    @Override
    public void onCredentialsModified() {
        // Subclasses that navigate onward, such as ChangeEmailFragment, do so before calling this,
        // because it closes the screen.
        hideProgress();
        closeFragment();
    }

    /**
     * Makes a field a single-line email input. The single-line transformation replaces whatever
     * transformation the field had, and the email variation asks for an email keyboard.
     */
    public void transformToEmailField(FloatLabelEditText edit) {
        EditText editText = edit.getEditText();
        editText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    }

    /**
     * Called by onSubmitClick after the progress wheel is shown. Implementations pass field text
     * to modificationPresenter, and the outcome arrives through the callbacks above.
     */
    public abstract void submit();

    /**
     * Reads the field's current text at each call; subclasses hand the result straight to the
     * presenter.
     */
    public String getText(FloatLabelEditText field) {
        return field.getText().toString();
    }

    private void showProgress() {
        // INVISIBLE rather than GONE keeps the form's space in the layout. The keyboard listener
        // reads this same visibility to tell that a request is running.
        formView.setVisibility(View.INVISIBLE);
        progressView.show();
    }

    private void hideProgress() {
        formView.setVisibility(View.VISIBLE);
        progressView.hide();
    }

    private void watchFormState() {
        // The button starts disabled; the helper built next gets the button and each of the three
        // fields.
        submitButton.setEnabled(false);
        actionStateHelper = new FormActionStateHelper(submitButton);

        actionStateHelper.addField(firstEditText);
        actionStateHelper.addField(secondEditText);
        actionStateHelper.addField(thirdEditText);
    }
}
