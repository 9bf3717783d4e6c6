package com.brivivel.lanvozo.conference

import android.view.View
import app.transport.AudioStream
import app.transport.ChannelCloseRelay
import app.transport.ChannelConnectionRelay
import app.transport.ChannelOpenRelay
import app.transport.ConnectionMetadata
import app.transport.ConnectionStatus
import app.transport.Log2
import app.transport.VideoStream
import app.transport.hasAudio
import app.transport.hasVideo
import app.transport.mergeFlag
import app.transport.setFlag
import com.brivivel.lanvozo.LanvoZoIceServer
import com.brivivel.lanvozo.LanvoZoMedia
import com.brivivel.lanvozo.conference.localmedia.LocalMediaManager
import com.brivivel.lanvozo.conference.media.MediaManager
import com.brivivel.lanvozo.conference.media.UserMedia
import fm.lanvozo.Channel
import fm.lanvozo.ConnectionInfo
import fm.lanvozo.IAction1
import fm.lanvozo.IAction2
import fm.lanvozo.IceServer
import fm.lanvozo.Promise
import fm.lanvozo.SfuDownstreamConnection
import fm.lanvozo.SfuUpstreamConnection
import java.util.concurrent.atomic.AtomicBoolean

internal class MediaConnectionManager(
    val mediaManager: MediaManager,
    private val localMediaManager: LocalMediaManager
) {
    companion object {
        const val TAG = "MediaConnectionManager"
    }

    /**
     * Upstream connection carrying the local device's media.
     */
    var mediaUpstream: SfuUpstreamConnection? = null
        private set

    /**
     * Local device media listeners.
     */
    private var micListener: ((Boolean) -> Unit)? = null
    private var cameraListener: ((Boolean, View) -> Unit)? = null

    /**
     * Open downstream connections, keyed by connection id.
     */
    var mediaDownstreams = mapOf<String, SfuDownstreamConnection>()

    /**
     * ICE servers applied to every new connection.
     */
    private var servers: Array<IceServer> = arrayOf()

    /**
     * If true, new connections may be opened.
     */
    private val allowConnect = AtomicBoolean()

    /**
     * Constructs LanvoZo media downstream for the specified [LanvoZoMedia] (speaker or shared screen).
     */
    private fun createConnection(channel: Channel, media: LanvoZoMedia): SfuDownstreamConnection =
        when (media) {
            is LanvoZoMedia.Speaker -> {
                // The remote media is prepared for the speaker's audio and video flags. Audio and
                // video streams are both always passed to the connection.
                val remoteMedia = mediaManager.prepareRemoteMedia(media.mediaId, media.hasAudio, media.hasVideo)
                channel.createMediaDownstreamConnection(
                    media.mediaId,
                    AudioStream(remoteMedia),
                    VideoStream(null, remoteMedia), null
                )
            }

            is LanvoZoMedia.SharedScreen -> {
                // Shared screen is video only, so no audio stream is passed.
                val remoteMedia = mediaManager.prepareSharedScreenMedia(media.mediaId)
                channel.createMediaDownstreamConnection(
                    media.mediaId,
                    null,
                    VideoStream(null, remoteMedia), null
                )
            }
        }

    /**
     * Opens the local upstream connection and reports its state changes.
     */
    private inline fun establish(
        upstream: SfuUpstreamConnection, crossinline onConnected: () -> Unit,
        crossinline onDisconnected: () -> Unit,
        crossinline onFailed: () -> Unit
    ) {
        // Nothing is opened once clear() has reset allowConnect, so reopen callbacks that arrive
        // after clearing do nothing and the retry chain stops here.
        if (allowConnect.get()) {
            if (servers.isNotEmpty())
                upstream.setIceServers(servers)

            mediaUpstream = upstream

            upstream.open().then({
                onConnected()
                upstream.addOnStateChange {
                    when (it.getState()) {
                        // Stop reconnecting.
                        ConnectionStatus.Closing, ConnectionStatus.Failing -> {
                            mediaUpstream = null
                            onDisconnected()
                        }

                        ConnectionStatus.Failed -> {
                            mediaUpstream = null
                            onFailed()
                        }

                        else -> {}
                    }
                }
            }).fail { e ->
                Log2.error("MediaConnectionManager unable to open upstream connection", e)
                mediaUpstream = null
                onFailed()
            }
        }
    }

    /**
     * Pushes the local media state to the upstream connection's metadata.
     */
    internal fun onMetadataUpdated(upstream: SfuUpstreamConnection) {
        // Update remote metadata.
        val metadata = ConnectionMetadata().apply {
            tag = upstream.tag
            audioMuted = upstream.audioStream?.inputMuted ?: false
            videoMuted = upstream.videoStream?.inputMuted ?: false
            // Flags are built in two steps: setFlag sets the value from one source, then mergeFlag
            // folds in a second source.
            audioFlags = audioFlags.setFlag(upstream.sendsAudio())
            videoFlags = videoFlags.setFlag(upstream.getStreams().hasVideo())
            audioFlags = audioFlags.mergeFlag(upstream.receivesAudio())
            videoFlags = videoFlags.mergeFlag(upstream.getStreams().hasVideo())
            audioId = upstream.audioStream?.id
            videoId = upstream.videoStream?.id
        }

        // Metadata is sent only while the upstream is Connected; in any other state null is passed
        // to the update call.
        val data = metadata.takeIf { upstream.getState() == ConnectionStatus.Connected }
        data?.tag = localMediaManager.connectionTag.toString()

        // Exceptions thrown synchronously by the update call reject this promise, so they reach
        // the same failure log as asynchronous failures.
        Promise<Any?>().apply {
            try {
                upstream.sendMetadata(data, this)
            } catch (ex: Exception) {
                reject(ex)
            }
        }.then({
            Log2.info("MediaConnectionManager LS UPSTREAM connection - UPDATED")
        }).fail {
            Log2.info("MediaConnectionManager LS UPSTREAM connection - UPDATE FAILED")
        }
    }

    /**
     * Opens the downstream for the specified [LanvoZoMedia] and reopens it when it fails.
     */
    private fun openMediaDownstream(channel: Channel, media: LanvoZoMedia, ) {
        Log2.info("MediaConnectionManager LS connection - OPENING for $media")

        val connection = createConnection(channel, media)
        establish(connection, onConnected = {
            Log2.info("MediaConnectionManager LS connection - OPENED for $media")
        }, onDisconnected = {
            // Stop reconnecting.
            Log2.info("MediaConnectionManager LS connection - CLOSED for $media")
        }, onFailed = {
            // Reopen connection.
            Log2.info("MediaConnectionManager LS connection - FAILED for $media")
            openMediaDownstream(channel, media)
        })
    }

    /**
     * Constructs media upstream for local device.
     */
    internal fun openMediaUpstream(channel: Channel) {
        Log2.info("MediaConnectionManager LS UPSTREAM connection - OPENING")

        val connection = localMediaManager.createMedia().let {
            when {
                // Exactly one stream is created when one of audio or video is disabled; if both
                // are disabled, no connection is possible and this throws.
                it.audioDisabled || it.videoDisabled -> {
                    if (!it.audioDisabled)
                        channel.createSfuUpstreamConnection(
                            AudioStream(it, null, false),
                            null, null, localMediaManager.connectionMediaId
                        )
                    else if (!it.videoDisabled)
                        channel.createSfuUpstreamConnection(
                            null,
                            VideoStream(it, null), null, localMediaManager.connectionMediaId
                        )
                    else
                        throw IllegalStateException("Can't create upstream connection: video and audio disabled")
                }

                else -> {
                    channel.createSfuUpstreamConnection(AudioStream(it, null, false),
                        VideoStream(it, null), null, localMediaManager.connectionMediaId)
                }
            }
        }.also {
            // Tag the connection with the local connection tag.
            it.tag = localMediaManager.connectionTag.toString()
        }

        establish(connection, onConnected = {
            Log2.info("MediaConnectionManager LS UPSTREAM connection - OPENED")

            // Set initial metadata after connecting.
            onMetadataUpdated(connection)

            // Register listener for local media to reconnect and update user metadata.
            registerLocalMediaListeners(channel, connection)
        }, onDisconnected = {
            // Stop reconnecting.
            Log2.info("MediaConnectionManager LS UPSTREAM connection - CLOSED")

            unregisterLocalMediaListeners()
        }, onFailed = {
            // Reopen connection.
            Log2.info("MediaConnectionManager LS UPSTREAM connection - FAILED")

            unregisterLocalMediaListeners()
            openMediaUpstream(channel)
        })
    }

    /**
     * Registers for local media changes so we can reconnect/update metadata.
     */
    internal fun registerLocalMediaListeners(channel: Channel, connection: SfuUpstreamConnection) {
        // Previous listeners are removed first, so each reconnect keeps one camera listener and
        // one microphone listener rather than adding more.
        unregisterLocalMediaListeners()

        cameraListener = { _: Boolean, _: View ->
            if (connection.videoStream != null) {
                onMetadataUpdated(connection)
            } else {
                reopenMediaUpstream(channel)
            }
        }.also { localMediaManager.addCameraListener(it) }

        micListener = { _: Boolean ->
            if (connection.audioStream != null) {
                onMetadataUpdated(connection)
            } else {
                reopenMediaUpstream(channel)
            }
        }.also { localMediaManager.addMicrophoneListener(it) }

    }

    internal fun reopenMediaUpstream(channel: Channel) {
        // This does nothing when no upstream is open. The new upstream is opened only after the
        // old one has finished closing.
        mediaUpstream?.let {
            it.close().then({ openMediaUpstream(channel) }).fail { e ->
                Log2.error("MediaConnectionManager unable to close upstream connection", e)
            }
        }
    }

    /**
     * Unregisters local media change listeners.
     */
    internal fun unregisterLocalMediaListeners() {
        micListener?.let { localMediaManager.removeMicrophoneListener(it) }
        cameraListener?.let { localMediaManager.removeCameraListener(it) }
    }

    fun clear(){
        // The flag is cleared first so reopen callbacks already in flight cannot open connections
        // during or after the reset.
        allowConnect.set(false)
        unregisterLocalMediaListeners()

        // Only the references are dropped here; connections in these maps are not closed by this
        // method.
        mediaDownstreams = mapOf()
        mediaUpstream = null
    }

    /**
     * Opens the local upstream (optionally) and the downstreams for the permanent media and for
     * every remote upstream of the channel, and follows remote upstreams as they open, close and update.
     */
    fun connect(
        channel: Channel,
        permanentMedia: List<LanvoZoMedia>, withLocalMedia: Boolean = false

    ) {
        // This must be set before any open, because both establish overloads do nothing while the
        // flag is false.
        allowConnect.set(true)

        // Open local upstream and the permanent downstreams
        if (withLocalMedia)
            openMediaUpstream(channel)
        for (media in permanentMedia)
            openMediaDownstream(channel, media)

        // When a remote upstream opens, register its user media if a downstream for it already
        // exists, otherwise open a downstream for it
        val onRemoteOpen = IAction1<ConnectionInfo> { info ->
            Log2.info("MediaConnectionManager LS connection - upstream OPENED: ${info.toString()}")

            var alreadyExisting = false
            // A remote upstream with a null id always gets a new downstream.
            info.mediaId?.also { id ->
                mediaDownstreams.values.find { it.streamId == id }?.let {
                    // A downstream for this upstream already exists: create/register its UserMedia
                    mediaManager.createUserMedia(info)

                    // Mark the user media as connected
                    mediaManager.onConnected(info.id)
                    // The flag exists because the lambda inside let cannot return from the outer
                    // action.
                    alreadyExisting = true
                }
            }

            if (!alreadyExisting) {
                openMediaDownstream(channel, info)
            }
        }
        // Each relay is installed only once per channel, and handlers are added to its list.
        // Calling connect again on the same channel adds a further handler of each kind.
        if (channel.remoteUpstreamOpenDispatcher == null) {
            channel.remoteUpstreamOpenDispatcher = ChannelOpenRelay(channel)
        }
        channel.remoteUpstreamOpenListeners.add(onRemoteOpen)

        // When a remote upstream closes, mark its user media as disconnected
        val onRemoteClose = IAction1<ConnectionInfo> { info ->
            Log2.info("MediaConnectionManager LS connection - upstream CLOSED: ${info.toString()}")
            mediaManager.onDisconnected(info.id)
        }
        if (channel.remoteUpstreamCloseDispatcher == null) {
            channel.remoteUpstreamCloseDispatcher = ChannelCloseRelay(channel)
        }
        channel.remoteUpstreamCloseListeners.add(onRemoteClose)

        // When a remote upstream is updated, pass the old and new info to the media manager
        val onRemoteUpdate = IAction2<ConnectionInfo, ConnectionInfo> { old, updated ->
            Log2.info("MediaConnectionManager LS connection - upstream UPDATED to: ${updated.toString()}")
            mediaManager.onConnectionUpdated(old, updated)
        }
        if (channel.remoteUpstreamUpdateDispatcher == null) {
            channel.remoteUpstreamUpdateDispatcher = ChannelConnectionRelay(channel)
        }
        channel.remoteUpstreamUpdateListeners.add(onRemoteUpdate)

        // Check if any media doesn't exist and open missing downstream
        channel.getRemoteUpstreamInfos().forEach { relayInfo ->
            // Create Downstream and UserMedia if not created
            relayInfo.id.let {
                // This skips upstreams whose user media already exists, for example ones already
                // opened by onRemoteOpen above.
                if (mediaManager.findUserMedia(it) == null)
                    openMediaDownstream(channel, relayInfo)
            }
        }
    }


    /**
     * This affects only connections opened later, since establish reads servers when it opens each
     * one.
     */
    fun updateIceServers(servers: List<LanvoZoIceServer>) {
        val list = ArrayList<IceServer>()
        servers.forEach {
            val iceServer = when (it) {
                is LanvoZoIceServer.StunServer -> IceServer(it.url)
                is LanvoZoIceServer.TurnServer -> IceServer(it.url, it.user, it.password)
            }
            list.add(iceServer)

        }
        // The whole array is replaced at once, so establish reads either the old list or the new
        // one, never a partial one.
        this.servers = list.toTypedArray()
    }

    /**
     * Opens a downstream connection, keeping it in [mediaDownstreams] while it is open.
     */
    private inline fun establish(
        connection: SfuDownstreamConnection, crossinline onConnected: () -> Unit,
        crossinline onDisconnected: () -> Unit,
        crossinline onFailed: () -> Unit
    ) {
        // Nothing is opened once clear() has reset allowConnect, so the downstream reopen loop in
        // onFailed ends after clearing.
        if (allowConnect.get()) {
            if (servers.isNotEmpty())
                connection.setIceServers(servers)

            // Add connection to map of remotes, and establish it.
            mediaDownstreams = mediaDownstreams + (connection.peerConnection.id to connection)
            connection.open().then({
                onConnected()
                connection.addOnStateChange {
                    when (it.getState()) {
                        ConnectionStatus.Closing, ConnectionStatus.Failing -> {
                            // Closing and Failing remove the entry without reopening; only Failed,
                            // or a failed open, triggers onFailed and a new connection.
                            mediaDownstreams = mediaDownstreams - connection.peerConnection.id
                            onDisconnected()
                        }

                        ConnectionStatus.Failed -> {
                            mediaDownstreams = mediaDownstreams - connection.peerConnection.id
                            onFailed()
                        }

                        else -> {}
                    }
                }
            }).fail { e ->
                Log2.error("MediaConnectionManager unable to open downstream connection", e)
                // A failed open removes the entry too, so the map never holds a connection that
                // will not connect.
                mediaDownstreams = mediaDownstreams - connection.peerConnection.id
                onFailed()
            }
        }
    }

    /**
     * Constructs LanvoZo media downstream for the specified [UserMedia]. Used when the app receives
     * the arrival of remotes either at app start, or later as more connect.
     */
    private fun createConnection(channel: Channel, media: UserMedia): SfuDownstreamConnection =
        when {
            // Audio plus video when the upstream has audio and a non-null video part; audio only
            // when only audio is present; otherwise video only.
            media.upstreamInfo.hasAudio() && media.upstreamInfo.getVideoInfo() != null -> {
                channel.createSfuDownstreamConnection(
                    media.upstreamInfo,
                    AudioStream(media.remoteMedia),
                    VideoStream(null, media.remoteMedia), null
                )
            }

            media.upstreamInfo.hasAudio() -> {
                channel.createSfuDownstreamConnection(
                    media.upstreamInfo,
                    AudioStream(media.remoteMedia),
                    null, null
                )
            }

            else -> {
                channel.createSfuDownstreamConnection(
                    media.upstreamInfo,
                    null,
                    VideoStream(null, media.remoteMedia), null
                )
            }
        }

    /**
     * Opens the downstream for the specified remote upstream [ConnectionInfo] and reopens it when it fails.
     */
    private fun openMediaDownstream(channel: Channel, info: ConnectionInfo) {
        Log2.info("MediaConnectionManager LS connection - OPENING for upstream: ${info.toString()}")
        val upstreamId = info.id

        // Create the user media for this upstream
        val media = mediaManager.createUserMedia(info)
        val connection = createConnection(channel, media)
        establish(connection, onConnected = {
            Log2.info("MediaConnectionManager LS connection - OPENED upstream: ${info.toString()}")

            mediaManager.onConnected(upstreamId)
        }, onDisconnected = {
            // Stop reconnecting.
            Log2.info("MediaConnectionManager LS connection - CLOSED upstream: ${info.toString()}")
            mediaManager.onDisconnected(upstreamId)
        }, onFailed = {
            // Reopen connection.
            Log2.info("MediaConnectionManager LS connection - FAILED for upstream: ${info.toString()}")
            openMediaDownstream(channel, (mediaManager.findUserMedia(upstreamId) ?: media).upstreamInfo)
        })
    }

}
