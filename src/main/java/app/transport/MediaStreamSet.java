package app.transport;

import java.util.ArrayList;

/**
 * The streams of a session, all of them and per media type, and the mapping from a stream's
 * local index to its index in the negotiated description.
 * existingStreams, pendingStreams and unmatchedStreams are the audio, video and data lists under
 * the names the add path uses; addedStreams is allStreams.
 */
public class MediaStreamSet<TStream, TAudio, TVideo, TApplication, TChannel> {

    /** Local stream index to description index; -1 where a stream has none. */
    public static class IndexMapping {
        public int[] indexes = new int[0];
    }

    public ArrayList<TStream> allStreams = new ArrayList<TStream>();

    public ArrayList<TStream> audioStreams = new ArrayList<TStream>();

    public ArrayList<TStream> videoStreams = new ArrayList<TStream>();

    public ArrayList<TStream> dataStreams = new ArrayList<TStream>();

    public final ArrayList<TStream> addedStreams = allStreams;

    public final ArrayList<TStream> existingStreams = audioStreams;

    public final ArrayList<TStream> pendingStreams = videoStreams;

    public final ArrayList<TStream> unmatchedStreams = dataStreams;

    public IndexMapping indexMapping = new IndexMapping();

    /** Rebuilds indexMapping after the stream lists changed: stream i keeps index i. */
    public void resetIndexMap() {
        int[] indexes = new int[allStreams.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = mapIndex(i, allStreams.get(i));
        }
        this.indexMapping.indexes = indexes;
    }

    /** The description index of the stream at local index i. */
    protected int mapIndex(int index, TStream stream) {
        return index;
    }
}
