/*
 * Inflates the favorite-row layout into this LinearLayout and keeps its name, email and avatar
 * views for callers to fill.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.AvatarView;

public class FavoriteItemView2 extends LinearLayout {
    public AvatarView avatarView;

    public TextView emailView;

    public ContactItemBase contact;

    public TextView screenNameView;

    public FavoriteItemView2(Context context) {
        super(context);
        View.inflate(getContext(), R.layout.zm_favorite_item, this);
        screenNameView = (TextView) findViewById(R.id.txtScreenName);
        emailView = (TextView) findViewById(R.id.txtEmail);
        avatarView = (AvatarView) findViewById(R.id.avatarView);
    }

    /**
     * A null email hides the email line with GONE, so it takes no space. Any other value, even an
     * empty one, shows it. Nothing happens if the layout has no email view.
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
}
