/*
 * Shows attendees in a sectioned list that can be grouped by first name, last name or company.
 * When one of those sort keys is set, setItems inserts an upper-cased header string before each
 * run of adjacent attendees whose key starts with the same symbol, and hands the mixed list of
 * headers and attendees to the base adapter; otherwise the plain list goes through. A single
 * attendee delegate creates and binds every item row, and also takes the click listener and the
 * company and position flags. setSorting rebuilds from the list kept by the last setItems call.
 */
package com.brivivel.android.app.adapters.attendees;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import fastscroll.SectionTitleProvider;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.AttendeeDelegate;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.actions.Function;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

public class AttendeeAdapter extends BaseSectionedItemAdapter<Attendee> implements SectionTitleProvider {

    /**
     * The one delegate for all item rows; it also holds the click listener and the show-company
     * and show-position flags.
     */
    private final AttendeeDelegate attendeeDelegate;
    private final AdapterDelegatesManager<List<?>> delegatesManager;
    /**
     * Copy of the last list given to setItems, so setSorting can regroup without the caller
     * passing the list again.
     */
    private List<Attendee> attendees = new ArrayList<>();
    /**
     * Null, or any value other than the three keys handled in setItems, gives a list with no
     * section headers.
     */
    private String attendeeSorting = null;

    public AttendeeAdapter(Context context, FollowBookmarkController followBookmarkController) {
        this(context, followBookmarkController, true);
    }

    public AttendeeAdapter(
            Context context,
            FollowBookmarkController followBookmarkController,
            boolean showImages
    ) {
        super(context);
        attendeeDelegate = AttendeeDelegate.create(context, followBookmarkController, showImages);

        delegatesManager = new AdapterDelegatesManager<>();
        // Registered as view type 0 and also as the fallback, so every item row goes to this
        // delegate whatever its type.
        delegatesManager.addDelegate(0, false, attendeeDelegate);
        delegatesManager.setFallbackDelegate(attendeeDelegate);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // Always asks for view type 0, the type the delegate was registered under.
        return delegatesManager.onCreateViewHolder(parent, 0);
    }

    @Override
    public void setItems(List<Attendee> items) {
        // The list is copied, so later changes to the caller's list do not alter what is kept
        // here.
        attendees = new ArrayList<>(items);
        if (attendeeSorting != null) {
            // Grouping only merges neighbouring attendees, so the list must already be ordered by
            // the chosen key; otherwise the same letter gets several headers.
            switch (attendeeSorting) {
                case "firstName":
                    buildSectionsFromFirstSymbols(attendees, attendee -> attendee.badge().attrs().firstName());
                    return;
                case "lastName":
                    buildSectionsFromFirstSymbols(attendees, attendee -> attendee.badge().attrs().lastName());
                    return;
                case "company":
                    buildSectionsFromFirstSymbols(attendees, attendee -> attendee.badge().attrs().company());
                    return;
            }
        }

        super.setItems(attendees);
    }

    @Override
    public void setOnItemClickListener(Consumer<Attendee> listener) {
        attendeeDelegate.setClickListener(listener);
    }

    @Override
    public String getSectionTitle(int pos) {
        // Returns null when there are no sections or the position belongs to none, which shows as
        // a negative section index.
        if (getSections() == null || getSectionForPosition(pos) < 0)
            return null;
        else
            return getSections()[getSectionForPosition(pos)].toString();
    }

    public void setSorting(String sorting) {
        this.attendeeSorting = sorting;
        // Regroups at once with the new key.
        setItems(attendees);
    }

    // Puts an upper-cased header string before each run of attendees sharing the same first symbol.
    private void buildSectionsFromFirstSymbols(List<Attendee> attendees, Function<Attendee, String> symbolMapper) {
        // Raw list because it holds String headers and Attendee items side by side.
        List result = new ArrayList<>();

        String currentSymbol = null;
        // Starting at the list size means an empty list skips the loop, and the final
        // subList(size, size) adds nothing, so the result is empty with no header.
        int runStart = attendees.size();
        for (int i = 0; i < attendees.size(); i++) {
            String firstSymbol = symbolMapper.apply(attendees.get(i));
            String text;
            // A null or empty key becomes a single space, so all such attendees share a " "
            // header.
            if (TextUtils.isEmpty(firstSymbol)) {
                text = " ";
            } else {
                // codePointAt keeps a surrogate pair together, so a character outside the Basic
                // Multilingual Plane becomes one whole header symbol instead of half of one.
                int unicode = firstSymbol.codePointAt(0);
                text = new String(new int[]{unicode}, 0, 1);
            }

            // On the first attendee, runStart is reset to 0 and marks where the current run starts.
            if (currentSymbol == null) {
                currentSymbol = text;
                result.add(text.toUpperCase());
                runStart = 0;
            } else {
                // The compare ignores case, so first names Anna, adam, Bob give "A", Anna, adam,
                // "B", Bob.
                if (text.compareToIgnoreCase(currentSymbol) != 0) {
                    // Adds the finished run from runStart up to, but not including, i before the
                    // new header is added.
                    result.addAll(attendees.subList(runStart, i));
                    currentSymbol = text;
                    result.add(currentSymbol.toUpperCase());
                    runStart = i;
                }
            }
        }

        // Adds the last run, which no later change of symbol has flushed.
        result.addAll(attendees.subList(runStart, attendees.size()));

        super.setItems(result);
    }

    public void showCompany(boolean showCompany) {
        // Only the delegate's flag changes; there is no notify here, so rows already on screen
        // update only when they are bound again.
        attendeeDelegate.setShowCompany(showCompany);
    }

    public void showPosition(boolean showPosition) {
        attendeeDelegate.setShowPosition(showPosition);
    }
}
