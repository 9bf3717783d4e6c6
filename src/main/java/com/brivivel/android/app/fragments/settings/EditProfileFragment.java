/*
 * Runs the profile editing screen, which has three parts: a form for the basic info and tags, an
 * avatar editor and a section of social network buttons, each driven by a helper built in
 * onViewCreated. Two presenters are attached in onStart and detached in onStop, and they report
 * back through the View callbacks. Those callbacks fill the form, toggle the progress wheel and
 * react to save results. A save hides the form and disables the submit item until the presenter
 * reports success, which finishes the activity, or failure, which restores the form. The
 * completeProfile flag from the navigation params changes the title, how back presses behave and
 * which event is logged.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.settings.listeners.CloseFragmentClickListener;
import app.settings.listeners.DisconnectNetworkMenuListener;
import app.settings.listeners.EditProfileCloseClickListener;
import app.settings.listeners.FinishActivityClickListener;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.SocialNetworkInfo;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.ui.navigation.params.SocialAuthParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.yheriatovych.reductor.Cursor;

import androidx.appcompat.app.AlertDialog;

import java.util.EnumMap;
import java.util.List;

import javax.inject.Inject;

public class EditProfileFragment extends BaseAppFragment
        implements ParametrizedFragment, AppStageInjectable,
        ProfileEditingPresenter.View, ProfileSocialNetworksPresenter.View {

    /**
     * Set by component.inject in injectMembers; the two presenters reach this fragment only while
     * attached, from onStart to onStop.
     */
    @Inject
    public ProfileEditingPresenter profileEditingPresenter;
    @Inject
    public ProfileSocialNetworksPresenter socialNetworksPresenter;
    /**
     * Its current state supplies the toolbar's foreground, background and text colors in
     * setupToolbar.
     */
    @Inject
    public Cursor<AppearanceSettings.Colors> colorsCursor;

    /**
     * Hidden while a save is running and shown again by switchProgress(false).
     */
    @BindView(R.id.edit_layout) public View contentEditingView;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.progress_wheel) public MaterialProgressView progressView;

    /**
     * All three helpers are created in onViewCreated, so every callback that touches them relies
     * on the view already existing.
     */
    private EditProfileAvatarHelper editAvatarHelper;
    private EditProfileInfoHelper editViewHelper;
    private EditSocialProfileHelper socialViewHelper;

    /**
     * Reads the flag from this fragment's navigation params on each call; the cast relies on the
     * params being EditProfileParams.
     */
    private boolean completeProfile() {
        return ((EditProfileParams) getParams(this)).getCompleteProfile();
    }

    /**
     * A checked button stands for a connected network, so a tap offers the disconnect menu. An
     * unchecked one asks the presenter to connect, which may come back through
     * onAuthenticationRequired.
     */
    private void handleSocialButtonClick(CheckedTextView view, SocialNetwork network) {
        if (view.isChecked()) {
            socialViewHelper.showSocialMenu(view, new DisconnectNetworkMenuListener(this, network));
        } else {
            socialNetworksPresenter.connectToNetwork(network);
        }
    }

    /**
     * showProgress also disables submit, so a second save can't start until onUserDataSaved or
     * onUserDataSavingFailed calls switchProgress(false).
     */
    private void save(BadgeAttributes badgeAttributes) {
        Utils.hideKeyboard(getContext(), contentEditingView);
        showProgress();
        profileEditingPresenter.save(badgeAttributes);
    }

    /**
     * The colors are read once here from the cursor's current state; the toolbar keeps them until
     * it is set up again.
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_close,
                colorsCursor.getState().foreground()));
        toolbar.setNavigationOnClickListener(new CloseFragmentClickListener(this));

        toolbar.setBackgroundColor(colorsCursor.getState().background());
        toolbar.setTitleTextColor(colorsCursor.getState().text());
        toolbar.setTitle(completeProfile() ? R.string.complete_profile : R.string.profile_settings);

        // The menu must be inflated here, before onStart runs, because switchProgress looks up the
        // submit item in it and MenuTint tints its icons.
        toolbar.inflateMenu(R.menu.menu_save);
        // Only the submit item is consumed; returning false for any other item leaves it to other
        // handlers.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.submit) {
                save(editViewHelper.getEditedInfo());
                return true;
            }

            return false;
        });
        MenuTint.colorIcons(toolbar, colorsCursor.getState().foreground());
    }

    /**
     * INVISIBLE keeps the form's layout space while it is hidden, so the screen doesn't reflow
     * under the progress wheel.
     */
    private void showProgress() {
        contentEditingView.setVisibility(View.INVISIBLE);
        switchProgress(true);
    }

    /**
     * The two branches are not symmetric: showing never hides the form, so during the initial load
     * in onStart the form stays visible with submit disabled, while hiding always makes the form
     * visible again.
     */
    private void switchProgress(boolean show) {
        if (show) {
            progressView.show();
            toolbar.getMenu().findItem(R.id.submit).setEnabled(false);
        } else {
            progressView.hide();
            contentEditingView.setVisibility(View.VISIBLE);
            toolbar.getMenu().findItem(R.id.submit).setEnabled(true);
        }
    }

    /**
     * Starts the upload, then gives both helpers the same URI string so the avatar view and the
     * edited info agree on the image. Removal goes through this same path via the avatar helper's
     * remove action.
     */
    private void updateAvatar(Uri imageUri) {
        profileEditingPresenter.uploadAvatar(imageUri, true);
        editAvatarHelper.updateAvatarView(imageUri.toString());
        editViewHelper.updateAvatar(imageUri.toString());
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper is attached before handling the result so the image-pick handler has the
        // fragment. If the helper consumes the result, the social presenter never sees it.
        editAvatarHelper.attach(this);
        if (editAvatarHelper.handleImagePickResult(requestCode, resultCode, data)) return;
        socialNetworksPresenter.onAuthenticationResult(requestCode, resultCode, data);
    }

    @Override
    public void onAuthenticationRequired(SocialNetwork network, int socialLoginRequestCode) {
        // The request code comes from the presenter, so the result of the social connect screen
        // comes back through onActivityResult to onAuthenticationResult.
        contentSwitcher().switchContentForResult(ContentTypes.SOCIAL_CONNECT,
                new SocialAuthParams(network), socialLoginRequestCode);
    }

    @Override
    public void onAvatarUpdateError(Throwable error) {
        Utils.showAlert(getActivity(), getString(R.string.sorry_image_loadin_error));
    }

    /**
     * Returning true means a dialog took over the back press, and false lets the default back
     * handling run. For example, in edit mode unchanged data gives false and changed data gives
     * the save or discard dialog. In completion mode the stay or leave dialog always shows.
     */
    @Override
    public boolean onBackPressed() {
        if (!completeProfile()) {
            final BadgeAttributes info = editViewHelper.getEditedInfo();

            if (profileEditingPresenter.isUserDataChanged(info)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // question text and discard button are written straight into the builder's params
                builder.setMessage(getString(R.string.want_to_save_changes));
                // Saves the info captured when back was pressed, not whatever the form holds when
                // the button is tapped.
                builder.setPositiveButton(getString(R.string.save), (dialog, whichButton) -> save(info));
                String discardText = getString(R.string.discard);
                EditProfileCloseClickListener discardListener = new EditProfileCloseClickListener(this);
                builder.setNegativeButton(discardText, discardListener);
                builder.create().show();

                return true;
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.uncompleted_profile_message);
            // Stay has no listener, so it only closes the dialog and keeps the user on the screen.
            builder.setPositiveButton(R.string.stay_here, null)
                    .setNegativeButton(R.string.leave, new FinishActivityClickListener(this))
                    .create()
                    .show();

            return true;
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Form state goes into the bundle here and is read back in onViewCreated when
        // savedInstanceState is non-null.
        editViewHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSocialAvatarReceived(Uri imageUri) {
        // Only uploads the image; unlike updateAvatar, it doesn't refresh the avatar views here.
        profileEditingPresenter.uploadAvatar(imageUri, true);
    }

    @Override
    public void onSocialCommunicationError(Throwable e) {
        Utils.userError(getActivity(), e,
                getString(R.string.can_not_login), "SN connect/disconnect error");
    }

    @Override
    public void onSocialDataUpdated(EnumMap<SocialNetwork, String> profiles,
                                    EnumMap<SocialNetwork, String> connectedProfiles) {
        // The avatar helper is only told about connected networks, the keys of connectedProfiles.
        editAvatarHelper.updateSocialNetworks(connectedProfiles.keySet());

        // With both maps empty the whole social section is hidden, and no buttons are touched.
        if (profiles.isEmpty() && connectedProfiles.isEmpty()) {
            socialViewHelper.showSocialSection(false);
        } else {
            socialViewHelper.showSocialSection(true);

            // Every enum value is visited, so any network in neither map gets disabled. A network
            // in both maps takes the first branch and ends up unchecked. For example, if profiles
            // holds network A and connectedProfiles holds A and B, then A is unchecked, B is
            // checked and every other network is disabled.
            for (SocialNetwork network : SocialNetwork.values()) {
                if (profiles.containsKey(network)) {
                    CheckedTextView button = socialViewHelper.enable(network, profiles.get(network));
                    button.setChecked(false);
                    // The listener reads the button's checked state at tap time, so the same
                    // handler serves both the connect and the disconnect case.
                    button.setOnClickListener((v) -> handleSocialButtonClick(button, network));
                } else if (connectedProfiles.containsKey(network)) {
                    CheckedTextView button = socialViewHelper.enable(network, connectedProfiles.get(network));
                    button.setChecked(true);
                    button.setOnClickListener((v) -> handleSocialButtonClick(button, network));
                } else {
                    socialViewHelper.disable(network);
                }
            }
        }
    }

    @Override
    public void onSocialNetworkConnected(SocialNetworkInfo info) {
        editViewHelper.updateBasicInfo(info);
        // The avatar upload is skipped when the network reports no image URL.
        if (!TextUtils.isEmpty(info.getImageUrl())) {
            profileEditingPresenter.uploadAvatar(Uri.parse(info.getImageUrl()), false);
        }
        Toast.makeText(getActivity(), getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSocialNetworkDisconnected(SocialNetwork network) {
        Toast.makeText(getActivity(), R.string.profile_updated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both presenters are attached before loadTags so its result can reach onUserTagsReceived.
        profileEditingPresenter.attachView(this);
        socialNetworksPresenter.attachView(this);

        profileEditingPresenter.loadTags();

        editAvatarHelper.attach(this);
        // Submit stays disabled until onUserInfoReceived or onUserDataLoadingError calls
        // switchProgress(false).
        switchProgress(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes onStart: the avatar helper is detached first, then both presenters.
        editAvatarHelper.detach();
        profileEditingPresenter.detachView();
        socialNetworksPresenter.detachView();
    }

    @Override
    public void onUserAvatarReceived(String imageUri) {
        // Refreshes the avatar view and the edited info together so a later save carries the new
        // image.
        editAvatarHelper.updateAvatarView(imageUri);
        editViewHelper.updateAvatar(imageUri);
    }

    @Override
    public void onUserDataLoadingError(Throwable e) {
        // Turns off the progress wheel and re-enables submit before showing the error.
        switchProgress(false);

        Utils.userError(getActivity(), e,
                getString(R.string.couldnt_proceed_now_error_message), "Unable to load user info.");
    }

    @Override
    public void onUserDataSaved() {
        // Logs a different event for each mode, then finishes the host activity, so the editor is
        // never shown again after a successful save.
        if (completeProfile()) {
            Logbook.logProfileComplete();

        } else {
            Logbook.logProfileEdit();
        }

        switchProgress(false);
        getActivity().finish();
    }

    @Override
    public void onUserDataSavingFailed(Throwable e) {
        switchProgress(false);

        // An IllegalStateException marks the name as empty, a SecurityApiException opens the
        // access code screen, and any other error shows a generic message logged with a
        // mode-specific text.
        if (e instanceof IllegalStateException) {
             editViewHelper.setNameIsEmpty();

        } else if (e instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity(), false));

        } else {
            String logMessage = completeProfile() ? "unable to create profile" : "save profile failed";

            Utils.userError(getActivity(), e,
                    getString(R.string.couldnt_proceed_now_error_message), logMessage);
        }
    }

    @Override
    public void onUserInfoReceived(BadgeAttributes info, HubSettings hubSettings) {
        // The layout is built from the hub settings before the info is filled in, so the values go
        // into the configured fields.
        editViewHelper.setupBasicInfoLayout(hubSettings);
        editViewHelper.updateBasicInfo(info);

        switchProgress(false);
    }

    @Override
    public void onUserTagsReceived(List<BadgeTagListItem> tagGroups) {
        // Called after loadTags in onStart.
        editViewHelper.setupTags(tagGroups);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is set up first so its menu exists before onStart calls switchProgress.
        setupToolbar();

        editAvatarHelper = new EditProfileAvatarHelper(view);
        editAvatarHelper.setOnAvatarRemovedAction(() -> updateAvatar(Uri.parse("")));
        editAvatarHelper.setOnAvatarUpdatedAction(this::updateAvatar);
        // Picking a social network as the avatar source asks the social presenter for that
        // network's image, which comes back through onSocialAvatarReceived.
        editAvatarHelper.setSocialNetworkAction(socialNetworksPresenter::getUserAvatar);

        socialViewHelper = new EditSocialProfileHelper(view);

        editViewHelper = new EditProfileInfoHelper(view);
        editViewHelper.setupBio();

        // Saved form state is restored only after setupBio has prepared the views it writes into.
        if (savedInstanceState != null) {
            editViewHelper.restoreState(savedInstanceState);
        }
    }

    @Override

    public int getLayoutResource() {
        // The layout must contain the toolbar, progress_wheel and edit_layout views bound above.
        return R.layout.fragment_profile_edit;
    }

    @Override
    public ContentParams getParams() {
        // completeProfile casts what the static getParams returns for this fragment to
        // EditProfileParams.
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public boolean hideSystemToolbar() {
        // The fragment draws its own toolbar from the layout, so the system one is hidden.
        return true;
    }

    @Override
    public boolean startInModalMode() {
        // Returning true asks for this screen to start in modal mode.
        return true;
    }
}
