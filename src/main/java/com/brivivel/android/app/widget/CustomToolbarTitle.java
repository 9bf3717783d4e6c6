/*
 * Inflates a layout holding an avatar image and two text lines into a horizontal, vertically
 * centered row, and keeps those three views for the setters that change the texts, colors, avatar
 * visibility and avatar clicks. Avatars are fetched through AvatarLoader, sized by the toolbar
 * avatar dimension, for either an attendee or a speaker.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.AvatarLoader;

/**
 * A toolbar title of two lines, title and subtitle, with an optional round avatar before them.
 * An empty subtitle takes no room.
 */
public class CustomToolbarTitle extends LinearLayout {

    private final ImageView avatarView;
    private final TextView titleView;
    private final TextView subtitleView;

    public CustomToolbarTitle(Context context) {
        this(context, null);
    }

    public CustomToolbarTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with attach set to true makes this layout the parent, so the findViewById
        // calls below find the inflated views.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_toolbar_title, this, true);
        avatarView = findViewById(R.id.toolbar_title_avatar);
        titleView = findViewById(R.id.toolbar_title_text);
        subtitleView = findViewById(R.id.toolbar_subtitle_text);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        // An empty or null subtitle is set GONE, so it takes no room and the title line stands
        // alone.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    public void setTextColor(int titleColor, int subtitleColor) {
        titleView.setTextColor(titleColor);
        subtitleView.setTextColor(subtitleColor);
    }

    /**
     * Showing or hiding the avatar is separate from loading it; loadAvatar does not change its
     * visibility.
     */
    public void showAvatar() {
        avatarView.setVisibility(VISIBLE);
    }

    public void hideAvatar() {
        avatarView.setVisibility(GONE);
    }

    public void setAvatarViewClickListener(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
    }

    public void loadAvatar(Attendee attendee) {
        // The image is resized to the toolbar avatar dimension before it goes into the avatar
        // view; the speaker overload does the same.
        AvatarLoader.with(getContext()).forItem(attendee).resizeDimen(R.dimen.toolbar_title_avatar_size).into(avatarView);
    }

    public void loadAvatar(Speaker speaker) {
        AvatarLoader.with(getContext()).forItem(speaker).resizeDimen(R.dimen.toolbar_title_avatar_size).into(avatarView);
    }
}
