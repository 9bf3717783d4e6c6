package app.transport;

/**
 * The video stream's frame handler as Connection2 registers it on the stream's media transport. It has
 * the same id as the registered one, so MediaTransport's unregister (by id) finds and removes it.
 */
public class VideoFrameRemover implements ActionCallback<VideoFrame> {
    public final Connection2 connection;
    public final VideoStream stream;

    public VideoFrameRemover(Connection2 connection, VideoStream stream) {
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public void invoke(VideoFrame frame) {
        stream.receiveFrame(frame);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.MediaStream<fm.lanvozo.IVideoOutput,fm.lanvozo.IVideoOutputCollection,fm.lanvozo.IVideoInput,fm.lanvozo.IVideoInputCollection,fm.lanvozo.IVideoElement,fm.lanvozo.VideoSource,fm.lanvozo.VideoSink,fm.lanvozo.VideoPipe,fm.lanvozo.VideoTrack,fm.lanvozo.VideoBranch,fm.lanvozo.VideoFrame,fm.lanvozo.VideoBuffer,fm.lanvozo.VideoBufferCollection,fm.lanvozo.VideoFormat,fm.lanvozo.VideoFormatCollection>.receiveFrame";
    }
}
