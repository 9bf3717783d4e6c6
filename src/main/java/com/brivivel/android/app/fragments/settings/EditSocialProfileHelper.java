/*
 * Controls a panel of three social-network buttons and a popup menu with a single disconnect
 * entry. A SocialNetwork value is mapped to a button by its ordinal. disable then hides that
 * button, while enable shows it and sets its label. The constructor's binding must happen before
 * any other call.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.SocialNetwork;

import androidx.appcompat.widget.PopupMenu;

public class EditSocialProfileHelper {

    @BindView(R.id.social_panel_container) public ViewGroup socialLayout;
    @BindView(R.id.twitter_btn) public CheckedTextView twitterButton;
    @BindView(R.id.facebook_btn) public CheckedTextView facebookButton;
    @BindView(R.id.linkedin_btn) public CheckedTextView linkedinButton;

    public EditSocialProfileHelper(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    /**
     * Ordinals 0, 1 and 2 map to the twitter, facebook and linkedin buttons, and any other ordinal
     * throws. Adding or reordering enum constants therefore changes this mapping.
     */
    private CheckedTextView getButton(SocialNetwork networkType) {
        switch (networkType.ordinal()) {
            case 0:
                return twitterButton;
            case 1:
                return facebookButton;
            case 2:
                return linkedinButton;
            default:
                throw new IllegalArgumentException("Unknown social network: " + networkType);
        }
    }

    public void disable(SocialNetwork networkType) {
        getButton(networkType).setVisibility(View.GONE);
    }

    /**
     * Returns the button so the caller can attach listeners or set its checked state.
     */
    public CheckedTextView enable(SocialNetwork networkType, String name) {
        CheckedTextView networkView = getButton(networkType);
        networkView.setVisibility(View.VISIBLE);
        networkView.setText(name);
        return networkView;
    }

    /**
     * Builds a new menu on each call, with one item titled from R.string.disconnect and aligned to
     * the anchor's end edge; the given listener receives that item's click.
     */
    public void showSocialMenu(View anchor, MenuItem.OnMenuItemClickListener onDisconnectClickListener) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor, 0,
                R.attr.popupMenuStyle, 0);
        popup.setGravity(Gravity.END);
        popup.getMenu().add(anchor.getContext().getString(R.string.disconnect))
                .setOnMenuItemClickListener(onDisconnectClickListener);
        popup.show();
    }

    public void showSocialSection(boolean show) {
        this.socialLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
