/*
 * Base adapter for timeline items that view holders reach back into for the activity context and
 * container, injected service fields, an avatar cache and a shared key-value store. It tracks the
 * current attendee id and redraws every row when that id changes. It also exposes a stream of
 * update requests: requestUpdate emits VIEWPORT to current subscribers and then redraws.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.FlowUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSocialContentAdapter extends ListRecyclerViewAdapter<TimeLineItem, TimelineViewHolder> {

    private final SocialAdapterContainer mSocialAdapterContainer;

    public AppMetadataHelper mAppMetadataHelper;
    public AppSettingsProvider appSettingsProvider;
    public FlowUtils mFlowUtils;
    public LocalTimelineManager mLocalTimelineManager;
    public RpcApi rpcApi;

    /**
     * A PublishSubject emits only to current subscribers, so requests made before anyone
     * subscribes are lost.
     */
    private final PublishSubject<UpdateRequest> updates = PublishSubject.create();
    public Context mContext;
    private String myAttendeeId;
    // some shared params to all view holders
    private final Map<String, Object> customStore = new HashMap<>();

    /**
     * One avatar cache shared by all holders of this adapter.
     */
    public final AvatarLoader.Cache mAvatarCache = new AvatarLoader.Cache();

    public BaseSocialContentAdapter(SocialAdapterContainer socialAdapterContainer) {
        mSocialAdapterContainer = socialAdapterContainer;
        // The context is the container's activity.
        mContext = socialAdapterContainer.getBaseActivity();
    }

    public Context getContext() {
        return mContext;
    }

    public SocialAdapterContainer getSocialAdapterContainer() {
        return mSocialAdapterContainer;
    }

    public void setMyAttendeeId(String myAttendeeId) {
        // TextUtils.equals treats two nulls as equal, so setting the same id, null included, does
        // not redraw.
        if (!TextUtils.equals(myAttendeeId, this.myAttendeeId)) {
            this.myAttendeeId = myAttendeeId;
            notifyDataSetChanged();
        }
    }

    public String getMyId() {
        return myAttendeeId;
    }

    public String getMyAttendeeId() {
        return myAttendeeId;
    }

    public Map<String, Object> getCustomStore() {
        return customStore;
    }

    /**
     * VIEWPORT is the only kind of request.
     */
    public enum UpdateRequest {VIEWPORT}

    /**
     * Typed as Observable so callers subscribe to requests rather than emit them.
     */
    public Observable<UpdateRequest> getUpdatesRequests() {
        return updates;
    }

    public void requestUpdate() {
        updates.onNext(UpdateRequest.VIEWPORT);
        notifyDataSetChanged();
    }
}
