/*
 * Builds four epics that turn incoming actions into ActivityStreamAction results by calling
 * RpcApi, and for posts ImageUploader, sometimes first reading the store's activityStream or
 * activityPost state. Reload, loadMore and postUpdated use switchMap, so a new trigger drops the
 * result of any earlier call that has not finished. createPost uses flatMap, so several posts can
 * be sent at once. Each request error is turned into a failure action inside the inner stream, so
 * the outer action stream keeps running.
 */
package com.brivivel.android.app.data.reductor

import android.net.Uri
import com.brivivel.android.app.data.reductor.ActivityStreamAction.CreatePostFailed
import com.brivivel.android.app.data.reductor.ActivityStreamAction.LoadMoreCompleted
import com.brivivel.android.app.data.reductor.ActivityStreamAction.LoadMoreFailed
import com.brivivel.android.app.data.reductor.ActivityStreamAction.PostCreated
import com.brivivel.android.app.data.reductor.ActivityStreamAction.PostRemoved
import com.brivivel.android.app.data.reductor.ActivityStreamAction.PostUpdated
import com.brivivel.android.app.data.reductor.ActivityStreamAction.ReloadCompleted
import com.brivivel.android.app.data.reductor.ActivityStreamAction.ReloadFailed
import com.brivivel.android.app.data.reductor.meta.KotlinAction.Companion.createAppStageEpic
import com.brivivel.android.app.model.timeline.TimelineConfig
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment
import com.brivivel.android.app.model.timeline.attachment.filterMentions
import com.brivivel.android.app.model.timeline.attachment.firstPhoto
import com.brivivel.android.app.model.timeline.posts.CreatePostParams
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.utils.images.ImageUploader
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ActivityStreamEpics {

    /**
     * The action's sessionId is sent as the timeline's linkedToId and is also echoed in both the
     * completed and the failed action, together with forceClear.
     */
    fun reload(rpcApi: RpcApi): AppStageEpic = createAppStageEpic { actions: Observable<ActivityStreamAction.Reload>, _ ->
        actions.switchMap { action ->
            rpcApi
              .timelineInitialFetch(
                TimelineConfig(linkedToId = action.sessionId)
              )
              .flatMapObservable {
                  // The explicit type argument widens the stream to ActivityStreamAction, so the
                  // ReloadFailed emitted by onErrorResumeNext fits the same stream type.
                  Observable.just<ActivityStreamAction>(
                    ReloadCompleted(action.sessionId, it, action.forceClear)
                  )
              }
              .onErrorResumeNext { error ->
                  Observable.just(ReloadFailed(action.sessionId, error))
              }
        }
    }

    /**
     * A page is fetched only when the stored stream belongs to the action's session and has a
     * non-empty nextCursor. For example, a null or "" cursor, or another session, yields an empty
     * stream and no call. The takeIf check is what makes nextCursor!! non-null.
     */
    fun loadMore(rpcApi: RpcApi): AppStageEpic = createAppStageEpic { actions: Observable<ActivityStreamAction.LoadMore>, store ->
        actions.switchMap { action ->
            store.state.activityStream()
              .takeIf { it.sessionId == action.sessionId && !it.nextCursor.isNullOrEmpty() }
              ?.let { state ->
                  rpcApi
                    .timelineFetchPage(state.nextCursor!!)
                    .flatMapObservable { response ->
                        Observable.just<ActivityStreamAction>(
                          LoadMoreCompleted(action.sessionId, response)
                        )
                    }
                    .onErrorResumeNext { error ->
                        Observable.just(LoadMoreFailed(action.sessionId, error))
                    }
              } ?: Observable.empty<ActivityStreamAction>()
        }
    }

    /**
     * The content of the ActivityPostAction is ignored. Each one re-reads both state slices, and
     * an action is emitted only when the post's linkedToId equals the stream's sessionId.
     */
    fun postUpdated(): AppStageEpic = createAppStageEpic { actions: Observable<ActivityPostAction>, store ->
        actions.switchMap {
            store.state.activityStream().let { activityStream ->
                store.state.activityPost()
                  .takeIf {
                      // Checking postDetails for null here lets the later postDetails!! rely on
                      // takeIf having passed.
                      it.postDetails != null && activityStream.sessionId == it.postDetails.linkedToId
                  }
                  ?.run {
                      // A Hidden post is removed from the stream. Any other status updates it and
                      // passes the current viewState.hiding flag along.
                      if (status == ActivityPostStatus.Hidden) {
                          Observable.just<ActivityStreamAction>(PostRemoved(postDetails!!))
                      } else {
                          Observable.just<ActivityStreamAction>(PostUpdated(postDetails!!, viewState.hiding))
                      }
                  } ?: Observable.empty<ActivityStreamAction>()
            }
        }
    }

    fun createPost(rpcApi: RpcApi,
                   imageUploader: ImageUploader): AppStageEpic
      = createAppStageEpic { actions: Observable<ActivityStreamAction.CreatePost>, _ ->
        actions.flatMap { action ->
            val post = action.post
            val crossposts = action.crossposts

            // The first photo is uploaded and replaces the local attachments (mentions are kept)
            post.attachments
              .let {
                  // With no photo, the attachments go on unchanged and no upload happens.
                  when (val firstPhoto = it.firstPhoto()) {
                      null -> Single.just(it)
                      else ->
                          imageUploader
                            .upload(Uri.parse(firstPhoto.url))
                            .map { resp ->
                                val uploadedImageUrl = resp.component1()
                                // The list sent is whatever filterMentions keeps, followed by one
                                // PhotoAttachment with the uploaded URL (resp.component1()) and
                                // the local photo's dimensions. No other photo from the original
                                // list is re-added.
                                it.filterMentions() + PhotoAttachment(
                                    url = uploadedImageUrl,
                                    dimensions = firstPhoto.dimensions
                                  )
                            }
                  }
              }
              .flatMap {
                  // A null post text is sent as an empty string. An upload error skips this call
                  // and reaches the same CreatePostFailed handler.
                  rpcApi.createPost(
                    CreatePostParams(
                      text = post.text ?: "",
                      attachments = it,
                      crossposts = crossposts,
                      linkedToId = post.linkedToId
                    )
                  )
              }
              .flatMapObservable { result ->
                  val newPost = post.copy(
                    id = result.id,
                    rev = result.revision
                  )
                  // Both the original local post and a copy with the server's id and revision are
                  // emitted.
                  Observable.just<ActivityStreamAction>(PostCreated(post, newPost))
              }
              .onErrorResumeNext { error: Throwable ->
                  Observable.just(CreatePostFailed(post, error))
              }
        }
    }
}
