/*
 * Inflates the add-favorite row layout into this LinearLayout and keeps its screen-name, email,
 * avatar and check child views in public fields, so callers fill the row directly; the item field
 * is not assigned here.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.zoom.R;
import com.zipow.videobox.view.AvatarView;

public class FavoriteItemView extends LinearLayout { 
	public FavoriteItem item;
	public TextView screenNameView;
	public TextView emailView;
	public AvatarView avatarView;
	public CheckedTextView checkView;

	public FavoriteItemView(Context context) {
		super(context);
		View.inflate(getContext(), R.layout.zm_add_favorite_item, this);
		screenNameView = (TextView) findViewById(R.id.txtScreenName);
		emailView = (TextView) findViewById(R.id.txtEmail);
		avatarView = (AvatarView) findViewById(R.id.avatarView);
		checkView = (CheckedTextView) findViewById(R.id.check);
	}

	public void setEmail(String email) {
		// A null email hides the email line with GONE so it takes no space; any non-null text,
		// even empty, is shown. Nothing happens if the layout had no txtEmail view.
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
