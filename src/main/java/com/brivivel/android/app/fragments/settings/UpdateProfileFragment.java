/*
 * Profile editing screen driven by ProfileEditingPresenter. onStart attaches the view and shows a
 * progress wheel, which keeps the form and bottom bar hidden until the presenter delivers the user
 * info or reports a loading error. editViewHelper fills and reads the profile info,
 * editAvatarHelper handles the picture, and augmentedProfileInfoHelper is built from both. Saving
 * hides the keyboard, shows progress and hands the edited attributes to the presenter, whose
 * success callback finishes the host activity. A keyboard watchdog, active between onResume and
 * onPause, hides the bottom bar while the soft keyboard is up.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.UpdateProfileParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SoftKeyboardWatchdog;
import com.yheriatovych.reductor.Cursor;

import androidx.core.view.ViewCompat;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class UpdateProfileFragment extends BaseAppFragment
        implements AppStageInjectable,
        ParametrizedFragment,
        ProfileEditingPresenter.View,
        SoftKeyboardWatchdog.SoftKeyboardListener {

    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressView;
    @BindView(R.id.edit_layout)
    public View contentEditingView;
    @BindView(R.id.bottom_bar)
    public View bottomBar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Inject
    public ProfileEditingPresenter profileEditingPresenter;

    @Inject
    public Cursor<AppearanceSettings.Colors> colorsCursor;

    private EditProfileAvatarHelper editAvatarHelper;
    private EditProfileInfoHelper editViewHelper;
    private AugmentedProfileInfoHelper augmentedProfileInfoHelper;
    private final SoftKeyboardWatchdog keyboardWatchdog = new SoftKeyboardWatchdog();

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_profile_update;
    }

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        editAvatarHelper = new EditProfileAvatarHelper(view);
        // Removing the avatar is sent as an upload of an empty Uri, so the presenter and both
        // views receive "" as the new avatar.
        editAvatarHelper.setOnAvatarRemovedAction(() -> updateAvatar(Uri.parse("")));
        editAvatarHelper.setOnAvatarUpdatedAction(this::updateAvatar);

        editViewHelper = new EditProfileInfoHelper(view);
        editViewHelper.setupBio();

        // Built after, and from, the other two helpers, so this order must be kept.
        augmentedProfileInfoHelper = new AugmentedProfileInfoHelper(
                editViewHelper, editAvatarHelper);

        // Saved state is restored only when the screen is re-created; a fresh screen gets its
        // values from onUserInfoReceived.
        if (savedInstanceState != null) {
            editViewHelper.restoreState(savedInstanceState);
            augmentedProfileInfoHelper.restoreState(savedInstanceState);
        }
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(null);
        // Colors are read once from the cursor's current state, so later color changes don't reach
        // the toolbar.
        toolbar.setBackgroundColor(colorsCursor.getState().background());
        toolbar.setTitleTextColor(colorsCursor.getState().text());
        toolbar.setTitle(R.string.update_profile_title);
        ViewCompat.setElevation(toolbar, 0.0F);
    }

    @Override
    public void onResume() {
        super.onResume();

        keyboardWatchdog.startWatching(getActivity(), this);
        // Sets the bar from the keyboard state at resume; onKeyboardShown and onKeyboardHidden
        // keep it in step while watching.
        bottomBar.setVisibility(keyboardWatchdog.isKeyboardVisible()
                ? View.INVISIBLE
                : View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Watching stops before super.onPause, the mirror of onResume, where it starts after
        // super.
        keyboardWatchdog.stopWatching();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Helper state is written into the same bundle that onViewCreated later passes to their
        // restoreState calls.
        editViewHelper.saveState(outState);
        augmentedProfileInfoHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        profileEditingPresenter.attachView(this);
        editAvatarHelper.attach(this);
        // Progress hides the form until onUserInfoReceived or onUserDataLoadingError calls
        // showProgress(false).
        showProgress(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches in the reverse order of the attaches in onStart.
        editAvatarHelper.detach();
        profileEditingPresenter.detachView();
    }

    /**
     * The bottom bar follows the form: it is hidden while progress shows and made visible when
     * progress hides, whatever the keyboard state.
     */
    private void showProgress(boolean show) {
        if (show) {
            progressView.show();
            contentEditingView.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
        } else {
            progressView.hide();
            contentEditingView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateAvatar(Uri uri) {
        // The views are updated with the new Uri at once, without waiting for the upload. A failed
        // upload is reported through onAvatarUpdateError, which leaves the views as they are.
        profileEditingPresenter.uploadAvatar(uri, true);
        editAvatarHelper.updateAvatarView(uri.toString());
        editViewHelper.updateAvatar(uri.toString());

        augmentedProfileInfoHelper.onAvatarChanged();
    }

    @OnClick(R.id.button_decline)
    public void onDeclineClick() {
        closeFragment();
    }

    @OnClick(R.id.button_save_changes)
    public void onSaveClick() {
        save(editViewHelper.getEditedInfo());
    }

    private void save(BadgeAttributes badgeAttributes) {
        // Progress stays up until onUserDataSaved or onUserDataSavingFailed.
        Utils.hideKeyboard(getContext(), contentEditingView);
        showProgress(true);
        profileEditingPresenter.save(badgeAttributes);
    }

    @Override
    public void onUserDataLoadingError(Throwable error) {
        showProgress(false);
        Utils.userError(getActivity(), error,
                getString(R.string.couldnt_proceed_now_error_message), "Unable to load user info.");
    }

    @Override
    public void onAvatarUpdateError(Throwable error) {
        Utils.showAlert(getActivity(), getString(R.string.sorry_image_loadin_error));
    }

    @Override
    public void onUserDataSaved() {
        showProgress(false);
        // Finishes the whole host activity, not just this fragment.
        getBaseActivity().finish();
    }

    @Override
    public void onUserDataSavingFailed(Throwable throwable) {
        showProgress(false);

        // IllegalStateException is checked first and treated as an empty name, marking the name
        // field. SecurityApiException opens the access code screen, and anything else shows a
        // generic error.
        if (throwable instanceof IllegalStateException) {
            editViewHelper.setNameIsEmpty();
        } else if (throwable instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
        } else {
            Utils.userError(getActivity(), throwable,
                    getString(R.string.couldnt_proceed_now_error_message),
                    "update profile failed");
        }
    }

    @Override
    public void onUserInfoReceived(BadgeAttributes badgeAttributes,
                                   HubSettings hubSettings) {
        // The layout is set up from the hub settings before the values are filled in.
        editViewHelper.setupBasicInfoLayout(hubSettings);
        editViewHelper.updateBasicInfo(badgeAttributes);
        // getParams(this) must return UpdateProfileParams, or the cast throws ClassCastException.
        augmentedProfileInfoHelper.watchFields(
                badgeAttributes, ((UpdateProfileParams) getParams(this)).getSuggestedFields());
        showProgress(false);
    }

    @Override
    public void onUserTagsReceived(List<BadgeTagListItem> tags) {
        // no-op
    }

    @Override
    public void onUserAvatarReceived(String avatarUrl) {
        editAvatarHelper.updateAvatarView(avatarUrl);
        editViewHelper.updateAvatar(avatarUrl);
    }

    @Override
    public void onKeyboardShown() {
        bottomBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onKeyboardHidden() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The avatar helper is attached again before it handles the result, since onStop detaches
        // it while another activity is in front. Results it doesn't handle go to super.
        editAvatarHelper.attach(this);
        if (!editAvatarHelper.handleImagePickResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
