/*
 * Adapts a list of Session items for a RecyclerView and hands view creation and binding to a
 * SessionDelegate configured for recommended sessions. The adapter keeps bookmarkedIds, a set of
 * session ids. Each time an item binds, the set is refreshed from the SessionReminderController,
 * and it changes again when the bound view reports a bookmark change through its callback. Item
 * width is computed once in the constructor, but when the list holds exactly one session that item
 * fills its parent instead. sessions starts as an empty list and is replaced by callers through
 * the public field.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SessionRecommendationsAdapter extends RecyclerView.Adapter {

    public List<Session> sessions;
    public Set<String> bookmarkedIds;
    public final SessionDelegate sessionDelegate;
    public final SessionReminderController reminderController;
    /**
     * Width in pixels given to each item when the list holds more than one session.
     */
    public final int itemWidth;

    public SessionRecommendationsAdapter(Context context, SessionReminderController reminderController, Consumer<Session> clickListener, int horizontalOffset) {
        sessions = Collections.emptyList();
        bookmarkedIds = new HashSet<>();
        this.reminderController = reminderController;
        // Display width minus the caller's offset minus 32dp converted to pixels; for example a
        // 1080px display, a 100px offset and 32dp at 3x density (96px) give 884px.
        this.itemWidth = Utils.getDisplaySize(context).x - horizontalOffset - Utils.dipToPixels(context, 16 * 2);
        this.sessionDelegate = SessionDelegate.recommendedSession(context, reminderController);
        // A single delegate is shared by every holder, so every item reports clicks to this one
        // listener.
        sessionDelegate.setClickListener(clickListener);
    }

    public Session getSession(int position) {
        return sessions.get(position);
    }

    /**
     * Adds or removes the session's id, so two sessions with the same id share one entry in the
     * set.
     */
    public final void setBookmarked(Session session, Boolean isBookmarked) {
        if (isBookmarked) {
            bookmarkedIds.add(session.id());
        } else {
            bookmarkedIds.remove(session.id());
        }
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every position uses the same kind of holder.
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With exactly one item, it stretches to the parent's width; otherwise each item uses the
        // fixed itemWidth.
        if (getItemCount() == 1) {
            viewHolder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            viewHolder.itemView.getLayoutParams().width = itemWidth;
        }
        // The same params object is set back so that the changed width is applied to the view.
        viewHolder.itemView.setLayoutParams(viewHolder.itemView.getLayoutParams());
        Session session = sessions.get(position);
        // The set is brought in line with the controller before binding, so a state changed
        // elsewhere shows up when the item is rebound.
        setBookmarked(session, reminderController.isBookmarked(session));
        // The lambda keeps bookmarkedIds up to date when the bound view reports a new bookmark
        // state.
        viewHolder.bind(session, (isBookmarked) -> setBookmarked(session, isBookmarked));
    }

    /**
     * Wraps the delegate's own holder: its item view becomes this holder's itemView, and bind
     * forwards to the delegate with that inner holder.
     */
    public static class ViewHolder extends AbstractItemViewHolder<Session> {

        private final SessionDelegate sessionDelegate;
        private final SessionDelegate.SessionViewHolder sessionViewHolder;

        public ViewHolder(View v, SessionDelegate sessionDelegate, SessionDelegate.SessionViewHolder viewHolder) {
            super(v);
            this.sessionDelegate = sessionDelegate;
            this.sessionViewHolder = viewHolder;
        }

        public void bind(Session data, Consumer<Boolean> bookmarkOnClick) {
            sessionDelegate.bindSessionViewHolder(sessionViewHolder, data, bookmarkOnClick);
        }
    }

    /**
     * The delegate builds the inner holder first because the outer holder reuses its itemView.
     */
    public ViewHolder createViewHolder(ViewGroup parent) {
        SessionDelegate.SessionViewHolder sessionViewHolder = sessionDelegate.createSessionViewHolder(parent);
        return new ViewHolder(sessionViewHolder.itemView, sessionDelegate, sessionViewHolder);
    }
}
