/*
 * Timestamped item holding a descriptor and an array of tracks, with getters that pick out the
 * audio or video tracks.
 */
package app.transport;

import java.util.ArrayList;

public class ReceivedPacket extends TimestampedItem
{
    public TrackDetails descriptor;
    public Track[] tracks;

    public Track[] getAudioTracks() 
    {
        ArrayList<Track> list = new ArrayList<Track>();

        // A null tracks array yields an empty array rather than null, and each call builds a fresh
        // array.
        if (tracks != null) 
        {
            for (Track track : tracks) 
            {
                // Tracks are chosen by comparing their state field with MediaType2.Audio, keeping
                // their order from the input.
                if (Booleans.areEqual(track.state, MediaType2.Audio)) 
                {
                    list.add(track);
                }
            }
        }

        return list.toArray(new Track[0]);
    }

    public Track[] getVideoTracks()
    {
        ArrayList<Track> list = new ArrayList<Track>();

        if (tracks != null)
        {
            for (Track track : tracks)
            {
                // Same filter as the audio getter, matching MediaType2.Video instead.
                if (Booleans.areEqual(track.state, MediaType2.Video))
                {
                    list.add(track);
                }
            }
        }

        return list.toArray(new Track[0]);
    }
}
