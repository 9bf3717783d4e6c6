/*
 * Shows a modal, toolbar-less screen where the user enters an access code, with a help dialog that
 * offers a support contact. On submit, a non-empty code goes to appSettingsProvider.setAccessCode
 * and the progress wheel is shown. The outcome is not returned by that call. It arrives later
 * through the accessCursror subscription set up in onViewCreated, which passes each new access
 * value to AccessCodeResultConsumer. Both Rx subscriptions are tied to the view's lifetime, and
 * the injected fields must be set through injectMembers before the view is created.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import app.ui.callbacks.AccessCodeFocusConsumer;
import app.ui.callbacks.AccessCodeResultConsumer;
import app.ui.callbacks.AccessDeniedPredicate;
import app.ui.callbacks.AccessCodeSubmitListener;
import app.ui.callbacks.SupportEmailSender;
import app.ui.callbacks.DismissDialogClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class AccessCodeFragment extends BaseAppFragment implements AppStageInjectable {
    public static final int ACCESS_CODE_NONE = 0;

    @BindView(R.id.progress_layout)
    public ProgressLayout mProgressLayout;
    @BindView(R.id.access_code)
    public FloatLabelEditText mAccessCode;
    @BindView(R.id.need_help)
    public View needHelpIV;

    /**
     * Set by injectMembers, together with accessCursror. It receives the code on submit and
     * supplies hub settings to the help dialog.
     */
    public AppSettingsProvider appSettingsProvider;
    /**
     * Source of access state updates, which onViewCreated turns into submission results.
     */
    public Cursor<AccessSettings.State> accessCursror;

    public AccessCodeFragment() {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_access_code;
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
    public void injectMembers(AppStageComponent appComponent) {
        // The component fills appSettingsProvider and accessCursror, which onViewCreated and
        // onSubmitClick use without null checks.
        appComponent.inject(this);
    }

    @OnClick(R.id.submit_button)
    public void onSubmitClick() {
        // Used by both the button and, through AccessCodeSubmitListener, the keyboard's editor
        // action.
        String text = mAccessCode.getText().toString();

        // An empty code never reaches appSettingsProvider. The field shows an error and takes
        // focus again, with the keyboard, so the user can type.
        if (TextUtils.isEmpty(text)) {
            mAccessCode.setError(getString(R.string.please_enter_event_id));
            Utils.requestFocusAndKeyboard(mAccessCode.getEditText());
        } else {
            // The wheel stays up until a result comes back through the cursor subscription.
            mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
            Utils.hideKeyboard(getBaseActivity(), mProgressLayout);
            appSettingsProvider.setAccessCode(text);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout shows its wheel from creation; here it shows only while a code is checked.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        // After 500 ms, on the main thread, the fragment is handed to AccessCodeFocusConsumer.
        // Because this is disposed with the view, the timer cannot fire on a destroyed view.
        unsubscribeOnDestroyView(
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AccessCodeFocusConsumer(this))
        );

        // Keep the input text clear of the help icon drawn over its right edge
        view.getViewTreeObserver().addOnGlobalLayoutListener(

                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        EditText editText = mAccessCode.getEditText();
                        // Only the right padding changes, and it is set to the help icon's width,
                        // which is known only once layout has run.
                        editText.setPadding(editText.getPaddingLeft(),
                                editText.getPaddingTop(),
                                needHelpIV.getWidth(),
                                editText.getPaddingBottom());

                        // Removing the listener after its first call means the padding is set
                        // once, not on every later layout pass.
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        mAccessCode.getEditText().setOnEditorActionListener(new AccessCodeSubmitListener(this));

        // States with no pending check are mapped to their access value; the first one, the
        // current state replayed on subscribe, is skipped, so each submission's result reaches the
        // result consumer.
        unsubscribeOnDestroyView(
                RxUtils.asObservable(accessCursror)
                        .filter(AccessDeniedPredicate.INSTANCE)
                        .map(AccessSettings.State::access)
                        .skip(1L)
                        .subscribe(new AccessCodeResultConsumer(this))
        );
    }

    @OnClick(R.id.need_help)
    public void onNeedHelpClick() {
        showHelpDialog();
    }

    private void showHelpDialog() {
        // Hub settings are read each time the dialog opens and handed to SupportEmailSender for
        // the positive button.
        HubSettings hubSettings = appSettingsProvider.getHubSettings();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.event_id);
        builder.content(R.string.an_event_id_is_assigned_to_registered_attendees);
        builder.positiveText(R.string.contact_support);
        MaterialDialog.Builder closeBuilder = builder.negativeText(R.string.close);
        closeBuilder.onPositive(new SupportEmailSender(this, hubSettings));
        // Close uses a shared dismiss listener instance.
        closeBuilder.onNegative(DismissDialogClickListener.instance);
        closeBuilder.show();
    }
}
