/*
 * Builds or reuses one list row for a contact and fills its label, email line, check mark and
 * avatar from the contact data held by the base class. The checked flag lives only in this item,
 * starts false and changes only through setChecked, so callers set it before asking for the view.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.zipow.videobox.ptapp.ZoomContact;
import com.zipow.videobox.view.AvatarView;

import us.zoom.androidlib.util.StringUtil;

/**
 * Contact list item with a checked state.
 */
public class ChatContactItem extends ContactItemBase {
    private static final long serialVersionUID = 1L;
    private boolean mChecked = false;

    public ChatContactItem() {
        super();
    }

    public ChatContactItem(ZoomContact contact) {
        super(contact);
    }

    @Override
    public View getView(Context context, View convertView) {
        // Reuses convertView only when it is already a FavoriteItemView, so a recycled row of
        // another type gets a fresh view instead of a failed cast.
        FavoriteItemView itemView;
        if (convertView instanceof FavoriteItemView) {
            itemView = (FavoriteItemView) convertView;
        } else {
            itemView = new FavoriteItemView(context);
        }

        // Links the row back to this item so the view can reach the contact it shows.
        itemView.item = this;

        String screenName = getScreenName();

        // If screenName fails the StringUtil.m check, the email becomes the label and the email line is
        // cleared; otherwise it is shown as the email.
        if (StringUtil.m(screenName)) {
            screenName = getEmail();
            itemView.setEmail(null);
        } else {
            itemView.setEmail(getEmail());
        }

        if (null != screenName) {
            TextView textView = itemView.screenNameView;
            if (null != textView) {
                textView.setText(screenName);
            }
        }

        // The check mark mirrors mChecked on every bind, so a recycled row never keeps the
        // previous contact's state.
        boolean check = isChecked();
        CheckedTextView checkedTextView = itemView.checkView;
        if (checkedTextView != null) {
            checkedTextView.setChecked(check);
        }

        AvatarView avatarView = itemView.avatarView;
        if (null != avatarView) {
            avatarView.f(getAvatar());
        }

        return itemView;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
