/*
 * Base delegate for one row of the notification list, typed by a Notification subclass.
 * onCreateViewHolder inflates the shared adapter_item_notification layout and wraps it in a
 * NotificationViewHolder, whose views ButterKnife binds by id. bindItem then applies only the
 * seen-state styling. Text, icons and time are left to subclasses, and the subclasses here call it
 * first.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.model.notifications.Notification;

/**
 * A class represents a base look for all notifications.
 * Unseen notifications show the read mark and bold text.
 */
public abstract class AbstractNotificationDelegate<T extends Notification<?>> extends BaseGuideDelegate<T, AbstractNotificationDelegate.NotificationViewHolder> {

    /**
     * clazz is passed unchanged to BaseGuideDelegate, and each concrete subclass passes the class
     * of the item it draws.
     */
    public AbstractNotificationDelegate(Class clazz) {
        super(clazz);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    public void bindItem(NotificationViewHolder holder, T item) {
        // Both branches set the mark and the typeface because a holder can be rebound to another
        // item. A seen item resets the text to Typeface.DEFAULT, so bold left over from an earlier
        // unseen item does not stick.
        if (item.seen()) {
            holder.readMark.setVisibility(View.INVISIBLE);
            holder.text.setTypeface(Typeface.DEFAULT);
        } else {
            holder.readMark.setVisibility(View.VISIBLE);
            holder.text.setTypeface(holder.text.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Holds references to views, shared between notification list items
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_icon)
        public ImageView mainIcon;
        @BindView(R.id.small_icon)
        public ImageView smallIcon;
        @BindView(R.id.new_notification)
        public View readMark;
        @BindView(R.id.text)
        public TextView text;
        @BindView(R.id.time_text_view)
        public TextView time;
        @BindDimen(R.dimen.notification_center_avatar_size)
        public int dAvatarSize;

        public NotificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
