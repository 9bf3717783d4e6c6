/*
 * Keeps locally created posts, photos and edits visible while their server requests run, and
 * merges them into the server timeline. createPost, createPhoto and edit first store a pending
 * item under mContentMonitor. They then publish a notification on updates and start the request.
 * Success handlers store the server id and revision, and failure handlers mark the item FAILED and
 * notify again. timeline() combines server feed updates with these notifications and puts local
 * items ahead of the feed, while getFakeUpdates turns each notification into retry and cancel
 * actions. Successful creations publish the networks that could not be cross-posted on
 * pendingCrossPosts, and crossPostPendingPostTo handles them one network at a time.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.timeline.rx.CrossPostFailureLogger;
import app.timeline.rx.CrossPostNetworksPredicate;
import app.timeline.rx.CrossPostSuccessLogger;
import app.timeline.rx.ContentIdMapper;
import app.timeline.rx.FailedEditFilter;
import app.timeline.rx.FailedStatusFilter;
import app.timeline.rx.ListPassthroughCombiner;
import app.timeline.rx.NotFailedPredicate;
import app.timeline.rx.OptionalListUnwrapper;
import app.timeline.rx.PhotoAttachmentMapper;
import app.timeline.rx.SentDuplicateFilter;
import app.timeline.rx.SentSameIdPredicate;
import app.timeline.rx.SentStatusUpdater;
import app.timeline.rx.TimelineErrorLogger;
import app.timeline.rx.TimelineUpdateMapper;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.AttachmentKt;
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment;
import com.brivivel.android.app.model.timeline.posts.TimelinePostResponseKt;
import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.images.ImageUploader;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

@AppStageScope
public class LocalTimelineManager {

	private final UserAttendeeProvider userAttendeeProvider;
	private final RpcApi rpcApi;
	private final TimelineReactiveDataset timelineDataset;
	private final ImageUploader imageUploader;
	private final Context ctx;

	/**
	 * @guarded by {@link #mContentMonitor}
	 */
	private List<AbstractTimeLineContentItem> mFakeContentList = new ArrayList<>();

	/**
	 * map id:ContentEditAction
	 * @guarded by {@link #mContentMonitor}
	 */
	private Map<String, ContentEditAction> mEditsMap = new HashMap<>();

	/**
	 * Lock for mFakeContentList and mEditsMap.
	 */
	private Object mContentMonitor = new Object();

	// subscription that handles all of pushes and edits
	private CompositeDisposable mGlobalSubscription = new CompositeDisposable();

	// notifications of changes in feed
	private BehaviorSubject<RxNotification> updates
			= BehaviorSubject.createDefault(RxNotification.NOTIFICATION);

	/**
	 * Holds the latest cross-post action, replays it to late subscribers and lets
	 * crossPostPendingPostTo read it with getValue, which is null until the first creation
	 * succeeds.
	 */
	private BehaviorSubject<CrossPostAction> pendingCrossPosts
			= BehaviorSubject.create();

	public LocalTimelineManager(UserAttendeeProvider userAttendeeProvider,
								RpcApi rpcApi,
								TimelineReactiveDataset timelineDataset,
								ImageUploader imageUploader,
								Context ctx) {
		this.userAttendeeProvider = userAttendeeProvider;
		this.rpcApi = rpcApi;
		this.timelineDataset = timelineDataset;

		this.imageUploader = imageUploader;
		this.ctx = ctx;
	}

	/**
	 * Adds under the lock but notifies only after releasing it, so subscribers rebuilding lists
	 * from the notification do not run while the lock is held.
	 */
	private void addFake(AbstractTimeLineContentItem pendingPost) {
		synchronized (mContentMonitor) {
			mFakeContentList.add(pendingPost);
		}
		updateTimeline();
	}

	/**
	 * Picks the photo or post endpoint by isPhoto and sends the edit with the revision it was
	 * based on; failure goes to onEditFailed, which marks the action FAILED so buildFailedUpdates
	 * can offer a retry.
	 */
	private Disposable editPostRequest(final ContentEditAction editAction) {
		return (editAction.isPhoto
						? rpcApi.timelineEditPhoto(editAction.id, editAction.rev, editAction.text, editAction.attachments)
						: rpcApi.timelineEditPost(editAction.id, editAction.rev, editAction.text, editAction.attachments))
				.subscribe(new SentStatusUpdater(editAction),
						throwable -> onEditFailed(editAction, throwable));
	}

	/**
	 * Uploads the photo if needed, then creates the post; only the group's first entry is sent, so
	 * the group must hold at least one photo.
	 */
	private Disposable sendPhoto(TimeLineDisplayGroup groupPhoto) {
		final TimeLinePhoto timeLinePhoto = groupPhoto.entry.get(0);

		PhotoAttachment photoAttachment = AttachmentKt.firstPhoto(timeLinePhoto.entry.attachments);

		Single<PhotoAttachment> uploadSingle;
		// With no photo attachment the chain fails at once and reaches onSendPhotoFailed, the same
		// way a network error does.
		if (photoAttachment == null) {
			uploadSingle = Single.error(new IllegalArgumentException("Photo attachment not found."));
		} else {
			// An attachment without an id is treated as not yet uploaded: its url is parsed as a
			// local Uri, uploaded, and the result mapped by PhotoAttachmentMapper; an attachment
			// with an id is sent unchanged.
			if (TextUtils.isEmpty(photoAttachment.getId())) {
				uploadSingle = imageUploader.upload(Uri.parse(photoAttachment.getUrl()))
						.map((io.reactivex.rxjava3.functions.Function) new PhotoAttachmentMapper(photoAttachment));
			} else {
				uploadSingle = Single.just(photoAttachment);
			}
		}

		return uploadSingle
				.flatMap((PhotoAttachment uploadedPhoto) -> {
					// The replacement is found by equals and appended last, e.g. [a, photo, b]
					// becomes [a, b, uploaded]; writing the list back to the entry means a retry
					// sees the replacement, not the original.
					List<Attachment> newAttachments = new ArrayList<>(timeLinePhoto.entry.attachments);
					newAttachments.remove(photoAttachment);
					newAttachments.add(uploadedPhoto);
					timeLinePhoto.entry.attachments = newAttachments;

					// The photo's title is sent as the post text.
					return rpcApi.createTimelinePost(timeLinePhoto.entry.attrs.title,
							newAttachments,
							timeLinePhoto.sharedToMap);
				})
				.subscribe(createPostResponse -> {
							// Both the group and its photo become SENT and take the server id and
							// revision in place of the temporary ones.
							groupPhoto.status = timeLinePhoto.status = SendingStatus.SENT;
							timeLinePhoto.id = createPostResponse.getId();
							timeLinePhoto.rev = createPostResponse.getRevision();

							// The networks the server could not cross-post to are offered again
							// through pendingCrossPosts.
							CrossPostAction action
									= new CrossPostAction(createPostResponse.getId(),
									TimelinePostResponseKt.getFailedCrossPosts(createPostResponse));
							pendingCrossPosts.onNext(action);
						},
						throwable -> onSendPhotoFailed(timeLinePhoto, groupPhoto, throwable));
	}

	/**
	 * Same flow as sendPhoto without an upload step; only this path logs the creation to Logbook.
	 */
	private Disposable sendPost(final TimeLinePost timeLinePost) {
		return rpcApi.createTimelinePost(timeLinePost.entry.attrs.text,
				timeLinePost.entry.attachments,
				timeLinePost.sharedToMap)
				.subscribe(createPostResponse -> {
							Logbook.logCreatePost();

							timeLinePost.status = SendingStatus.SENT;
							timeLinePost.id = createPostResponse.getId();
							timeLinePost.rev = createPostResponse.getRevision();

							CrossPostAction action
									= new CrossPostAction(createPostResponse.getId(),
									TimelinePostResponseKt.getFailedCrossPosts(createPostResponse));
							pendingCrossPosts.onNext(action);
						},
						throwable -> onSendPostFailed(timeLinePost, throwable));
	}

	/**
	 * Always pushes the same constant; subscribers react to the emission itself and rebuild from
	 * the current lists.
	 */
	private void updateTimeline() {
		updates.onNext(RxNotification.NOTIFICATION);
	}

	public void onEditFailed(ContentEditAction action, Throwable e) {
		Timber.e(e, "Edit post failed");
		action.status = SendingStatus.FAILED;
		updateTimeline();
	}

	/**
	 * Rebuilt on each update notification: failed local posts first, then failed edits, as one
	 * list. mFakeContentList is copied under the lock.
	 */
	public ObservableSource<List<FailedAction>> buildFailedUpdates(RxNotification notification) {
		List<AbstractTimeLineContentItem> allPending = copyFakeContentList();

		Observable<FailedAction> failedTimelinePostsObservable
				= Observable.fromIterable(allPending)
				.filter(FailedStatusFilter.INSTANCE)
				.map(failPostCandidate-> {
					// A display group stands for a photo and anything else for a message; the
					// lowercased noun is inserted into the could-not-be-sent string.
					boolean isPhoto = failPostCandidate instanceof TimeLineDisplayGroup;
					int keyResource = isPhoto ? R.string.photo : R.string.message;
					return new FailedAction(ctx.getString(R.string.your_smth_couldnt_be_sent, ctx.getString(keyResource).toLowerCase()),
							() -> retry(failPostCandidate),
							() -> cancel(failPostCandidate));
				});

		List<ContentEditAction> allEdits;
		synchronized (mContentMonitor) {
			// The edits are copied under the lock and iterated after it is released.
			allEdits = new ArrayList<>(mEditsMap.values());
		}

		Observable<FailedAction> failedEditsObservable
				= Observable.fromIterable(allEdits)
				.filter(FailedEditFilter.INSTANCE)
				.map(failedEditAction -> {
					// Here cancel resolves to the ContentEditAction overload by static type and
					// removes by id, while the post lambdas above resolve to the content item
					// overload and remove by equals.
					int keyResource = failedEditAction.isPhoto ? R.string.photo : R.string.message;
					return new FailedAction(ctx.getString(R.string.your_smth_couldnt_be_edited, ctx.getString(keyResource).toLowerCase()),
							() -> retry(failedEditAction),
							() -> cancel(failedEditAction));
				});

		// concat keeps failed posts ahead of failed edits; toList emits exactly one list, empty
		// when nothing passed the filters, which replaces the previous one.
		return Observable.concat(failedTimelinePostsObservable, failedEditsObservable)
				.toList()
				.toObservable();
	}

	/**
	 * Removes by equals; a request still running for the item is not disposed and its handlers
	 * still run.
	 */
	public void cancel(AbstractTimeLineContentItem contentItem) {
		synchronized (mContentMonitor) {
			mFakeContentList.remove(contentItem);
		}
		updateTimeline();
	}

	public Disposable createPhoto(String message, List<Attachment> attachments, Map<String, Boolean> shareMap) {
		Attendee owner = userAttendeeProvider.attendee();

		final TimeLinePhoto timeLinePhoto = new TimeLinePhoto();
		// The temporary id is the current time in milliseconds, e.g. fake-photo-1234 at 1234 ms,
		// so two photos created in the same millisecond share it.
		timeLinePhoto.id = "fake-photo-" + System.currentTimeMillis();

		TimeLinePhotoContentEntry timeLinePhotoEntry = new TimeLinePhotoContentEntry();
		timeLinePhoto.entry = timeLinePhotoEntry;
		timeLinePhotoEntry.createdAt = timeLinePhotoEntry.updatedAt = new Date();
		timeLinePhotoEntry.attrs = new TimeLinePhotoContentEntry.PhotoAttrs();
		timeLinePhotoEntry.attrs.title = message;
		timeLinePhotoEntry.attachments = attachments;
		timeLinePhotoEntry.owner = owner;
		timeLinePhotoEntry.hidden = Hidden.shown();

		// mark fake
		timeLinePhoto.fake = true;
		timeLinePhoto.status = SendingStatus.SENDING;
		timeLinePhoto.sharedToMap = shareMap;

		// The photo is wrapped in a one-element group, and the group is what the pending list,
		// retry and cancel work with.
		TimeLineDisplayGroup groupPhoto = new TimeLineDisplayGroup(Arrays.asList(timeLinePhoto));
		groupPhoto.status = timeLinePhoto.status;

		// Listed before the request starts, so a failure raised while subscribing still finds the
		// item there to mark FAILED.
		addFake(groupPhoto);

		Disposable disposable = sendPhoto(groupPhoto);
		// Tracked so destroy disposes it; the caller gets the same disposable to stop it earlier.
		mGlobalSubscription.add(disposable);
		return disposable;
	}

	public Disposable createPost(String message, List<Attachment> attachments, Map<String, Boolean> shareMap) {
		Attendee owner = userAttendeeProvider.attendee();

		final TimeLinePost timeLinePost = new TimeLinePost();
		// Same temporary id scheme as createPhoto, e.g. fake-post-1234 at 1234 ms.
		timeLinePost.id = "fake-post-" + System.currentTimeMillis();

		TimeLinePostContentEntry timeLinePostEntry = new TimeLinePostContentEntry();
		timeLinePost.entry = timeLinePostEntry;
		timeLinePostEntry.createdAt = timeLinePostEntry.updatedAt = new Date();
		timeLinePostEntry.attrs = new TimeLinePostContentEntry.PostAttrs();
		timeLinePostEntry.attrs.text = message;
		timeLinePostEntry.attachments = attachments;
		timeLinePostEntry.owner = owner;
		timeLinePostEntry.hidden = Hidden.shown();

		// mark fake
		timeLinePost.fake = true;
		timeLinePost.status = SendingStatus.SENDING;
		timeLinePost.sharedToMap = shareMap;

		addFake(timeLinePost);

		Disposable disposable = sendPost(timeLinePost);
		mGlobalSubscription.add(disposable);
		return disposable;
	}

	/**
	 * Acts only when the latest action still lists this network; otherwise nothing is sent or
	 * published.
	 */
	public void crossPostPendingPostTo(SocialNetwork network) {
		CrossPostAction action = pendingCrossPosts.getValue();
		if (action != null && action.getNetworks().contains(network)) {
			HashMap<String, Boolean> shareMap = new HashMap<>();
			// The share map holds one entry: the enum constant's name mapped to true.
			shareMap.put(network.name(), Boolean.TRUE);
			mGlobalSubscription.add(rpcApi.crossPost(action.getPostId(), shareMap)
					.subscribe(new CrossPostSuccessLogger(action, network),
							new CrossPostFailureLogger(action, network)));

			// the network is handled now, keep only the remaining ones pending
			EnumSet<SocialNetwork> remaining = EnumSet.copyOf(action.getNetworks());
			// copyOf throws on an empty collection that is not an EnumSet, and the contains check
			// above guarantees at least one element; with two networks pending, sending to one
			// republishes the action with one left.
			remaining.remove(network);
			pendingCrossPosts.onNext(new CrossPostAction(action.getPostId(), remaining));
		}
	}

	public void destroy() {
		// clear disposes every tracked request but leaves the container usable, so later create,
		// edit or retry calls are still tracked.
		mGlobalSubscription.clear();
	}

	/**
	 * Returns null when no edit is stored for the id.
	 */
	public ContentEditAction getContentEdit(String id) {
		synchronized (mContentMonitor) {
			return mEditsMap.get(id);
		}
	}

	/**
	 * updates starts with a value, so each subscriber gets a list at once; switchMap drops a build
	 * still running when a newer notification arrives.
	 */
	public Observable<List<FailedAction>> getFakeUpdates() {
		return updates
				.switchMap(this::buildFailedUpdates);
	}

	public Observable<CrossPostAction> getPendingCrossPost() {
		return pendingCrossPosts
				.filter(CrossPostNetworksPredicate.INSTANCE);
	}

	/**
	 * Marks both the group and its photo, mirroring how sendPhoto sets both on success.
	 */
	public void onSendPhotoFailed(TimeLinePhoto errorContent, TimeLineDisplayGroup group, Throwable e) {
		Timber.e(e, "Send post photo failed");
		group.status = errorContent.status = SendingStatus.FAILED;
		updateTimeline();
	}

	public void onSendPostFailed(TimeLinePost errorContent, Throwable e) {
		Timber.e(e, "Send post failed");
		errorContent.status = SendingStatus.FAILED;
		updateTimeline();
	}

	/**
	 * distinct keeps the first item for each ContentIdMapper key, so a listed local item wins over
	 * a server item with the same key; each call emits one merged list.
	 */
	public ObservableSource mergeTimeline(List<AbstractTimeLineContentItem> serverFeed) {
		// local pending items come before the server feed
		return Observable.concat(Observable.fromIterable(copyFakeContentList()).filter(NotFailedPredicate.INSTANCE), Observable.fromIterable(serverFeed))
				.distinct(ContentIdMapper.INSTANCE)
				.doOnError(TimelineErrorLogger.INSTANCE)
				.toList().toObservable();
	}

	/**
	 * A copy of mFakeContentList taken under its lock, to iterate while other threads add or remove.
	 */
	private List<AbstractTimeLineContentItem> copyFakeContentList() {
		synchronized (mContentMonitor) {
			return new ArrayList<>(mFakeContentList);
		}
	}

	/**
	 * Dispatches on the runtime type: each case sets SENDING, notifies so lists are rebuilt with
	 * the new status, then resends; any other object gets an empty disposable and nothing happens.
	 */
	public Disposable retry(Object action) {
		if (action instanceof TimeLinePost) {
			TimeLinePost failedPost = (TimeLinePost) action;
			failedPost.status = SendingStatus.SENDING;
			updateTimeline();
			Disposable disposable = sendPost(failedPost);
			mGlobalSubscription.add(disposable);
			return disposable;
		}

		if (action instanceof TimeLineDisplayGroup) {
			TimeLineDisplayGroup failedPost = (TimeLineDisplayGroup) action;
			// Only the group status is reset here; sendPhoto sets the photo's status again on
			// success or failure.
			failedPost.status = SendingStatus.SENDING;
			updateTimeline();
			Disposable disposable = sendPhoto(failedPost);
			mGlobalSubscription.add(disposable);
			return disposable;
		}

		if (action instanceof ContentEditAction) {
			ContentEditAction failedEdit = (ContentEditAction) action;
			failedEdit.status = SendingStatus.SENDING;
			updateTimeline();
			Disposable disposable = editPostRequest(failedEdit);
			mGlobalSubscription.add(disposable);
			return disposable;
		}

		return Disposable.empty();
	}

	/**
	 * Unchecked because mergeTimeline returns a raw ObservableSource.
	 */
	@SuppressWarnings("unchecked")
	public Observable<List<AbstractTimeLineContentItem>> timeline() {
		// combineLatest waits until the server feed has emitted once, since updates always has a
		// value; after that a new feed or a local change triggers a new merge. The unbounded
		// flatMap does not cancel earlier merges.
		return Observable.combineLatest(timelineDataset.getUpdates()
								.map(OptionalListUnwrapper.INSTANCE)
								.flatMap(new TimelineUpdateMapper(this), false, Integer.MAX_VALUE),
						updates,
						ListPassthroughCombiner.INSTANCE)
				.flatMap(this::mergeTimeline, false, Integer.MAX_VALUE);
	}

	/**
	 * Removes whatever edit is stored under the post id, even one that replaced this action.
	 */
	public void cancel(ContentEditAction editAction) {
		synchronized (mContentMonitor) {
			mEditsMap.remove(editAction.id);
		}
		updateTimeline();
	}

	/**
	 * A second edit of the same post replaces the first in the map, while the first request keeps
	 * running.
	 */
	public Disposable edit(String postId, String revision, String text, List<Attachment> attachments, boolean isPhoto) {
		final ContentEditAction editAction = new ContentEditAction(postId,
				revision,
				SendingStatus.SENDING,
				text,
				attachments,
				isPhoto);
		synchronized (mContentMonitor) {
			mEditsMap.put(postId, editAction);
		}
		updateTimeline();

		Disposable disposable = editPostRequest(editAction);

		mGlobalSubscription.add(disposable);
		return disposable;
	}

	/**
	 * Removes by equals without notifying updates.
	 */
	public void removePendingPost(TimeLinePost action) {
		synchronized (mContentMonitor) {
			mFakeContentList.remove(action);
		}
		Timber.d("removed pending new post for %s", action.id);
	}

	/**
	 * Drops local copies matching the given item and any pending edit whose revision the item has
	 * passed; other item types are ignored.
	 */
	public void discardPending(AbstractTimeLineContentItem item) {
		if (item instanceof TimeLineDisplayGroup) {
			final TimeLineDisplayGroup photo = (TimeLineDisplayGroup) item;

			List<AbstractTimeLineContentItem> sentFakes = copyFakeContentList();

			// Iterates a snapshot and takes the lock for each removal, so the list is never
			// changed while it is being iterated; the chain runs synchronously.
			Observable.fromIterable(sentFakes)
					.ofType(TimeLineDisplayGroup.class)
					.filter(new SentDuplicateFilter(photo))
					.subscribe(group -> {
						synchronized (mContentMonitor) {
							mFakeContentList.remove(group);
						}
					});

			synchronized (mContentMonitor) {
				// The whole check runs under the lock because the predicate reads mEditsMap.
				Observable.fromIterable(photo.entry)
						.filter(new Predicate<TimeLinePhoto>() {
							@Override
							public boolean test(TimeLinePhoto value) throws Exception {
								ContentEditAction editAction = mEditsMap.get(value.id);
								// Revisions are compared as strings, so their order is lexical; an
								// edit with no revision is dropped as soon as its photo appears.
								return editAction != null && (editAction.rev == null || value.rev.compareTo(editAction.rev) > 0);
							}
						})
						.subscribe(value -> {
							mEditsMap.remove(value.id);
						});
			}
		}

		else if (item instanceof TimeLinePost) {
			final TimeLinePost post = (TimeLinePost) item;

			List<AbstractTimeLineContentItem> sentFakes = copyFakeContentList();

			// Matches are removed through removePendingPost, which does not notify updates.
			Observable.fromIterable(sentFakes)
					.ofType(TimeLinePost.class)
					.filter(new SentSameIdPredicate(post))
					.subscribe(this::removePendingPost);

			synchronized (mContentMonitor) {
				ContentEditAction editAction = mEditsMap.get(post.id);
				// For example, a post at revision 10 against a pending edit at revision 9 compares
				// negative, so the edit stays, while revision b against a stays a drops it.
				if (editAction != null && (editAction.rev == null || post.rev.compareTo(editAction.rev) > 0)) {
					mEditsMap.remove(post.id);
					Timber.d("removed pending edit for %s", post.id);
				}
			}
		}
	}

}
