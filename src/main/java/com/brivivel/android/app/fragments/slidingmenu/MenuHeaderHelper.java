/*
 * Binds and updates the header of a navigation menu for two presenters: one reports the signed-in
 * user and navigation requests, the other unread message and notification counts. ButterKnife
 * fills the view fields and click handlers in the constructor. attachFragment and detachFragment
 * connect the header presenter and hold the fragment that navigation and notification events are
 * passed to. The isForUserSettings flag chooses between a settings header with name, company and
 * position lines and a menu header that swaps a sign-up block for a notification board.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Consumer;

import app.navigation.events.NewNotificationsConsumer;
import app.navigation.events.NotificationsMarkConsumer;
import app.navigation.events.SwitcherContentConsumer;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MenuHeaderHelper implements MenuHeaderPresenter.View, NotificationsPresenter.View {


    /**
     * Avatar size in pixels, assigned by the binding and used to resize the loaded avatar image.
     */
    @BindDimen(R.dimen.left_menu_avatar_size)
    public int avatarSize;

    /**
     * View fields are public because the binding assigns them directly; those bound with plain
     * findViewById may be null when the layout lacks them.
     */
    @BindView(R.id.navigation_menu_notification_board)
    public LinearLayout navigationMenuNotificationBoard;
    @BindView(R.id.avatar_image_view)
    public RoundedImageView avatarImageView;
    @BindView(R.id.account_actions_bubble)
    public ImageView accountActionBubble;
    @BindView(R.id.notifications_container)
    public CounterFrameLayout notificationsContainer;
    @BindView(R.id.messages_container)
    public CounterFrameLayout messagesContainer;
    @BindView(R.id.share_info_container)
    public CounterFrameLayout shareInfoContainer;
    @BindView(R.id.share_info_button)
    public ImageView shareInfoButton;
    @BindView(R.id.user_name)
    public TextView userNameTextView;
    @BindView(R.id.user_position)
    public TextView userPositionTextView;
    @BindView(R.id.user_company)
    public TextView userCompanyTextView;
    @BindView(R.id.signup_container)
    public LinearLayout signupContainer;
    @BindView(R.id.notification_board)
    public ConstraintLayout notificationBoard;

    public final View headerView;

    /**
     * Which badge the avatar corner shows: nothing, a create-account prompt or an account-settings
     * icon.
     */
    public enum AccountAction {
        NONE, REGISTER, EDIT;
    }

    private final MenuHeaderPresenter headerPresenter;
    private BaseAppFragment parentFragment;
    /**
     * When true, callbacks take the settings-header branches; otherwise they take the menu-header
     * ones.
     */
    private Boolean isForUserSettings;

    public MenuHeaderHelper(View headerView, MenuHeaderPresenter presenter) {
        this.headerView = headerView;
        this.headerPresenter = presenter;
        isForUserSettings = false;
        final Context context = headerView.getContext();
        // Binding must run before the counter containers and share button below are used, since
        // those fields are null until then.
        ButterKnife.bind(this, headerView);
        // Both counters get a 19dp badge, converted to pixels for the screen density.
        messagesContainer.setCounterSize(Utils.dipToPixels(context, 19));
        notificationsContainer.setCounterSize(Utils.dipToPixels(context, 19));
        shareInfoButton.setOnClickListener(this::onShareInfoButtonClicked);
    }

    private void onShareInfoButtonClicked(View view) {
        headerPresenter.onShareInfoButtonClick();
    }

    private void updateAccountActionBubble(AccountAction action) {
        switch (action) {
            case NONE:
                // INVISIBLE rather than GONE keeps the bubble's space, so the layout around the
                // avatar does not shift.
                accountActionBubble.setVisibility(View.INVISIBLE);
                break;
            case EDIT:
                accountActionBubble.setVisibility(View.VISIBLE);
                accountActionBubble.setBackgroundResource(R.drawable.bg_circle_ghost);
                accountActionBubble.setImageResource(R.drawable.ic_account_settings);
                break;
            case REGISTER:
                accountActionBubble.setVisibility(View.VISIBLE);
                // The ghost circle set for EDIT is cleared so it does not stay behind the register
                // icon.
                accountActionBubble.setBackground(null);
                accountActionBubble.setImageResource(R.drawable.ic_left_menu_create_account_bubble);
                break;
        }
    }

    private void updateBadgeViewState(TextView textView, String text) {
        // Null or empty text hides the line with GONE so the remaining lines close up.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private void withFragment(Consumer<BaseAppFragment> action) {
        // Actions are dropped, not queued, while no fragment is attached, that is before
        // attachFragment or after detachFragment.
        if (parentFragment != null) {
            action.accept(parentFragment);
        }
    }

    public void attachFragment(BaseAppFragment newParentFragment) {
        // The fragment is stored before the presenter attaches so callbacks routed through
        // withFragment can reach it from that point on.
        parentFragment = newParentFragment;
        headerPresenter.attachView(this);
    }

    public void detachFragment() {
        // The presenter is detached before the fragment reference is cleared.
        headerPresenter.detachView();
        parentFragment = null;
    }

    public void onShareInfoClick(View v) {
        headerPresenter.onShareInfoButtonClick();
    }

    public void setNotificationBoardTopPadding(int top){
        // Only the top padding of the board used by the current layout changes; the other three
        // sides keep their values.
        if(isForUserSettings) {
            notificationBoard.setPadding(notificationBoard.getPaddingLeft(), top,notificationBoard.getPaddingRight(),notificationBoard.getPaddingBottom());
        } else {
            navigationMenuNotificationBoard.setPadding(navigationMenuNotificationBoard.getPaddingLeft(),
                    top,
                    navigationMenuNotificationBoard.getPaddingRight(),
                    navigationMenuNotificationBoard.getPaddingBottom());
        }
    }

    public void setShareInfoVisible(boolean show) {
        // Ignored in the settings layout; in the menu, hiding uses GONE so the container takes no
        // space.
        if (!isForUserSettings) {
            shareInfoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void logChatOpen() {
        Logbook.logChatShowPrivateMessages("root_menu");
    }

    // -----------------------------------------------------
    // @UI Listeners
    // -----------------------------------------------------

    @Optional
    @OnClick({R.id.avatar_image_container, R.id.signup_avatar_image_container})
    public void onAvatarClick() {
        headerPresenter.onUserIconClick();
    }

    @OnClick(R.id.messages_button)
    public void onMessagesClick() {
        // The chat opening is logged before the presenter handles the click.
        logChatOpen();
        headerPresenter.onMessageButtonClick();
    }

    @OnClick(R.id.notifications_button)
    public void onNotificationsClick() {
        headerPresenter.onNotificationButtonClick();
    }

    // -----------------------------------------------------
    // @Presenter Listeners
    // -----------------------------------------------------

    @Override
    public void onShowFragment(SwitcherParams<?> params) {
        // Navigation requests reach the fragment through a consumer and are lost while no fragment
        // is attached.
        withFragment(new SwitcherContentConsumer(params));
    }

    @Override
    public void onUserRegistered(Profile profile, boolean hasAccount) {
        messagesContainer.setVisibility(View.VISIBLE);
        notificationsContainer.setVisibility(View.VISIBLE);
        // A user without an account gets the edit bubble; one with an account gets none.
        updateAccountActionBubble(hasAccount ? AccountAction.NONE : AccountAction.EDIT);
        // In the menu layout the notification board replaces the sign-up block.
        if (!isForUserSettings) {
            signupContainer.setVisibility(View.GONE);
            navigationMenuNotificationBoard.setVisibility(View.VISIBLE);
        }

        // Without a badge the avatar image is left as it was; in the settings layout all three
        // text lines are hidden.
        if (profile.badge() == null) {
            if (isForUserSettings) {
                updateBadgeViewState(userNameTextView, null);
                updateBadgeViewState(userCompanyTextView, null);
                updateBadgeViewState(userPositionTextView, null);
            }
        } else {
            AvatarLoader.with(headerView.getContext())
                    .forItem(profile.badge())
                    .resize(avatarSize)
                    .into(avatarImageView);
            if (isForUserSettings) {
                // The name comes from the badge; company and position come from the overridable
                // getters below, so each line hides when its getter returns null or empty.
                updateBadgeViewState(userNameTextView, profile.badge().attrs().fullName());
                updateBadgeViewState(userCompanyTextView, getCompanyName(profile));
                updateBadgeViewState(userPositionTextView, getPositionTitle(profile));
            }
        }
    }

    @Override
    public void onUserUnregistered() {
        // In the signed-out settings header the name line becomes a sign-up prompt, the counters
        // hide but keep their space, and the avatar shows the placeholder with the register
        // bubble.
        if (isForUserSettings) {
            userCompanyTextView.setVisibility(View.GONE);
            userPositionTextView.setVisibility(View.GONE);
            userNameTextView.setText(R.string.sign_up);
            messagesContainer.setVisibility(View.INVISIBLE);
            notificationsContainer.setVisibility(View.INVISIBLE);
            avatarImageView.setImageResource(R.drawable.profile_placeholder);
            updateAccountActionBubble(AccountAction.REGISTER);
        } else {
            // In the signed-out menu the sign-up block replaces the notification board.
            signupContainer.setVisibility(View.VISIBLE);
            navigationMenuNotificationBoard.setVisibility(View.GONE);
        }
    }

    // -----------------------------------------------------
    // @NotificationsPresenter Listeners
    // -----------------------------------------------------

    @Override
    public void showNewMessagesCount(int count) {
        // Counts are handed to the counter containers unchanged.
        messagesContainer.setCounterValue(count);
    }

    @Override
    public void showNewNotificationsCount(int count) {
        notificationsContainer.setCounterValue(count);
    }

    @Override
    public void showNewNotificationsMark(boolean show) {
        // The mark and the total count go to the fragment and are dropped while none is attached.
        withFragment(new NotificationsMarkConsumer(show));
    }

    @Override
    public void showTotalCount(int count) {
        withFragment(new NewNotificationsConsumer(count));
    }

    /**
     * Both getters return null here, so the company and position lines stay hidden unless a
     * subclass supplies values.
     */
    public String getCompanyName(Profile profile) {
        return null;
    }

    public String getPositionTitle(Profile profile) {
        return null;
    }
}
