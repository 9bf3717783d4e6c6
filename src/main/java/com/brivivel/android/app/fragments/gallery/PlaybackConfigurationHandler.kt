package com.brivivel.android.app.fragments.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import timber.log.Timber

/**
 * [PlaybackConfigurationHandler] handles configurable properties relating to video, namely
 * whether a video should be 'playing' or not, and the media 'volume'
 */
class PlaybackConfigurationHandler(autoplay: Boolean = false,
                                   volume: Float = 1f,
                                   speed: Float = 1f) {

    /**
     * All three getters use !!, relying on the initial values passed to MutableLiveData.
     */
    private val _autoplayLiveData = MutableLiveData(autoplay)
    val autoplayLiveData: LiveData<Boolean> = _autoplayLiveData

    private val _volumeLiveData = MutableLiveData(volume)
    val volumeLiveData: LiveData<Float> = _volumeLiveData
    /**
     * Muted only at a volume of exactly zero; 0.5f counts as unmuted.
     */
    val mutedLiveData: LiveData<Boolean> = volumeLiveData.map { v -> v == 0f }

    /**
     * Keyed by videoUrl, not by videoType and videoId.
     */
    private val mediaPositionTrack = mutableMapOf<String, VideoPlaybackState>()

    var autoplay: Boolean
        get() = autoplayLiveData.value!!
        set(value) {
            _autoplayLiveData.value = value
        }

    var muted: Boolean
        get() = mutedLiveData.value!!
        set(value) {
            // Unmuting always sets full volume 1f, not the volume in use before muting.
            _volumeLiveData.value = if (value) {
                0f
            } else {
                1f
            }
        }

    val volume: Float
        get() = volumeLiveData.value!!

    /**
     * Returns the last known playback and position of a [GalleryViewableVideo], or a default
     * if not existing in the cache
     */
    fun lastPlaybackState(forVideo: GalleryViewableVideo): VideoPlaybackState {
        // A video with no saved state starts at position 0 and plays if autoplay is on now.
        return mediaPositionTrack[forVideo.videoUrl] ?: VideoPlaybackState(autoplay, 0f)
    }

    /**
     * Updates the playback 'playing' state for a [GalleryViewableVideo] in the cache
     */
    fun savePlaybackPlaying(playing: Boolean, forVideo: GalleryViewableVideo) {
        val state = lastPlaybackState(forVideo)
        // Skips the write when nothing changes, so a video keeps following the autoplay default
        // until a different value is saved.
        if (state.playing == playing) return
        Timber.v("Tracking playing for [${forVideo.videoType}:${forVideo.videoId}] to $playing")
        mediaPositionTrack[forVideo.videoUrl] = state.copy(playing = playing)
    }

    /**
     * Updates the playback 'position' state for a [GalleryViewableVideo] in the cache
     */
    fun savePlaybackPosition(position: Float, forVideo: GalleryViewableVideo) {
        val state = lastPlaybackState(forVideo)
        // Exact float comparison; any change in position, however small, is stored.
        if (state.position == position) return
        Timber.v("Tracking position for [${forVideo.videoType}:${forVideo.videoId}] to $position")
        mediaPositionTrack[forVideo.videoUrl] = state.copy(position = position)
    }
}
