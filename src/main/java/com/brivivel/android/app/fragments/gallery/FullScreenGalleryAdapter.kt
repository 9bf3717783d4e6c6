/*
 * Runs a full-screen gallery that shows each item either as a zoomable image or as a video in a
 * web-view player. The adapter picks a holder by item class and binds it. It wires the video error
 * button to a caller-supplied URL callback. Every video holder it creates adds its player teardown
 * to a shared disposable set, which destroy() releases. Holders observe the shared
 * overlay-visibility and volume LiveData only between onAppear and onDisappear, so those calls
 * must come in pairs. Player state changes flow through one listener that updates the error,
 * preview, seek bar, saved playback and overlay controls, then re-applies overlay visibility.
 */
package com.brivivel.android.app.fragments.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.AbstractAdapterKt
import com.brivivel.android.app.adapters.base.BaseViewHolderKt
import com.brivivel.android.app.utils.TimeUtils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.utils.images.into
import com.brivivel.android.app.utils.stream.webplayer.WebViewVideoPlayer
import com.brivivel.android.app.utils.stream.webplayer.WebViewVideoPlayer.PlayerState
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.slider.Slider

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * Passes the overlay and playback handlers on to every holder it creates, and hands the report
 * callback to each video holder.
 */
class FullScreenGalleryAdapter(
    private val overlayHandler: OverlayHandler,
    private val playbackConfigurationHandler: PlaybackConfigurationHandler,
    private val onSendVideoReportForKeen: (GalleryViewableVideo) -> Unit
) : AbstractAdapterKt<GalleryViewable, BaseViewHolderKt<out GalleryViewable>>() {
    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO = 2
    }

    /**
     * Only video holder teardowns are added here, so disposing it destroys every web-view player
     * this adapter inflated.
     */
    private val disposables = CompositeDisposable()

    /**
     * A disposed CompositeDisposable disposes anything added later right away, so a video holder
     * created after this call has its player destroyed at creation.
     */
    fun destroy() = disposables.dispose()

    /**
     * Maps item class to view type; an item that is neither image nor video throws here, before
     * any holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is GalleryViewableImage -> TYPE_IMAGE
            is GalleryViewableVideo -> TYPE_VIDEO
            else -> throw UnsupportedOperationException("Unknown viewable of class " + items[position].javaClass.name)
        }
    }

    /**
     * Receives the video URL when the resolution button on a non-embeddable error is tapped; while
     * null, the tap does nothing.
     */
    var openVideoInNativeAppCallback: ((String) -> Unit)? = null

    override fun onBindViewHolder(
        holder: BaseViewHolderKt<out GalleryViewable>,
        position: Int
    ) {
        // Images go through the generic onBind. Videos also get their resolution button bound, and
        // that button reads the item at the bound position when tapped.
        if (holder is GalleryImageViewHolder) {
            (holder as BaseViewHolderKt<GalleryViewable>).onBind(items[position])
        } else if (holder is GalleryVideoViewHolder) {
            holder.onBind(items[position] as GalleryViewableVideo)
            holder.openVideoCallback {
                openVideoInNativeAppCallback?.invoke((items[position] as GalleryViewableVideo).videoUrl)
            }
        }
    }

    /**
     * The view type must be one returned by getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKt<out GalleryViewable> {
        return when(viewType) {
            TYPE_IMAGE -> GalleryImageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_fullscreen_gallery_image, parent, false),
                overlayHandler
            )
            TYPE_VIDEO -> GalleryVideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_fullscreen_gallery_video, parent, false),
                overlayHandler,
                playbackConfigurationHandler,
                onSendVideoReportForKeen
            ).apply {
                // Each created video holder adds its own entry, so destroy() reaches every player
                // whether or not its page is showing.
                disposables.add(Disposable.fromRunnable {
                    this.webViewVideoPlayer.destroy()
                })
            }
            else -> throw UnsupportedOperationException("Unsupported viewType $viewType")
        }
    }

    /**
     * Shows one image in a zoomable view, with a caption whose visibility follows the overlay
     * while the page is on screen.
     */
    class GalleryImageViewHolder(
        itemView: View,
        private val overlayHandler: OverlayHandler
    ) : BaseViewHolderKt<GalleryViewableImage>(itemView) {

        private val imageView by bindView<SubsamplingScaleImageView>(R.id.image_view)
        private val progressWheel by bindView<MaterialProgressView>(R.id.progress)
        private val retryHolder by bindView<View>(R.id.retry_holder)
        private val captionText by bindView<TextView>(R.id.caption_text_view)

        /**
         * Kept as a field so onDisappear removes the same instance that onAppear registered.
         */
        private val overlayObserver = Observer<Boolean> { isVisible ->
            captionText.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        init {
            // Tapping the image toggles the shared overlay, which then shows or hides the caption
            // through overlayObserver.
            imageView.setOnClickListener {
                overlayHandler.toggle()
            }
        }

        /**
         * observeForever ignores lifecycles, so the observer stays registered until onDisappear
         * removes it.
         */
        override fun onAppear() {
            overlayHandler.overlayVisibleLiveData.observeForever(overlayObserver)
        }

        override fun onDisappear() {
            overlayHandler.overlayVisibleLiveData.removeObserver(overlayObserver)
        }

        /**
         * Starts the load with progress and retry views. The caption is forced visible on every
         * bind until the next overlay change.
         */
        override fun onBind(data: GalleryViewableImage) {
            Timber.d("Loading ${data.url}")

            PicassoProvider.get().loadSafe(data.url)
                .into(imageView, progressWheel, retryHolder)

            captionText.visibility = View.VISIBLE
            captionText.text = data.caption

            // Retry repeats the same load for this item's URL; a later bind replaces the listener.
            retryHolder.setOnClickListener {
                PicassoProvider.get()
                    .loadSafe(data.url)
                    .into(imageView, progressWheel, retryHolder)
            }
        }
    }

    /**
     * Shows a video as a preview image over a web-view player. Vimeo and wistia types use the
     * player's web controls; other types use this holder's slider and play button.
     */
    class GalleryVideoViewHolder(
        itemView: View,
        private val overlayHandler: OverlayHandler,
        private val playbackConfigurationHandler: PlaybackConfigurationHandler,
        private val onSendKeenReport: (GalleryViewableVideo) -> Unit
    ) : BaseViewHolderKt<GalleryViewableVideo>(itemView) {
        companion object {
            /**
             * Negative sentinel meaning no start position has been recorded yet for the report
             * window.
             */
            private const val NO_START_VIDEO_POSITION_FOR_KEEN = -1f
            /**
             * Seconds of playback past the recorded start that must pass before the report fires.
             */
            private const val VIDEO_VIEWING_DURATION_IN_SECONDS_FOR_KEEN_REPORT = 5.0f
        }

        private val previewImageView by bindView<ImageView>(R.id.preview_image)
        val webViewVideoPlayer by bindView<WebViewVideoPlayer>(R.id.web_view_player)
        private val playButton by bindView<ImageView>(R.id.play_button)
        private val errorLayout by bindView<View>(R.id.error_layout)
        private val errorResolution by bindView<Button>(R.id.error_resolution)
        private val errorText by bindView<TextView>(R.id.error_text)
        private val processView by bindView<MaterialProgressView>(R.id.progress)
        private val touchInterceptorForeground by bindView<View>(R.id.touch_interceptor_foreground)

        private val captionText by bindView<TextView>(R.id.caption_text_view)
        private val sliderLayout by bindView<View>(R.id.slider_layout)
        private val videoProgressText by bindView<TextView>(R.id.video_progress_text)
        private val videoSeekBar by bindView<Slider>(R.id.video_progress_bar)
        private val videoDurationText by bindView<TextView>(R.id.video_duration_text)

        /**
         * Set on bind. The state listener dereferences it with !!, so a video must be bound before
         * the player reports Ready or PlayerLoaded.
         */
        var activeVideo: GalleryViewableVideo? = null
        /**
         * Set only by onNeedSendKeenReport, and cleared on disappear or when the report is sent,
         * so there is at most one report per arming.
         */
        private var isNeedSendKeenReport = false
        private var startWatchVideoPositionForKeenReport = NO_START_VIDEO_POSITION_FOR_KEEN

        /**
         * Recomputes control visibility from the overlay flag plus the player state; with no bound
         * video it does nothing.
         */
        private val overlayObserver = Observer<Boolean> { isVisible ->
            activeVideo?.let { video ->
                val shouldHideDueToLoadingPreview = usesWebControls(video) && previewImageView.visibility != View.VISIBLE
                val playerState = webViewVideoPlayer.state
                val isErrorPlayerState = playerState is PlayerState.Error
                val isReadyPlayerState = playerState is PlayerState.PlayerLoaded || playerState is PlayerState.Ready
                // Example: for a 120-second native-control video in Ready state with the overlay
                // shown, the slider and play button show and the progress view hides. In Error
                // state only the caption can show.
                val needShowSliderLayout = !usesWebControls(video) && video.duration > 0 && !isErrorPlayerState
                val needShowProcessView = !isReadyPlayerState && !isErrorPlayerState
                val needShowPlayButton = !isErrorPlayerState && isReadyPlayerState && !(usesWebControls(video) && shouldHideDueToLoadingPreview)

                // The interceptor only takes clicks for native-control videos, so web controls
                // underneath stay reachable.
                touchInterceptorForeground.isEnabled = !usesWebControls(video)
                sliderLayout.visibility = if (isVisible && needShowSliderLayout) View.VISIBLE else View.GONE
                captionText.visibility = if (isVisible && overlayHandler.showMediaTitle) View.VISIBLE else View.GONE
                playButton.visibility = if (isVisible && needShowPlayButton) View.VISIBLE else View.GONE
                processView.visibility = if (isVisible && needShowProcessView) View.VISIBLE else View.GONE
            }
        }

        /**
         * Applies each volume change to the player and counts it as user activity for the overlay.
         */
        private val playbackMuteObserver = Observer<Float> { volume ->
            webViewVideoPlayer.volume(volume)
            overlayHandler.onUserAction()
        }

        /**
         * Single handler for player state; every branch ends by re-running overlayObserver so the
         * controls match the new state.
         */
        private val playerStateListener = { state: PlayerState ->
            val isErrorState = state is PlayerState.Error
            if (isErrorState) {
                previewImageView.visibility = View.GONE
                webViewVideoPlayer.visibility = View.GONE
                errorLayout.visibility = View.VISIBLE
                errorText.text = context.getString(R.string.video_is_unavailable)
                errorResolution.text = context.getString(R.string.video_resolution_open_in_app)
                // The resolution button appears only for the non-embeddable error, where it
                // triggers the callback set by openVideoCallback.
                errorResolution.visibility = if (state is PlayerState.VideoNonEmbeddable) View.VISIBLE else View.GONE
            } else if (state is PlayerState.Ready) {
                // Every Ready tick feeds the report timer before any other handling.
                handleKeenReport(state.state.position)
                errorLayout.visibility = View.GONE
                if(state.state.playing) {
                    previewImageView.visibility = View.GONE
                    webViewVideoPlayer.visibility = View.VISIBLE
                }
                // The playing flag is saved on every Ready update; the position is saved only when
                // it is non-negative.
                playbackConfigurationHandler.savePlaybackPlaying(state.state.playing, activeVideo!!)
                if (state.state.position >= 0) {
                    playbackConfigurationHandler.savePlaybackPosition(state.state.position, activeVideo!!)
                }
                // The overlay auto-hides only while playing, while page scroll is allowed (the
                // slider is not held), and for native-control videos.
                overlayHandler.autoHideOverlay = state.state.playing && overlayHandler.allowPageScroll && !usesWebControls(state.video)

                playButton.setImageResource(if (state.state.playing) R.drawable.ic_player_pause else R.drawable.ic_player_play)

                // Clamped into the slider range because Material Slider throws on a value outside
                // valueFrom..valueTo. For example, position 130 on a 120-second slider is set as
                // 120.
                val position = min(max(state.state.position, videoSeekBar.valueFrom), videoSeekBar.valueTo)
                videoProgressText.text = TimeUtils.durationToString(position.toLong())
                videoSeekBar.value = position
            } else if (state is PlayerState.PlayerLoaded) {
                // On PlayerLoaded the player seeks to the saved position and applies the shared
                // volume. It starts playing only if autoplay is set.
                val videoPlayData = playbackConfigurationHandler.lastPlaybackState(activeVideo!!)
                Timber.d(
                    "Initializing [" +
                        activeVideo!!.videoType + ":" + activeVideo!!.videoId +
                        "] at position " + videoPlayData.position
                )
                webViewVideoPlayer.switchTo(videoPlayData.position)
                webViewVideoPlayer.volume(playbackConfigurationHandler.volume)
                if (playbackConfigurationHandler.autoplay) {
                    webViewVideoPlayer.play()
                }
            }
            overlayObserver.onChanged(overlayHandler.overlayVisible)
        }

        init {
            with(webViewVideoPlayer) {
                setFullscreen(true)
            }

            playButton.setOnClickListener {
                webViewVideoPlayer.playPause()
            }

            touchInterceptorForeground.setOnClickListener {
                overlayHandler.toggle()
            }

            // Returning true consumes long presses so they have no effect.
            touchInterceptorForeground.setOnLongClickListener { true }

            // Only user drags seek, so the value updates set by Ready states do not feed back into
            // switchTo. A user seek also restarts the report window at the new position.
            videoSeekBar.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    startWatchVideoPositionForKeenReport = value
                    webViewVideoPlayer.switchTo(value)
                    overlayHandler.onUserAction()
                }
            }

            // Page scrolling is blocked while the thumb is held, so drags move the slider.
            // Auto-hide also stays off on Ready updates during that time.
            videoSeekBar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    overlayHandler.allowPageScroll = false
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    overlayHandler.allowPageScroll = true
                }
            })
        }

        // Sends the report once the active video has been watched long enough since the start position
        private fun handleKeenReport(seconds: Float) {
            if (isNeedSendKeenReport) {
                if (startWatchVideoPositionForKeenReport == NO_START_VIDEO_POSITION_FOR_KEEN) {
                    startWatchVideoPositionForKeenReport = seconds
                }
                // Example: if the first Ready arrives at 12.0 s, that becomes the start and the
                // report fires on the first tick at or beyond 17.0 s.
                if (seconds - startWatchVideoPositionForKeenReport >= VIDEO_VIEWING_DURATION_IN_SECONDS_FOR_KEEN_REPORT) {
                    isNeedSendKeenReport = false
                    activeVideo?.let {
                        onSendKeenReport(it)
                    }
                }
            }
        }

        /**
         * Both overloads test the same type strings, one for player data and one for gallery
         * items.
         */
        private fun usesWebControls(data: WebViewVideoPlayer.VideoData) = data.videoType == "vimeo" || data.videoType == "wistia"
        private fun usesWebControls(data: GalleryViewableVideo) = data.videoType == "vimeo" || data.videoType == "wistia"

        /**
         * Registers both observers. If the player is already loaded, it applies volume and
         * autoplay. It then attaches the state listener and replays the current state so the views
         * match the player.
         */
        override fun onAppear() {
            overlayHandler.overlayVisibleLiveData.observeForever(overlayObserver)
            playbackConfigurationHandler.volumeLiveData.observeForever(playbackMuteObserver)

            if (webViewVideoPlayer.state is PlayerState.PlayerLoaded) {
                webViewVideoPlayer.volume(playbackConfigurationHandler.volume)
                if (playbackConfigurationHandler.autoplay) {
                    webViewVideoPlayer.play()
                }
            }
            webViewVideoPlayer.onPlayerStateChanged = playerStateListener
            playerStateListener.invoke(webViewVideoPlayer.state)
        }

        /**
         * Undoes onAppear: disarms the report, drops both observers, detaches the listener so
         * off-screen state changes leave the views alone, and pauses playback.
         */
        override fun onDisappear() {
            isNeedSendKeenReport = false
            overlayHandler.overlayVisibleLiveData.removeObserver(overlayObserver)
            playbackConfigurationHandler.volumeLiveData.removeObserver(playbackMuteObserver)

            webViewVideoPlayer.onPlayerStateChanged = null
            webViewVideoPlayer.pause()
        }

        /**
         * Arms the report and clears the start, so the next Ready position becomes the new start.
         */
        fun onNeedSendKeenReport() {
            startWatchVideoPositionForKeenReport = NO_START_VIDEO_POSITION_FOR_KEEN
            isNeedSendKeenReport = true
        }

        /**
         * Replaces any earlier listener, so the callback from the latest bind is the one that
         * runs.
         */
        fun openVideoCallback(func: () -> Unit) {
            errorResolution.setOnClickListener {
                func()
            }
        }

        /**
         * Resets the views to the preview state before loading. The player becomes visible only
         * when a Ready state reports playing.
         */
        override fun onBind(data: GalleryViewableVideo) {
            activeVideo = data
            webViewVideoPlayer.visibility = View.GONE
            errorLayout.visibility = View.GONE
            previewImageView.visibility = View.VISIBLE
            playButton.visibility = View.VISIBLE

            captionText.text = data.caption

            touchInterceptorForeground.visibility = if (!usesWebControls(data)) View.VISIBLE else View.GONE

            // valueTo is floored at 0.1, so a duration of zero or less still leaves a range above
            // a zero valueFrom.
            videoSeekBar.valueTo = max(data.duration.toFloat(), 0.1f)
            videoDurationText.text = TimeUtils.durationToString(data.duration.toLong())

            val videoData = playbackConfigurationHandler.lastPlaybackState(data)
            videoProgressText.text = TimeUtils.durationToString(videoData.position.toLong())

            // Same clamp as in the Ready branch, applied to the saved position from the playback
            // handler.
            val position = min(max(videoData.position, videoSeekBar.valueFrom), videoSeekBar.valueTo)
            videoSeekBar.value = position

            PicassoProvider.get()
                .loadSafe(data.previewUrl)
                .fit()
                .centerCrop()
                .into(previewImageView, null)

            webViewVideoPlayer.setControls(usesWebControls(data))
            webViewVideoPlayer.load(
                    WebViewVideoPlayer.VideoData(
                            data.videoId,
                            data.videoType,
                            data.videoUrl
                    )
            )

            // Web-control videos give the caption a larger bottom margin than native-control ones;
            // the layout params are reassigned so the change takes effect.
            val bottomMarginResId = if (usesWebControls(data)) R.dimen.margin_large else R.dimen.margin_small
            val layoutParams = captionText.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = context.resources.getDimensionPixelSize(bottomMarginResId)
            captionText.layoutParams = layoutParams
        }
    }
}
