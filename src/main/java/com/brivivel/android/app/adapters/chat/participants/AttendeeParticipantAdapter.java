/*
 * Shows a list of attendees grouped under one-letter headers, with an optional loading row at the
 * end, so chat participants can be chosen. An AdapterDelegatesManager does all view creation and
 * binding through three delegates: a section header, AttendeeParticipantDelegate for attendee
 * rows, and ProgressDelegate. setItemsWithSections builds a flat list of header strings and
 * attendees and hands it to the base adapter. showProgress later adds or removes a single progress
 * entry in that list. getSectionTitle answers the fast-scroll bubble from the base class's section
 * data.
 */
package com.brivivel.android.app.adapters.chat.participants;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fastscroll.SectionTitleProvider;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.AttendeeParticipantDelegate;
import com.brivivel.android.app.adapters.delegates.ProgressDelegate;
import com.brivivel.android.app.adapters.delegates.SectionHeaderDelegate;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.utils.Utils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class AttendeeParticipantAdapter extends BaseSectionedItemAdapter<Attendee> implements SectionTitleProvider {

    private static final int HEADER = 0;
    private static final int PARTICIPANT = 1;
    private static final int PROGRESS = 2;

    /**
     * Size handed to each new ProgressItem, computed once from 32 through Utils.dipToPixels.
     */
    private final int progressSize;
    private final AttendeeParticipantDelegate participantDelegate;
    private final AdapterDelegatesManager<List<?>> delegatesManager;

    public AttendeeParticipantAdapter(Context context,
                                      AttendeeParticipantDelegate.Selector selector,
                                      HubSettings settings) {
        super(context);
        progressSize = Utils.dipToPixels(context, 32);
        // Company and position are shown unless the hub settings hide them, so each flag is the
        // negation of the matching hide setting.
        participantDelegate = new AttendeeParticipantDelegate(selector,
                !settings.hideProfileCompany, !settings.hideProfilePosition);
        // View types are fixed as HEADER, PARTICIPANT and PROGRESS. Passing false means the
        // manager will not let a second delegate replace one already registered for the same type.
        AdapterDelegatesManager<List<?>> delegatesManager = new AdapterDelegatesManager<List<?>>();
        delegatesManager.addDelegate(HEADER, false, SectionHeaderDelegate.create(context, R.layout.adapter_item_default_header));
        delegatesManager.addDelegate(PARTICIPANT, false, participantDelegate);
        delegatesManager.addDelegate(PROGRESS, false, new ProgressDelegate());
        this.delegatesManager = delegatesManager;
    }

    @Override
    public String getSectionTitle(int pos) {
        // Returns null, so no title is shown, when the base class has no sections yet or the
        // position maps to a negative section index.
        if (getSections() == null || getSectionForPosition(pos) < 0) return null;
        return getSections()[getSectionForPosition(pos)];
    }

    @Override
    public int getItemViewType(int position) {
        // The manager asks each delegate in turn whether it handles the entry at this position in
        // items, so headers, attendees and the progress entry can share one list.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup) {
        // Holders are created by onCreateViewHolder through the delegates manager, and binding
        // also goes to the manager, so the base class's per-item hooks do no work here.
        return null;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payload-aware binding goes to the same delegate as full binding.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegatesManager.onViewDetachedFromWindow(holder);
    }

    @SuppressWarnings("unchecked")
    public void setItemsWithSections(List<Attendee> participants) {
        List items = new ArrayList<>();
        String current = null;
        // Starting at size makes the final subList empty when there are no participants; the loop
        // then never runs and items stays empty.
        int startSubListIndex = participants.size();
        for (int i = 0; i < participants.size(); i++) {
            Attendee attendee = participants.get(i);
            String attendeeName = attendee.badge().attrs().fullName();
            // The section key is the first Unicode code point rather than the first char, so a
            // name starting with a surrogate pair keeps its whole character. An empty or null name
            // goes under a single-space section.
            String sectionName = TextUtils.isEmpty(attendeeName) ?
                    " " : new String(new int[]{attendeeName.codePointAt(0)}, 0, 1); // support for non-latin chars;
            // current is null only for the first attendee, since sectionName is never null; that
            // attendee opens the first header.
            if (current == null) {
                current = sectionName;
                startSubListIndex = 0;
                // Headers are stored as upper-cased strings in the default locale.
                items.add(current.toUpperCase());
            } else if (sectionName.compareToIgnoreCase(current) != 0) {
                items.addAll(participants.subList(startSubListIndex, i));
                current = sectionName;
                items.add(current.toUpperCase());
                startSubListIndex = i;
            }
        }
        // Flushes the last section; in the example this adds Bob, giving A, anna, Alex, B, Bob.
        items.addAll(participants.subList(startSubListIndex, participants.size()));
        super.setItems(items);
    }

    public void showProgress(boolean isVisible) {
        // remove old progress
        for (int i = getItems().size() - 1; i >= 0; i--) {
            if (getItems().get(i) instanceof ProgressDelegate.ProgressItem) {
                getItems().remove(i);
                break;
            }
        }
        if (isVisible) {
            // The new progress entry always goes at the end of the list from getItems.
            getItems().add(new ProgressDelegate.ProgressItem(progressSize));
        }
        // A full refresh is issued because the change may be a removal, an addition or both.
        notifyDataSetChanged();
    }
}
