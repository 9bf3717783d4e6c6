/*
 * Declares the RPCs for ads, polls, feeds, ratings and timeline posts, grouped into a feeds region
 * and a timeline region. Several timeline methods are marked @Deprecated, which does not change
 * how the proxy dispatches them. No method carries @RPCSession, so all calls are registered
 * requests with the injected event id. Parameters marked @RPCOptional are dropped when null.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.ads.AdsListResponse;
import com.brivivel.android.app.model.rss.RssFeed;
import com.brivivel.android.app.model.timeline.TimeLineResponse;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.posts.CreatePostResponse;
import com.brivivel.android.app.model.timeline.posts.CrossPostResponse;
import com.brivivel.android.app.model.twitter.TwitterFeed;
import com.brivivel.android.app.providers.retroapi.RPC;
import com.brivivel.android.app.providers.retroapi.RPCOptional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

public interface ContentApi {

    //region Feeds

    @RPC("ads.all")
    Single<AdsListResponse> adsAll(@RPCOptional String cursor);

    @RPC("poll.linkedTo")
    Single<PollsListResponse> pollsForSession(String sessionId);

    @RPC("poll.linkedToTimeline")
    Single<PollsListResponse> pollsForTimeline();

    /**
     * Sends the poll id and the option index as two positional parameters, and reads the reply as
     * a String array.
     */
    @RPC("poll.vote")
    Single<String[]> vote(String pollId, int optionIndex);

    @RPC("rss.fetchFeed")
    Single<RssFeed> getRssFeed(String feedId);

    /**
     * With a null paging token, only the snapshot id is sent.
     */
    @RPC("hub.snapshot.fetchTwitterFeed")
    Single<TwitterFeed> getTwitterFeed(String snapshotId, @RPCOptional String pagingToken);

    @RPC("rating.fetch")
    Single<Rating> rating(String sessionId);
    //endregion

    //region Timeline

    @RPC("timeline.fetch")
    @Deprecated
    Single<TimeLineResponse> timelineFetch(@RPCOptional String cursor);

    /**
     * The services map goes as one parameter after the content id.
     */
    @RPC("content.tryCrossposting")
    Single<CrossPostResponse> crossPost(String contentId, Map<String, Boolean> services);

    /**
     * All three arguments, both collections included, go as three positional parameters. None is
     * optional, so a null list is sent as null.
     */
    @RPC("content.createPost")
    @Deprecated
    Single<CreatePostResponse> createTimelinePost(
            String text,
            List<? extends Attachment> feedAttachments,
            Map<String, Boolean> crossPost
    );

    @RPC("content.post.fetchThread")
    Single<TimelineDetails> fetchTimelinePostThread(String contentId);

    @RPC("content.photo.fetchThread")
    Single<TimelineDetails> fetchTimelinePhotoThread(String contentId);

    @RPC("content.replyTo")
    @Deprecated
    Single<String[]> replyTo(String contentId, String message);

    /**
     * The reply id comes before the content id here, unlike in replyTo.
     */
    @RPC("content.editReply")
    Single<String[]> editReply(String replyId, String contentId, String message);

    @RPC("content.hide")
    @Deprecated
    Completable contentRemove(String id);

    @RPC("content.markAsInappropriate")
    @Deprecated
    Completable contentMarkInappropriate(String id);

    @RPC("content.like")
    @Deprecated
    Completable like(String info);

    @RPC("content.unlike")
    @Deprecated
    Completable unlike(String info);

    /**
     * The attachment list is typed with a wildcard here but as List<Attachment> in
     * timelineEditPhoto; in both methods it goes as a single parameter.
     */
    @RPC("content.post.edit")
    @Deprecated
    Single<String[]> timelineEditPost(String contentId, String summary, String description, List<? extends Attachment> key);

    @RPC("content.photo.edit")
    @Deprecated
    Single<String[]> timelineEditPhoto(String contentId, String summary, String description,
                              List<Attachment> attachments);
    //endregion
}
