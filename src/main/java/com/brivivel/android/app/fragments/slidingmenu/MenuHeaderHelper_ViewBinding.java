/*
 * Connects a MenuHeaderHelper to its inflated header. The constructor looks up each view by id,
 * casts it to the field's type and assigns it. It then wires the avatar, messages and
 * notifications click targets to the helper's handlers and reads the avatar size. Views the helper
 * cannot work without are required and fail at once if absent; the rest may be missing from a
 * layout. unbind undoes all of this once, so the helper stops referencing the views and the views
 * stop calling the helper.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MenuHeaderHelper_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; null marks the bindings as already released.
   */
  private MenuHeaderHelper target;

  /**
   * Click targets are kept in fields so unbind can remove their listeners.
   */
  private View avatarImageContainerView;

  private View signupAvatarImageContainerView;

  private View messagesButtonView;

  private View notificationsButtonView;

  public MenuHeaderHelper_ViewBinding(MenuHeaderHelper target, View view) {
    this.target = target;

    View view1;
    // Required lookups throw, naming the quoted field, when the id is missing, so a layout without
    // these views fails at bind time.
    target.avatarImageView = Utils.castView(Utils.findRequiredView(view, R.id.avatar_image_view, "field 'avatarImageView'"), R.id.avatar_image_view, "field 'avatarImageView'", RoundedImageView.class);
    target.accountActionBubble = Utils.castView(Utils.findRequiredView(view, R.id.account_actions_bubble, "field 'accountActionBubble'"), R.id.account_actions_bubble, "field 'accountActionBubble'", ImageView.class);
    target.notificationsContainer = Utils.castView(Utils.findRequiredView(view, R.id.notifications_container, "field 'notificationsContainer'"), R.id.notifications_container, "field 'notificationsContainer'", CounterFrameLayout.class);
    target.messagesContainer = Utils.castView(Utils.findRequiredView(view, R.id.messages_container, "field 'messagesContainer'"), R.id.messages_container, "field 'messagesContainer'", CounterFrameLayout.class);
    // These use plain findViewById, so a layout may omit them and the field is then null.
    target.shareInfoContainer = Utils.castView(view.findViewById(R.id.share_info_container), R.id.share_info_container, "field 'shareInfoContainer'", CounterFrameLayout.class);
    target.shareInfoButton = Utils.castView(view.findViewById(R.id.share_info_button), R.id.share_info_button, "field 'shareInfoButton'", ImageView.class);
    target.userNameTextView = Utils.castView(view.findViewById(R.id.user_name), R.id.user_name, "field 'userNameTextView'", TextView.class);
    target.userPositionTextView = Utils.castView(view.findViewById(R.id.user_position), R.id.user_position, "field 'userPositionTextView'", TextView.class);
    target.userCompanyTextView = Utils.castView(view.findViewById(R.id.user_company), R.id.user_company, "field 'userCompanyTextView'", TextView.class);
    target.signupContainer = Utils.castView(view.findViewById(R.id.signup_container), R.id.signup_container, "field 'signupContainer'", LinearLayout.class);
    target.navigationMenuNotificationBoard = Utils.castView(view.findViewById(R.id.navigation_menu_notification_board), R.id.navigation_menu_notification_board, "field 'navigationMenuNotificationBoard'", LinearLayout.class);
    target.notificationBoard = Utils.castView(view.findViewById(R.id.notification_board), R.id.notification_board, "field 'notificationBoard'", ConstraintLayout.class);
    // Both avatar containers are optional; a listener is attached only when the container exists,
    // and either one calls the same handler.
    view1 = view.findViewById(R.id.avatar_image_container);
    if (view1 != null) {
      avatarImageContainerView = view1;
      // The debouncing listener drops a click that follows another too quickly, so a double tap
      // does not run the handler twice.
      view1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAvatarClick();
        }
      });
    }
    view1 = view.findViewById(R.id.signup_avatar_image_container);
    if (view1 != null) {
      signupAvatarImageContainerView = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAvatarClick();
        }
      });
    }
    // The messages and notifications buttons are required, so their fields are never null after
    // construction.
    view1 = Utils.findRequiredView(view, R.id.messages_button, "method 'onMessagesClick'");
    messagesButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessagesClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.notifications_button, "method 'onNotificationsClick'");
    notificationsButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsClick();
      }
    });

    Resources res = view.getContext().getResources();
    // The dimension is converted to whole pixels here, before any avatar load uses it.
    target.avatarSize = res.getDimensionPixelSize(R.dimen.left_menu_avatar_size);
  }

  @Override
  public void unbind() {
    MenuHeaderHelper target = this.target;
    // A second unbind fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first; its view fields are then cleared so the helper holds no views.
    this.target = null;

    target.avatarImageView = null;
    target.accountActionBubble = null;
    target.notificationsContainer = null;
    target.messagesContainer = null;
    target.shareInfoContainer = null;
    target.shareInfoButton = null;
    target.userNameTextView = null;
    target.userPositionTextView = null;
    target.userCompanyTextView = null;
    target.signupContainer = null;
    target.navigationMenuNotificationBoard = null;
    target.notificationBoard = null;

    // Optional click targets are checked for null; the required ones below cannot be null.
    if (avatarImageContainerView != null) {
      avatarImageContainerView.setOnClickListener(null);
      avatarImageContainerView = null;
    }
    if (signupAvatarImageContainerView != null) {
      signupAvatarImageContainerView.setOnClickListener(null);
      signupAvatarImageContainerView = null;
    }
    messagesButtonView.setOnClickListener(null);
    messagesButtonView = null;
    notificationsButtonView.setOnClickListener(null);
    notificationsButtonView = null;
  }
}
