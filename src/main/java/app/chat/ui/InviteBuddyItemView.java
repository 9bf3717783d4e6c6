/*
 * Renders one BuddyItem as a checkable row with name, email, avatar and presence. bind drives
 * everything: it picks the displayed name and email, then sets presence from the address book
 * entry or from the item's own presence code. It then applies the check state and normal or dimmed
 * styles according to isActive, and finally fills the avatar. isActive and setScreenName both read
 * the entry behind the bound item, so item is assigned before either runs.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.PresenceStateView;

import us.zoom.androidlib.util.StringUtil;
import us.zoom.androidlib.widget.ZMEllipsisTextView;

/**
 * This view shows a buddy detail information, include name, email, and presence
 */
public class InviteBuddyItemView extends LinearLayout {

    public ZMEllipsisTextView screenNameView;
    public TextView emailView;
    public AvatarView avatarView;
    public CheckedTextView checkView;
    public PresenceStateView presenceView;

    public BuddyItem item;

    public InviteBuddyItemView(Context context) {
        super(context);
        Handler handler = new Handler();
        init(context);
    }

    private void init(Context context) {
        View.inflate(getContext(), R.layout.zm_invite_buddy_item, this);
        screenNameView = (ZMEllipsisTextView) findViewById(R.id.txtScreenName);
        emailView = (TextView) findViewById(R.id.txtEmail);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
        checkView = (CheckedTextView) findViewById(R.id.check);
        presenceView = (PresenceStateView) findViewById(R.id.presenceStateView);
    }

    private void setChecked(boolean isChecked) {
        if (checkView != null) {
            checkView.setChecked(isChecked);
        }
    }

    /**
     * The row counts as active unless the bound item has an address book entry whose h() is
     * non-zero; with no item or no entry it is active.
     */
    public final boolean isActive() {
        boolean isActive = true;
        if (item != null) {
            IMAddrBookItem addrItem = item.getAddrBookItem();
            if (addrItem != null && addrItem.h() != 0) {
                isActive = false;
            }
        }
        return isActive;
    }

