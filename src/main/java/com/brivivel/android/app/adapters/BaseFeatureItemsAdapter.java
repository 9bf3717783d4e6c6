/*
 * Shows a mixed list of sponsors, speakers, exhibitors, sessions, places and attendees, plus two
 * kinds of header rows, in one RecyclerView by routing adapter calls through an
 * AdapterDelegatesManager. The constructor builds the delegates and registers each under its own
 * view-type number. getItemViewType, onCreateViewHolder and both onBindViewHolder overloads pass
 * the inherited items list and the position to that manager. Settings such as the click listener,
 * session timezone, past-session highlighting and attendee fields are pushed into the individual
 * delegates rather than stored here.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.AttendeeDelegate;
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate;
import com.brivivel.android.app.adapters.delegates.PlaceDelegate;
import com.brivivel.android.app.adapters.delegates.SectionHeaderDelegate;
import com.brivivel.android.app.adapters.delegates.SessionDelegate;
import com.brivivel.android.app.adapters.delegates.SessionTimeHeaderDelegate;
import com.brivivel.android.app.adapters.delegates.SessionTimezoneProvider;
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate;
import com.brivivel.android.app.adapters.delegates.SponsorDelegate;
import com.brivivel.android.app.model.settings.HubSettings;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.Collections;
import java.util.List;

public class BaseFeatureItemsAdapter extends BaseSectionedItemAdapter<Object> {

    private final SponsorDelegate sponsorDelegate;
    private final SpeakerDelegate speakerDelegate;
    private final ExhibitorDelegate exhibitorDelegate;
    private final SessionDelegate sessionDelegate;
    private final PlaceDelegate placeDelegate;
    private final AttendeeDelegate attendeeDelegate;

    /**
     * Holds the eight delegates registered in buildDelegatesManager; it is public, so outside code
     * reaches the same manager that decides view types here.
     */
    public final AdapterDelegatesManager<List<?>> delegatesManager;

    /**
     * Equal to SESSION_TIME_HEADER_DELEGATE_VIEW_TYPE, so callers comparing getItemViewType
     * results with this value detect session time header rows; the two must change together.
     */
    public static final int SESSION_SECTION_HEADER_VIEWTYYPE = 1;
    /**
     * Equal to SECTION_HEADER_DELEGATE_VIEW_TYPE for the same reason.
     */
    public static final int SECTION_HEADER_VIEWTYYPE = 0;

    /**
     * Each delegate needs a distinct number, because buildDelegatesManager registers them with
     * replacement disallowed and the library rejects a second delegate under a used view type.
     */
    private static final int SECTION_HEADER_DELEGATE_VIEW_TYPE = 0;
    private static final int SESSION_TIME_HEADER_DELEGATE_VIEW_TYPE = 1;
    private static final int SPONSOR_DELEGATE_VIEW_TYPE = 2;
    private static final int SPEAKER_DELEGATE_VIEW_TYPE = 3;
    private static final int EXHIBITOR_DELEGATE_VIEW_TYPE = 4;
    private static final int SESSION_DELEGATE_VIEW_TYPE = 5;
    private static final int PLACE_DELEGATE_VIEW_TYPE = 6;
    private static final int ATTENDEE_DELEGATE_VIEW_TYPE = 7;

    public BaseFeatureItemsAdapter(Context context,
                                   SponsorDelegate sponsorDelegate,
                                   SpeakerDelegate speakerDelegate,
                                   ExhibitorDelegate exhibitorDelegate,
                                   SessionDelegate sessionDelegate,
                                   PlaceDelegate placeDelegate,
                                   AttendeeDelegate attendeeDelegate) {
        super(context);

        this.sponsorDelegate = sponsorDelegate;
        this.speakerDelegate = speakerDelegate;
        this.exhibitorDelegate = exhibitorDelegate;
        this.sessionDelegate = sessionDelegate;
        this.placeDelegate = placeDelegate;
        this.attendeeDelegate = attendeeDelegate;

        // The two header delegates live only inside the manager, so setOnItemClickListener and the
        // setters below never reach them.
        final SessionTimeHeaderDelegate sessionTimeHeaderDelegate =
                SessionTimeHeaderDelegate.forFavoritedSessions(context);

        final SectionHeaderDelegate sectionHeaderDelegate =
                SectionHeaderDelegate.create(context, getSectionHeaderLayout());

        this.delegatesManager = buildDelegatesManager(
                sponsorDelegate,
                speakerDelegate,
                exhibitorDelegate,
                sessionDelegate,
                placeDelegate,
                attendeeDelegate,
                sessionTimeHeaderDelegate,
                sectionHeaderDelegate);
    }

    public void setItems(final List<Object> items,
                         final SessionTimezoneProvider timezoneProvider,
                         final boolean highlightPastSessions) {
        // The session delegate is configured before the base adapter receives the list, so the
        // timezone and past-session flag are already in place when rows of the new list are bound.
        sessionDelegate.shouldIndicatePastSessions(highlightPastSessions);
        sessionDelegate.setTimezoneProvider(timezoneProvider);
        super.setItems(items);
    }

    @Override
    public void setOnItemClickListener(final Consumer<Object> listener) {
        // The same listener goes to all six item delegates, and header rows get none. A null
        // listener throws NullPointerException here, because a method reference on a null receiver
        // fails when it is created.
        sponsorDelegate.setClickListener(listener::accept);
        speakerDelegate.setClickListener(listener::accept);
        exhibitorDelegate.setClickListener(listener::accept);
        sessionDelegate.setClickListener(listener::accept);
        placeDelegate.setClickListener(listener::accept);
        attendeeDelegate.setClickListener(listener::accept);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position,
                                 final List<Object> payloads) {
        // Payloads are passed on so that delegates can do partial rebinds.
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // binding is done by the delegates
    }

    @Override
    public int getItemViewType(final int position) {
        // The manager asks its delegates which one handles the object at this position and returns
        // the number that delegate was registered under, 0 to 7.
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(final ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is one of the numbers from getItemViewType, so the matching delegate inflates
        // the holder; onCreateItemViewHolder is not called from here.
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // An empty payload list makes the delegate bind the row in full.
        delegatesManager.onBindViewHolder(items, position, holder, Collections.emptyList());
    }

    public void updateSettings(HubSettings settings) {
        // The hub settings hold hide flags, so each is negated into a show flag, and settings must
        // be non-null. No refresh happens here, so rows already bound keep their old look until
        // they are bound again.
        attendeeDelegate.setShowCompany(!settings.hideProfileCompany);
        attendeeDelegate.setShowPosition(!settings.hideProfilePosition);
    }

    private AdapterDelegatesManager<List<?>> buildDelegatesManager(final SponsorDelegate sponsorDelegate,
                                                                   final SpeakerDelegate speakerDelegate,
                                                                   final ExhibitorDelegate exhibitorDelegate,
                                                                   final SessionDelegate sessionDelegate,
                                                                   final PlaceDelegate placeDelegate,
                                                                   final AttendeeDelegate attendeeDelegate,
                                                                   final SessionTimeHeaderDelegate sessionTimeHeaderDelegate,
                                                                   final SectionHeaderDelegate sectionHeaderDelegate) {
        // Registering with allowReplacingDelegate false makes a repeated view-type number fail
        // while the adapter is being constructed, instead of quietly overwriting an earlier
        // delegate.
        final AdapterDelegatesManager<List<?>> delegatesManager = new AdapterDelegatesManager<>();

        delegatesManager.addDelegate(SPONSOR_DELEGATE_VIEW_TYPE,
                false,
                sponsorDelegate);
        delegatesManager.addDelegate(SPEAKER_DELEGATE_VIEW_TYPE,
                false,
                speakerDelegate);
        delegatesManager.addDelegate(EXHIBITOR_DELEGATE_VIEW_TYPE,
                false,
                exhibitorDelegate);
        delegatesManager.addDelegate(SESSION_DELEGATE_VIEW_TYPE,
                false,
                sessionDelegate);
        delegatesManager.addDelegate(PLACE_DELEGATE_VIEW_TYPE,
                false,
                placeDelegate);
        delegatesManager.addDelegate(ATTENDEE_DELEGATE_VIEW_TYPE,
                false,
                attendeeDelegate);
        delegatesManager.addDelegate(SESSION_TIME_HEADER_DELEGATE_VIEW_TYPE,
                false,
                sessionTimeHeaderDelegate);
        delegatesManager.addDelegate(SECTION_HEADER_DELEGATE_VIEW_TYPE,
                false,
                sectionHeaderDelegate);
        return delegatesManager;
    }
}
