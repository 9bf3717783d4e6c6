/*
 * Shows notifications grouped under event headers, with sticky headers driven by a section index.
 * setItems turns the notification list into a flat list in which a NotificationSection comes
 * before each run of notifications from one event. It then rebuilds the arrays that map section
 * indices to positions and positions to sections. View types, view creation and binding go through
 * an AdapterDelegatesManager with one delegate per row kind, and stable ids come from an
 * IdGenerator keyed by notification or event id. The sticky header layout calls getSections,
 * getSectionForPosition and updateHeaderView to draw the current header.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.notifications.AnnouncementDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.ChatStoryDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.LikeDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.MentionDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.NotificationSectionDelegate;
import com.brivivel.android.app.adapters.delegates.notifications.ReplyDelegate;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class NotificationsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderSectionIndexer {
    public static final int VIEW_TYPE_HEADER = 0;

    /**
     * sections, sectionPositions and itemSections are rebuilt together from items by
     * buildSections, and they stay null until setItems first runs.
     */
    private NotificationSection[] sections;
    private List<Integer> sectionPositions;
    private int[] itemSections;

    private final List<Object> items;
    private final IdGenerator<String> idGenerator;
    private final Context context;

    private final AdapterDelegatesManager<List<?>> delegatesManager;

    private final AnnouncementDelegate announcementDelegate;
    private final ReplyDelegate replyDelegate;
    private final MentionDelegate mentionDelegate;
    private final LikeDelegate likeDelegate;
    private final NotificationSectionDelegate sectionDelegate;
    private final ChatStoryDelegate chatStoryDelegate;

    public NotificationsListAdapter(Context context) {
        // Stable ids let RecyclerView match rows across notifyDataSetChanged, so getItemId must
        // give the same id for the same notification or event each time.
        setHasStableIds(true);
        this.context = context;
        items = new ArrayList<>();
        sectionDelegate = new NotificationSectionDelegate();
        announcementDelegate = new AnnouncementDelegate();
        replyDelegate = new ReplyDelegate();
        mentionDelegate = new MentionDelegate();
        likeDelegate = new LikeDelegate();
        chatStoryDelegate = new ChatStoryDelegate();
        idGenerator = new IdGenerator<>();

        delegatesManager = new AdapterDelegatesManager<>();

        // The section delegate is registered under the fixed view type VIEW_TYPE_HEADER, with
        // replacement not allowed. The remaining delegates get view types assigned by the manager.
        delegatesManager.addDelegate(VIEW_TYPE_HEADER, false, sectionDelegate);
        delegatesManager.addDelegate(announcementDelegate);
        delegatesManager.addDelegate(replyDelegate);
        delegatesManager.addDelegate(mentionDelegate);
        delegatesManager.addDelegate(likeDelegate);
        delegatesManager.addDelegate(chatStoryDelegate);
    }

    /**
     * Makes one pass over items. Each header's position is recorded, and every item stores the
     * index of the latest header at or before it. Example: [S, N, N, S, N] gives sectionPositions
     * [0, 3] and itemSections [0, 0, 0, 1, 1]. An item before any header would get -1.
     */
    private void buildSections() {
        ArrayList<NotificationSection> filteredSections = new ArrayList<>();

        sectionPositions = new ArrayList<>();
        itemSections = new int[items.size()];

        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof NotificationSection) {
                filteredSections.add((NotificationSection) item);
                sectionPositions.add(i);
            }
            itemSections[i] = filteredSections.size() - 1;
        }

        filteredSections.toArray(sections = new NotificationSection[filteredSections.size()]);
    }

    private void clearSections() {
        sections = null;
        sectionPositions = null;
        itemSections = null;
    }

    /**
     * A header is inserted whenever a notification's event differs from the one before it, so each
     * event gets a single header only if the input is ordered by event. For example, [e1, e1, e2,
     * e1] yields three headers, two of them for e1.
     */
    private void updateItems(List<Notification> notifications) {
        items.clear();

        Notification previous = null;

        for (Notification notification : notifications) {

            if (previous == null || !notification.event().equals(previous.event())) {
                NotificationSection section = NotificationSection.from(context,
                        notification.event(),
                        notification.eventName(),
                        notification.eventIcon());
                items.add(section);
            }
            items.add(notification);
            previous = notification;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Notifications map by their own id and headers by their event id. Any other item falls
        // back to one shared key.
        Object item = items.get(position);

        if (item instanceof Notification) {
            return idGenerator.getId(((Notification) item).getId());
        } else if (item instanceof NotificationSection) {
            return idGenerator.getId(((NotificationSection) item).eventId);
        } else {
            return idGenerator.getId("none");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    /**
     * Header row data for one event: its id, name and icon URL, plus a drawable to show as a stub
     * icon.
     */
    public static class NotificationSection {

        private final String eventId;
        private final String eventName;
        private final String eventIcon;
        private final Drawable stubIcon;

        private NotificationSection(String eventId, String eventName, String eventIcon, Drawable stubIcon) {
            this.eventId = eventId;
            this.eventName = eventName;
            this.eventIcon = eventIcon;
            this.stubIcon = stubIcon;
        }

        /**
         * Builds a header with no event id and no icon URL, using the application's name and icon
         * drawable.
         */
        public static NotificationSection from(AppMetadataHelper metadataHelper) {

            return new NotificationSection(null, metadataHelper.getApplicationName(), null,
                    metadataHelper.getApplicationIconDrawable());
        }

        public static NotificationSection from(Context context, Event event) {
            return new NotificationSection(event.id(), event.card().name(),
                    Utils.nullSafe(() -> event.card().icon().getURL()), context.getDrawable(R.drawable.placeholder_event));
        }

        public static NotificationSection from(Context context, String eventId,
                                               String eventName, String eventIcon) {
            return new NotificationSection(eventId, eventName,
                    eventIcon, context.getDrawable(R.drawable.placeholder_event));
        }

        public String getEventIcon() {
            return eventIcon;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventName() {
            return eventName;
        }

        public Drawable getStubIcon() {
            return stubIcon;
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns -1 for an index outside the known headers, including before the first setItems,
        // when sectionPositions is null.
        if (sectionIndex < 0 || sectionPositions == null
                || sectionIndex >= sectionPositions.size()) {
            return -1;
        }

        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (itemSections == null || itemSections.length == 0 || position < 0) {
            return -1;
        }
        // Positions past the end are clamped to the last item, so they report the final section.
        // For example, with itemSections [0, 0, 1], position 7 reads index 2 and returns 1.
        int index = position > itemSections.length - 1
                ? itemSections.length - 1
                : position;
        return itemSections[index];
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public NotificationSection[] getSections() {
        return sections;
    }

    /**
     * Order matters: buildSections reads the items that updateItems just wrote, and the refresh
     * comes last so bound rows see the items and the section arrays in step.
     */
    public void setItems(List<Notification> items) {
        updateItems(items);
        clearSections();
        buildSections();
        notifyDataSetChanged();
    }

    /**
     * The consumer is wrapped for the reply, mention, like and chat story delegates. Announcement
     * and header rows are not given it.
     */
    public void setOnItemClickListener(Consumer<Notification> listener) {
        replyDelegate.setClickListener(listener::accept);
        mentionDelegate.setClickListener(listener::accept);
        likeDelegate.setClickListener(listener::accept);
        chatStoryDelegate.setClickListener(listener::accept);
    }

    public void setOnSectionClearListener(Consumer<NotificationSection> listener) {
        sectionDelegate.setClickListener(listener);
    }

    @Override
    public void updateHeaderView(StickyHeaderLayout header, int sectionIndex) {
        // A fresh holder wraps the sticky header view on every call, and the section delegate
        // binds it as it binds a list header. sectionIndex must fall within getSections(), which
        // is null before setItems.
        NotificationSectionDelegate.HeaderViewHolder holder = new NotificationSectionDelegate.HeaderViewHolder(header);
        NotificationSection item = getSections()[sectionIndex];
        sectionDelegate.bindItem(holder, item);
    }
}