    /**
     * A null item is ignored and the row keeps its previous content.
     */
    public void bind(final BuddyItem item) {
        if (item == null)
            return;

        this.item = item;
        String name = item.screenName;

        // When StringUtil.m holds for the screen name, the email becomes the name and the separate
        // email line is hidden, so it does not appear twice.
        if (StringUtil.m(name)) {
            name = item.email;
            setEmail(null);
        } else {
            setEmail(item.email);
        }

        setScreenName(name);

        // When presence is unsupported the presence view is hidden; check state, styling and avatar
        // are still applied below.
        if (item.isFromAddrBook()) {
            if (!item.isPresenceSupported) {
                presenceView.setVisibility(View.GONE);
            } else {
                IMAddrBookItem addrBookItem = item.getAddrBookItem();
                presenceView.setState(addrBookItem);
            }
        } else if (!item.isPresenceSupported) {
            presenceView.setVisibility(View.GONE);
        } else {
            // Other items map the presence code by hand. Codes 0, 2, 3 and 4 count as online, each
            // with its own icon; any other code, including 1, shows the offline icon. The text
            // label is hidden either way.
            PresenceStateView stateView = presenceView;
            int presence = item.presence;
            ImageView presenceIcon = stateView.l;
            boolean isOnline = false;
            // With no icon view, the whole presence view is hidden and isOnline stays false, so
            // the name gets the offline colour.
            if (presenceIcon == null) {
                stateView.setVisibility(View.GONE);
            } else {
                stateView.setVisibility(View.VISIBLE);
                stateView.f_4.setVisibility(View.GONE);
                if (presence == 0) {
                    stateView.l.setImageResource(stateView.d0 ? R.drawable.zm_status_available_ondark : R.drawable.zm_status_available);
                    stateView.l.setContentDescription(stateView.l.getResources().getString(R.string.zm_description_mm_presence_available));
                    isOnline = true;
                } else if (presence == 2) {
                    stateView.l.setImageResource(stateView.d0 ? R.drawable.zm_away_ondark : R.drawable.zm_away);
                    stateView.l.setContentDescription(stateView.l.getResources().getString(R.string.zm_description_mm_presence_away_40739));
                    isOnline = true;
                } else if (presence == 3) {
                    stateView.l.setImageResource(stateView.d0 ? R.drawable.zm_status_idle_ondark : R.drawable.zm_status_idle);
                    stateView.l.setContentDescription(stateView.l.getResources().getString(R.string.zm_description_mm_presence_dnd_19903));
                    isOnline = true;
                } else if (presence == 4) {
                    stateView.l.setImageResource(stateView.d0 ? R.drawable.zm_status_dnd_ondark : R.drawable.zm_status_dnd);
                    stateView.l.setContentDescription(stateView.l.getResources().getString(R.string.zm_description_mm_presence_xa_19903));
                    isOnline = true;
                } else {
                    stateView.l.setImageResource(stateView.d0 ? R.drawable.zm_offline_ondark : R.drawable.zm_offline);
                    stateView.l.setContentDescription(stateView.l.getResources().getString(R.string.zm_description_mm_presence_offline));
                }
            }
            // The name colour is set only on this non-address-book path. For example, presence 2
            // gives the online colour and 5 the offline one.
            if (isOnline) {
                screenNameView.setTextColor(getResources().getColor(R.color.zm_im_buddyname_online));
            } else {
                screenNameView.setTextColor(getResources().getColor(R.color.zm_im_buddyname_offline));
            }
        }

        setChecked(item.isChecked);

        // Inactive rows get the deactivate text styles, and their avatar and check mark are drawn
        // at half alpha.
        boolean isActive = isActive();
        if (screenNameView != null) {
            screenNameView.setTextAppearance(getContext(), isActive() ? R.style.UIKitTextView_BuddyName_Normal : R.style.UIKitTextView_BuddyName_Deactivate);
        }

        if (emailView != null) {
            emailView.setTextAppearance(getContext(), isActive() ? R.style.UIKitTextView_SecondaryText_Dimmed : R.style.UIKitTextView_SecondaryText_Deactivate);
        }

        if (avatarView != null) {
            avatarView.setAlpha(isActive ? 1.0f : 0.5f);
        }

        if (checkView != null) {
            checkView.setAlpha(isActive ? 1.0f : 0.5f);
        }

        // Without a context, the avatar is left as it was.
        if (getContext() == null)
            return;

        // Address book entries supply avatar data through j(). Other items fill an AvatarView.a
        // with avatar, the displayed name and userId.
        if (item.isFromAddrBook() && item.getAddrBookItem() != null) {
            avatarView.f(item.getAddrBookItem().j());
        } else {
            AvatarView.a avatarItem = new AvatarView.a();
            BaseBuddyItem buddy = this.item;
            avatarItem.a = buddy.avatar;
            avatarItem.b = name;
            avatarItem.c = buddy.userId;
            avatarView.f(avatarItem);
        }
    }

    /**
     * null hides the email line; any non-null value is shown.
     */
    public void setEmail(String email) {
        if (emailView != null) {
            if (email != null) {
                emailView.setText(email);
                emailView.setVisibility(View.VISIBLE);
            } else {
                emailView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the same empty-state labels as the address book row but has no b0() case: h() 1 gives
     * deactivated, 2 gives terminated, and anything else 0. The value must be a String because it
     * is cast before being passed on.
     */
    public void setScreenName(CharSequence screenName) {
        if (screenName == null || screenNameView == null) {
            return;
        }
        int emptyStateId = 0;
        BuddyItem buddyItem = item;
        if (buddyItem != null) {
            IMAddrBookItem item = buddyItem.getAddrBookItem();
            if (item != null) {
                item.h();
                if (item.h() == 1) {
                    emptyStateId = R.string.zm_lbl_deactivated_62074;
                } else if (item.h() == 2) {
                    emptyStateId = R.string.zm_lbl_terminated_62074;
                }
            }
        }

        screenNameView.a((String) screenName, emptyStateId);
    }

}
